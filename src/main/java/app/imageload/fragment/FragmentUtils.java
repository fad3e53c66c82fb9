package app.imageload.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FragmentUtils {


    /**
     * Runs i() then c() on the manager; any exception is printed and swallowed, so the caller
     * cannot tell whether pending transactions ran.
     */
    public static void commitPendingFragments(e.l.a.h_2 fragmentManager) {

        try {

            fragmentManager.i();
            fragmentManager.c();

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
                                        e.l.a.h_2 fragmentManager, int containerViewID,
                                        FragmentTransitions.AnimationSpec animationSpec, boolean addToBackStack) {

        // Lookup key is the simple class name, which is also the tag used when adding, so one
        // instance per class is kept; two classes with the same simple name would collide.
        Fragment fragment = fragmentManager.d(fragmentClass.getSimpleName());

        if (fragment == null) {
            try {

                // newInstance needs a public no-argument constructor; on any failure the stack
                // trace is printed and null is returned.
                fragment = fragmentClass.newInstance();

                // arguments is passed through unchanged; per the comment above, null means no
                // arguments.
                fragment.h1(arguments);

                e.l.a.n fragmentTransaction = fragmentManager.a();

                /**
                 * Setting anim will determine which transition animation set should be used to switch between fragments
                 */
                fragmentTransaction.l(
                        FragmentTransitions.getInAnimation(animationSpec).getResId(),
                        FragmentTransitions.getOutAnimation(animationSpec).getResId(),
                        FragmentTransitions.getInAnimation(FragmentTransitions.getReverseSpec(animationSpec)).getResId(),
                        FragmentTransitions.getOutAnimation(FragmentTransitions.getReverseSpec(animationSpec)).getResId());


                /**
                 * Support single fragment instance only
                 */
                fragmentTransaction.k(containerViewID, fragment, fragmentClass.getSimpleName());

                /**
                 * Add to back stack
                 */
                if (addToBackStack) {

                    // Back-stack entry is named by the simple class name.
                    fragmentTransaction.d(fragmentClass.getSimpleName());
                }

                // Commits, then c() runs pending work at once so a repeat lookup by tag finds the
                // new fragment.
                fragmentTransaction.g();
                fragmentManager.c();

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
