/*
 * Holds the user's preferences in one shared instance and copies them to and from the default
 * SharedPreferences, under keys equal to the field names. Fields hold their initial values until
 * load runs; the four hilight flags start false even though load defaults them to true.
 */
package com.mivedex.usatvguide;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MainSettings {
	
	public static final MainSettings INSTANCE = new MainSettings();
	public final String TAG = getClass().getName();

	public String zipcode = null;
	public String providerId = null;
	public int reminderAdvanceMinutes = 5;
	public boolean favouriteFirst=true;
	public boolean showOnlyFavouriteOnWidget=false;

	public boolean hilightFamily;
	public boolean hilightNews;
	public boolean hilightSports;
	public boolean hilightMovies;
	
	private MainSettings()
	{
		
	}
	
	/**
	 * Each missing key falls back to the default given in its getter.
	 */
	public void load(Context theContext) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(theContext);
		zipcode = sharedPreferences.getString("zipcode", null);
		providerId = sharedPreferences.getString("providerId", null);
		reminderAdvanceMinutes = sharedPreferences.getInt("reminderAdvanceMinutes", 5);
		favouriteFirst = sharedPreferences.getBoolean("favouriteFirst", true);
		showOnlyFavouriteOnWidget = sharedPreferences.getBoolean("showOnlyFavouriteOnWidget", false);
		hilightFamily = sharedPreferences.getBoolean("hilightFamily", true);
		hilightNews = sharedPreferences.getBoolean("hilightNews", true);
		hilightSports = sharedPreferences.getBoolean("hilightSports", true);
		hilightMovies = sharedPreferences.getBoolean("hilightMovies", true);
	}
	/**
	 * Writes every field, then commits synchronously before returning, unlike apply.
	 */
	public void save(Context theContext) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(theContext);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Putting a null string removes the key, so a later load returns the null default.
		editor.putString("zipcode", zipcode);
		editor.putString("providerId", providerId);
		editor.putInt("reminderAdvanceMinutes", reminderAdvanceMinutes);
		editor.putBoolean("favouriteFirst", favouriteFirst);
		editor.putBoolean("showOnlyFavouriteOnWidget", showOnlyFavouriteOnWidget);
		editor.putBoolean("hilightFamily", hilightFamily);
		editor.putBoolean("hilightNews", hilightNews);
		editor.putBoolean("hilightSports", hilightSports);
		editor.putBoolean("hilightMovies", hilightMovies);
		editor.commit();
	}

}
