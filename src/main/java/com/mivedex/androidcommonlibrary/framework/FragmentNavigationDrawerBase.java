/*
 * Base for the navigation drawer fragment. It opts out of changing the toolbar and title, and
 * declares the listener through which a clicked navigation item is reported.
 */
package com.mivedex.androidcommonlibrary.framework;

import com.mivedex.androidcommonlibrary.framework.navigation.NavigationItem;

public abstract class FragmentNavigationDrawerBase extends FragmentBase {

	public static final String TAG = FragmentNavigationDrawerBase.class.getSimpleName();

	private FragmentNavigationDrawerBaseListener fragmentNavigationDrawerBaseListener;

	@Override
	public boolean affectToolBar() {
		return false;
	}

	@Override
	public boolean affectTitle() {
		return false;
	}

	public interface FragmentNavigationDrawerBaseListener {
		void onNavigationItemClicked(NavigationItem navigationItem);
	}

}
