/*
 * Maps its own transition modes to animator resource ids, one for the incoming side and one for
 * the outgoing side, and gives the reverse of each mode. getInAnimation and getOutAnimation return
 * AnimationResource constants whose getIndex yields the R.animator id, with NONE carrying 0 when
 * there is nothing to play. Its AnimationMode enum is separate from the one in AnimationUtil, so
 * the same number names different modes in the two (FADE_SEQUENCE is 5 here and 9 there).
 */
package com.mivedex.androidcommonlibrary.animation;

import com.mivedex.androidcommonlibrary.R;

public class FragmentAnimationUtil {

    public static final String TAG = FragmentAnimationUtil.class.getSimpleName();

    /**
     * Slides swap with their opposite direction and SCALE_PUSH with SCALE_PULL, while both fade
     * modes map to themselves; a null mode makes the switch throw NullPointerException.
     */
    public static AnimationMode getReversedAnimationMode(AnimationMode pAnimationMode) {
        AnimationMode mode;
        switch (pAnimationMode) {
            case NONE: {
                mode = AnimationMode.NONE;
                break;
            }
            case SLIDE_LEFT: {
                mode = AnimationMode.SLIDE_RIGHT;
                break;
            }
            case SLIDE_RIGHT: {
                mode = AnimationMode.SLIDE_LEFT;
                break;
            }
            case SLIDE_UP: {
                mode = AnimationMode.SLIDE_DOWN;
                break;
            }
            case SLIDE_DOWN: {
                mode = AnimationMode.SLIDE_UP;
                break;
            }
            case FADE_SEQUENCE: {
                mode = AnimationMode.FADE_SEQUENCE;
                break;
            }
            case FADE_CROSS: {
                mode = AnimationMode.FADE_CROSS;
                break;
            }
            case SCALE_PUSH:
                mode = AnimationMode.SCALE_PULL;
                break;
            case SCALE_PULL:
                mode = AnimationMode.SCALE_PUSH;
                break;
            // Unreached for the current constants, which all have a case above.
            default: {
                mode = AnimationMode.NONE;
                break;
            }
        }

        return mode;
    }

    /**
     * FADE_SEQUENCE takes the delayed FADE_IN_DELAY while FADE_CROSS takes the undelayed FADE_IN,
     * and NONE yields the NONE resource rather than null.
     */
    public static AnimationResource getInAnimation(AnimationMode pAnimationMode) {
        AnimationResource animation;
        switch (pAnimationMode) {
            case SLIDE_LEFT: {
                animation = AnimationResource.SLIDE_LEFT_IN;
                break;
            }
            case SLIDE_RIGHT: {
                animation = AnimationResource.SLIDE_RIGHT_IN;
                break;
            }
            case SLIDE_UP: {
                animation = AnimationResource.SLIDE_UP_IN;
                break;
            }
            case SLIDE_DOWN: {
                animation = AnimationResource.SLIDE_DOWN_IN;
                break;
            }
            case FADE_SEQUENCE: {
                animation = AnimationResource.FADE_IN_DELAY;
                break;
            }
            case FADE_CROSS: {
                animation = AnimationResource.FADE_IN;
                break;
            }
            case SCALE_PUSH:
                animation = AnimationResource.SCALE_PUSH_IN;
                break;
            case SCALE_PULL:
                animation = AnimationResource.SCALE_PULL_IN;
                break;
            default: {
                animation = AnimationResource.NONE;
                break;
            }
        }

        return animation;
    }

    /**
     * Both fade modes share FADE_OUT because only the incoming resource tells sequence and cross
     * fades apart.
     */
    public static AnimationResource getOutAnimation(AnimationMode pAnimationMode) {
        AnimationResource animation;
        switch (pAnimationMode) {
            case SLIDE_LEFT: {
                animation = AnimationResource.SLIDE_LEFT_OUT;
                break;
            }
            case SLIDE_RIGHT: {
                animation = AnimationResource.SLIDE_RIGHT_OUT;
                break;
            }
            case SLIDE_UP: {
                animation = AnimationResource.SLIDE_UP_OUT;
                break;
            }
            case SLIDE_DOWN: {
                animation = AnimationResource.SLIDE_DOWN_OUT;
                break;
            }
            case FADE_SEQUENCE:
            case FADE_CROSS: {
                animation = AnimationResource.FADE_OUT;
                break;
            }
            case SCALE_PUSH:
                animation = AnimationResource.SCALE_PUSH_OUT;
                break;
            case SCALE_PULL:
                animation = AnimationResource.SCALE_PULL_OUT;
                break;
            default: {
                animation = AnimationResource.NONE;
                break;
            }
        }

        return animation;
    }

    public enum AnimationMode {
        NONE(0),
        SLIDE_LEFT(1),
        SLIDE_RIGHT(2),
        SLIDE_UP(3),
        SLIDE_DOWN(4),
        FADE_SEQUENCE(5),
        FADE_CROSS(6),
        SCALE_PUSH(7),
        SCALE_PULL(8);

        /**
         * Numbering here is independent of AnimationUtil.AnimationMode.
         */
        private int index;

        AnimationMode(int pIndex) {
            this.index = pIndex;
        }

        /**
         * Unknown numbers fall back to NONE.
         */
        public static AnimationMode parseIndex(int index) {
            for (AnimationMode mode : AnimationMode.values()) {
                if (mode.getIndex() == index) {
                    return mode;
                }
            }

            return AnimationMode.NONE;
        }

        public int getIndex() {
            return index;
        }
    }

    public enum AnimationResource {
        /**
         * NONE carries 0 in place of a resource id.
         */
        NONE(0),
        SLIDE_LEFT_IN(R.animator.slide_left_in),
        SLIDE_LEFT_OUT(R.animator.slide_left_out),
        SLIDE_RIGHT_IN(R.animator.slide_right_in),
        SLIDE_RIGHT_OUT(R.animator.slide_right_out),
        SLIDE_UP_IN(R.animator.slide_up_in),
        SLIDE_UP_OUT(R.animator.slide_up_out),
        SLIDE_DOWN_IN(R.animator.slide_down_in),
        SLIDE_DOWN_OUT(R.animator.slide_down_out),
        SCALE_PUSH_IN(R.animator.scale_push_in),
        SCALE_PUSH_OUT(R.animator.scale_push_out),
        SCALE_PULL_IN(R.animator.scale_pull_in),
        SCALE_PULL_OUT(R.animator.scale_pull_out),
        FADE_IN(R.animator.fade_in),
        /**
         * The fade-in that starts once the fade-out has ended, used by FADE_SEQUENCE.
         */
        FADE_IN_DELAY(R.animator.fade_in_delay),
        FADE_OUT(R.animator.fade_out);

        private int index;

        AnimationResource(int pIndex) {
            this.index = pIndex;
        }

        /**
         * Looks a constant up by its resource id; 0 or any id not listed returns NONE.
         */
        public static AnimationResource parseIndex(int index) {
            for (AnimationResource resource : AnimationResource.values()) {
                if (resource.getIndex() == index) {
                    return resource;
                }
            }

            return AnimationResource.NONE;
        }

        /**
         * Returns the R.animator id, or 0 for NONE.
         */
        public int getIndex() {
            return index;
        }
    }

}
