/*
 * Wraps fragment transactions for showing, removing and popping fragments in a container, using
 * each fragment's simple class name as both its tag and its back-stack name. Showing replaces the
 * container's content with the animations for the given mode, and uses the reversed mode for pop
 * animations. The transaction then runs at once, so the fragment is attached on return. Every
 * operation catches exceptions and prints them, and the show methods return null on failure.
 */
package com.mivedex.androidcommonlibrary.framework;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mivedex.androidcommonlibrary.animation.FragmentAnimationUtil;

public class ShowFragmentUtil {

	public static Fragment showFragment(final Class<? extends Fragment> fragmentClazz, Bundle args, FragmentManager fragmentManager, int containerId, FragmentAnimationUtil.AnimationMode animationMode, boolean addToBackStack) {
		// If a fragment with this class's tag already exists, it is returned as is, with args
		// ignored and no transaction run.
		Fragment fragment = fragmentManager.findFragmentByTag(fragmentClazz.getSimpleName());

		if (fragment == null) {
			try {
				// Needs a public no-argument constructor; otherwise newInstance throws and null is
				// returned.
				fragment = fragmentClazz.newInstance();

				fragment.setArguments(args);

				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

				// The third and fourth animations play when this entry is popped, so they come
				// from the reversed mode.
				fragmentTransaction.setCustomAnimations(
						FragmentAnimationUtil.getInAnimation(animationMode).getIndex(),
						FragmentAnimationUtil.getOutAnimation(animationMode).getIndex(),
						FragmentAnimationUtil.getInAnimation(FragmentAnimationUtil.getReversedAnimationMode(animationMode)).getIndex(),
						FragmentAnimationUtil.getOutAnimation(FragmentAnimationUtil.getReversedAnimationMode(animationMode)).getIndex());

				fragmentTransaction.replace(containerId, fragment, fragmentClazz.getSimpleName());

				if (addToBackStack) {
					fragmentTransaction.addToBackStack(fragmentClazz.getSimpleName());
				}

				fragmentTransaction.commit();

				// Executing pending transactions right away means the fragment is attached before
				// it is returned.
				fragmentManager.executePendingTransactions();
			}
			catch (Exception e) {
				e.printStackTrace();

				fragment = null;
			}
		}

		return fragment;
	}

	public static Fragment showFragment(final Fragment fragment, FragmentManager fragmentManager, int containerId, FragmentAnimationUtil.AnimationMode animationMode, boolean addToBackStack) {
		// An already-added fragment is returned without any transaction.
		if (!fragment.isAdded()) {
			try {
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

				fragmentTransaction.setCustomAnimations(
						FragmentAnimationUtil.getInAnimation(animationMode).getIndex(),
						FragmentAnimationUtil.getOutAnimation(animationMode).getIndex(),
						FragmentAnimationUtil.getInAnimation(FragmentAnimationUtil.getReversedAnimationMode(animationMode)).getIndex(),
						FragmentAnimationUtil.getOutAnimation(FragmentAnimationUtil.getReversedAnimationMode(animationMode)).getIndex());

				fragmentTransaction.replace(containerId, fragment, fragment.getClass().getSimpleName());

				if (addToBackStack) {
					fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
				}

				fragmentTransaction.commit();

				fragmentManager.executePendingTransactions();
			}
			catch (Exception e) {
				e.printStackTrace();

				return null;
			}
		}

		return fragment;
	}

	public static void hideFragment(final Fragment fragment, FragmentManager fragmentManager) {
		try {
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

			fragmentTransaction.remove(fragment);

			fragmentTransaction.commit();

			fragmentManager.executePendingTransactions();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void goBackToFragment(final Class<? extends Fragment> fragmentClazz, FragmentManager fragmentManager) {
		try {
			// Flag 0 pops down to the entry named after the class but keeps it, so that fragment
			// shows again. If no such entry exists, nothing is popped.
			fragmentManager.popBackStackImmediate(fragmentClazz.getSimpleName(), 0);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void goBackToPreviousFragment(FragmentManager fragmentManager) {
		try {
			fragmentManager.popBackStackImmediate();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
