/*
 * Maps each named transition (AnimationSpec) to two animation resources, one for the fragment
 * coming in and one for the fragment going out, and gives the opposite transition for navigating
 * back. getEnterAnimation and getExitAnimation each pick an AnimationRes, whose resId is the anim
 * resource. reverse swaps the direction, so SLIDE_LEFT going forward becomes SLIDE_RIGHT coming
 * back.
 */
package app.imageload.fragment;

import app.core.base.R;

public class FragmentTransitions {
    public enum AnimationRes {
        /**
         * 0 is not a resource id; in Android fragment transitions it means no animation.
         */
        NONE(0),
        SLIDE_LEFT_IN(R.anim.slide_left_in),
        SLIDE_LEFT_OUT(R.anim.slide_left_out),
        SLIDE_RIGHT_IN(R.anim.slide_right_in),
        SLIDE_RIGHT_OUT(R.anim.slide_right_out),
        SLIDE_UP_IN(R.anim.slide_up_in),
        SLIDE_UP_OUT(R.anim.slide_up_out),
        SLIDE_DOWN_IN(R.anim.slide_down_in),
        SLIDE_DOWN_OUT(R.anim.slide_down_out),
        SCALE_PUSH_IN(R.anim.scale_push_in),
        SCALE_PUSH_OUT(R.anim.scale_push_out),
        SCALE_PULL_IN(R.anim.scale_pull_in),
        SCALE_PULL_OUT(R.anim.scale_pull_out),
        FADE_IN(R.anim.fade_in),
        /**
         * FADE_IN started after the 250 ms of FADE_OUT, so FADE_SEQUENCE shows the new fragment
         * only once the old one is gone, while FADE_CROSS runs both together.
         */
        FADE_IN_DELAY(R.anim.fade_in_delay),
        FADE_OUT(R.anim.fade_out);

        /**
         * The anim resource id given to the constant; getResId returns the same value.
         */
        public int resId;

        AnimationRes(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }
    }

    /**
     * Named transitions, each of which selects one enter and one exit AnimationRes.
     */
    public enum AnimationSpec {
        NONE,
        SLIDE_LEFT,
        SLIDE_RIGHT,
        SLIDE_UP,
        SLIDE_DOWN,
        FADE_SEQUENCE,
        FADE_CROSS,
        SCALE_PUSH,
        SCALE_PULL
    }

    /**
     * FADE_SEQUENCE uses the delayed fade-in and FADE_CROSS the plain one, and that is the only
     * difference between them. A null spec throws NullPointerException at the switch.
     */
    public static AnimationRes getEnterAnimation(AnimationSpec spec) {
        switch (spec) {
            case NONE:
                return AnimationRes.NONE;
            case SLIDE_LEFT:
                return AnimationRes.SLIDE_LEFT_IN;
            case SLIDE_RIGHT:
                return AnimationRes.SLIDE_RIGHT_IN;
            case SLIDE_UP:
                return AnimationRes.SLIDE_UP_IN;
            case SLIDE_DOWN:
                return AnimationRes.SLIDE_DOWN_IN;
            case FADE_SEQUENCE:
                return AnimationRes.FADE_IN_DELAY;
            case FADE_CROSS:
                return AnimationRes.FADE_IN;
            case SCALE_PUSH:
                return AnimationRes.SCALE_PUSH_IN;
            case SCALE_PULL:
                return AnimationRes.SCALE_PULL_IN;
            // This branch is reached only by a constant added to AnimationSpec without a case
            // here, and that constant then gets no animation.
            default:
                return AnimationRes.NONE;
        }
    }

    /**
     * Both fade specs share FADE_OUT, so their difference in timing comes only from the enter
     * side.
     */
    public static AnimationRes getExitAnimation(AnimationSpec spec) {
        switch (spec) {
            case NONE:
                return AnimationRes.NONE;
            case SLIDE_LEFT:
                return AnimationRes.SLIDE_LEFT_OUT;
            case SLIDE_RIGHT:
                return AnimationRes.SLIDE_RIGHT_OUT;
            case SLIDE_UP:
                return AnimationRes.SLIDE_UP_OUT;
            case SLIDE_DOWN:
                return AnimationRes.SLIDE_DOWN_OUT;
            case FADE_SEQUENCE:
                return AnimationRes.FADE_OUT;
            case FADE_CROSS:
                return AnimationRes.FADE_OUT;
            case SCALE_PUSH:
                return AnimationRes.SCALE_PUSH_OUT;
            case SCALE_PULL:
                return AnimationRes.SCALE_PULL_OUT;
            default:
                return AnimationRes.NONE;
        }
    }

    /**
     * Slides flip direction and push and pull swap, while NONE and both fades map to themselves
     * because they have no direction; applying reverse twice returns the original spec.
     */
    public static AnimationSpec reverse(AnimationSpec spec) {
        switch (spec) {
            case NONE:
                return AnimationSpec.NONE;
            case SLIDE_LEFT:
                return AnimationSpec.SLIDE_RIGHT;
            case SLIDE_RIGHT:
                return AnimationSpec.SLIDE_LEFT;
            case SLIDE_UP:
                return AnimationSpec.SLIDE_DOWN;
            case SLIDE_DOWN:
                return AnimationSpec.SLIDE_UP;
            case FADE_SEQUENCE:
                return AnimationSpec.FADE_SEQUENCE;
            case FADE_CROSS:
                return AnimationSpec.FADE_CROSS;
            case SCALE_PUSH:
                return AnimationSpec.SCALE_PULL;
            case SCALE_PULL:
                return AnimationSpec.SCALE_PUSH;
            default:
                return AnimationSpec.NONE;
        }
    }
}
