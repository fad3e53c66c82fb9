/*
 * Finds objects implementing a callback type around a fragment, looking at its target fragment,
 * then its chain of parent fragments, then its activity. getCallback returns the first match in
 * that order, or null. getCallbacks collects every match in the same order.
 */
package com.mivedex.androidcommonlibrary.framework;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class CallbackUtil {

	/**
	 * Will search for a callback of type in this fragment:
	 * <ol>
	 * <li>its Target Fragment</li>
	 * <li>its parent Fragments</li>
	 * <li>its Activity</li>
	 * </ol>
	 */
	public static <T> T getCallback(Class<T> callbackType, Fragment fragment) {
		T retVal = null;

		Fragment targetFragment = fragment.getTargetFragment();

		// The target fragment wins over any matching parent or activity.
		if (targetFragment != null && callbackType.isInstance(targetFragment)) {
			retVal = callbackType.cast(targetFragment);
		}
		else {
			Fragment parentFragment = fragment.getParentFragment();

			// Climbs until a parent matches or the top is passed. The activity is consulted only
			// when no ancestor matches.
			while (parentFragment != null && !callbackType.isInstance(parentFragment)) {
				parentFragment = parentFragment.getParentFragment();
			}

			if (parentFragment != null) {
				retVal = callbackType.cast(parentFragment);
			}
			else if (callbackType.isInstance(fragment.getActivity())) {
				retVal = callbackType.cast(fragment.getActivity());
			}
		}

		return retVal;
	}

	public static <T> List<T> getCallbacks(Class<T> callbackType, Fragment fragment) {
		// Returns an empty list, never null, when nothing matches.
		List<T> callbacks = new ArrayList<T>();

		Fragment targetFragment = fragment.getTargetFragment();

		if (targetFragment != null && callbackType.isInstance(targetFragment)) {
			callbacks.add(callbackType.cast(targetFragment));
		}

		Fragment parentFragment = fragment.getParentFragment();

		while (parentFragment != null) {
			if (callbackType.isInstance(parentFragment)) {
				callbacks.add(callbackType.cast(parentFragment));
			}

			parentFragment = parentFragment.getParentFragment();
		}

		// isInstance is false for a null activity, so a detached fragment contributes nothing
		// here.
		if (callbackType.isInstance(fragment.getActivity())) {
			callbacks.add(callbackType.cast(fragment.getActivity()));
		}

		return callbacks;
	}
}
