package app.imageload.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {


    /**
     * Runs popBackStack() then executePendingTransactions() on the manager; any exception is
     * printed and swallowed, so the caller cannot tell whether pending transactions ran.
     */
    public static void commitPendingFragments(FragmentManager fragmentManager) {

        try {

            fragmentManager.popBackStack();
            fragmentManager.executePendingTransactions();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This will find or add searching by class name
     *
     * @param fragmentClass
     * @param arguments If Null then no arguments will be applied
     * @param fragmentManager
     * @param containerViewID
     * @param animationSpec
     * @param addToBackStack
     * @return
     */
    public static Fragment findOrAddFragment(Class<? extends Fragment> fragmentClass, Bundle arguments,
                                        FragmentManager fragmentManager, int containerViewID,
                                        FragmentTransitions.AnimationSpec animationSpec, boolean addToBackStack) {

        // Lookup key is the simple class name, which is also the tag used when adding, so one
        // instance per class is kept; two classes with the same simple name would collide.
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentClass.getSimpleName());

        if (fragment == null) {
            try {

                // newInstance needs a public no-argument constructor; on any failure the stack
                // trace is printed and null is returned.
                fragment = fragmentClass.newInstance();

                // arguments is passed through unchanged; per the comment above, null means no
                // arguments.
                fragment.setArguments(arguments);

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                /**
                 * Setting anim will determine which transition animation set should be used to switch between fragments
                 */
                fragmentTransaction.setCustomAnimations(
                        FragmentTransitions.getEnterAnimation(animationSpec).getResId(),
                        FragmentTransitions.getExitAnimation(animationSpec).getResId(),
                        FragmentTransitions.getEnterAnimation(FragmentTransitions.reverse(animationSpec)).getResId(),
                        FragmentTransitions.getExitAnimation(FragmentTransitions.reverse(animationSpec)).getResId());


                /**
                 * Support single fragment instance only
                 */
                fragmentTransaction.replace(containerViewID, fragment, fragmentClass.getSimpleName());

                /**
                 * Add to back stack
                 */
                if (addToBackStack) {

                    // Back-stack entry is named by the simple class name.
                    fragmentTransaction.addToBackStack(fragmentClass.getSimpleName());
                }

                // Commits, then executePendingTransactions() runs pending work at once so a repeat
                // lookup by tag finds the new fragment.
                fragmentTransaction.commit();
                fragmentManager.executePendingTransactions();

            } catch (java.lang.InstantiationException e)  {
                e.printStackTrace();
                return null;
            }
            catch (IllegalAccessException e) {
                e.printStackTrace();
                return null;
            }
            catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return fragment;
    }

}
