/*
 * Converts java.util.Date values to and from JSON strings for Gson, with one DateFormat for
 * reading and a separate one for writing. Both formats are fixed when the adapter is built, and
 * each Gson instance that registers this adapter uses them for every Date field it reads or
 * writes.
 */
package com.mivedex.androidcommonlibrary.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.Date;

public class GsonDateTypeAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {

	/**
	 * Used only by deserialize, to turn a JSON string into a Date.
	 */
	private DateFormat timeZonedDateFormatForDeserializer;
	/**
	 * Used only by serialize, so output can use a different pattern or time zone than input.
	 */
	private DateFormat timeZonedDateFormatForSerializer;

	public GsonDateTypeAdapter(DateFormat pTimeZonedDateFormatForDeserializer, DateFormat pTimeZonedDateFormatForSerializer) {
		timeZonedDateFormatForDeserializer = pTimeZonedDateFormatForDeserializer;
		timeZonedDateFormatForSerializer = pTimeZonedDateFormatForSerializer;
	}

	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// Stays null when parsing fails, so a bad date string gives a null field instead of
		// failing the whole document.
		Date date = null;
		try {
			// getAsString and parse both throw on bad input, and the catch below handles either
			// case.
			date = timeZonedDateFormatForDeserializer.parse(json.getAsString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

	@Override
	public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(timeZonedDateFormatForSerializer.format(src));
	}
}
