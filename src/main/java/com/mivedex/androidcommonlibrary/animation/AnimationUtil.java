/*
 * Supplies view Animation objects for paired transitions: a caller picks an AnimationMode, asks
 * getInAnimation for the incoming view's animation and getOutAnimation for the outgoing one, and
 * can get the mode that plays the transition backwards from getReversedAnimationMode. Slide, fade
 * and scale animations are built once in the static initializer and shared by every caller, so any
 * offset or duration set on them carries over to later calls. The 3D rotation modes instead get a
 * fresh Rotate3DAnimation from Rotate3DAnimationFactory on each call. Its size comes from the
 * screen's display metrics, and its in phase is delayed until the 200 ms out phase has ended.
 */
package com.mivedex.androidcommonlibrary.animation;

import android.content.res.Resources;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

/**
 * Home made animation helper class
 * Let's make simple animations easy...
 *
 * @see com.mivedex.androidcommonlibrary.animation.AnimationUtil.AnimationMode
 */
public class AnimationUtil {

    private static final String TAG = AnimationUtil.class.getName();
    /**
     * The constant DURATION.
     */
    private static final int DURATION = 200;
    /**
     * The constant PHASE_OUT.
     */
    public static final int PHASE_OUT = 0;
    /**
     * The constant PHASE_IN.
     */
    public static final int PHASE_IN = 1;
    /**
     * The constant TRACK_FORWARD.
     */
    public static final int TRACK_FORWARD = 0;
    /**
     * The constant TRACK_BACK.
     */
    public static final int TRACK_BACK = 1;
    /**
     * The constant DIRECTION_HORIZONTAL.
     */
    public static final int DIRECTION_HORIZONTAL = 0;
    /**
     * The constant DIRECTION_VERTICAL.
     */
    public static final int DIRECTION_VERTICAL = 1;
    /**
     * The constant DIRECTION_BOTH.
     */
    public static final int DIRECTION_BOTH = 2;
    /**
     * Stays null, so NONE and any mode without a case make both getters return null; the duration
     * overloads check for that before calling setDuration.
     */
    private static Animation noAnimation = null;
    /**
     * One shared instance per slide, fade and scale effect; every caller asking for the same mode
     * receives these same objects.
     */
    private static Animation slideLeftIn;
    private static Animation slideLeftOut;
    private static Animation slideRightIn;
    private static Animation slideRightOut;
    private static Animation slideUpIn;
    private static Animation slideUpOut;
    private static Animation slideDownIn;
    private static Animation slideDownOut;
    private static Animation fadeIn;
    private static Animation fadeOut;
    private static Animation scaleIn;
    private static Animation scaleOut;

    /**
     * Builds the shared animations once when the class is loaded.
     */
    static {
        // Offsets are fractions of the parent's size: SLIDE_LEFT brings the new view in from one
        // parent width to the right (1.0 to 0.0) and moves the old one out to one width on the
        // left (0.0 to -1.0), so content travels leftward.
        slideLeftIn = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        slideLeftOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);

        // Mirror of the left pair: the new view enters from -1.0 (one width to the left) and the
        // old one leaves toward +1.0.
        slideRightIn = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        slideRightOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);

        // Vertical offsets: SLIDE_UP enters from one parent height below (y 1.0) and leaves to one
        // height above (y -1.0).
        slideUpIn = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        slideUpOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f);

        // SLIDE_DOWN mirrors SLIDE_UP, entering from above at -1.0 and leaving below at 1.0.
        slideDownIn = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        slideDownOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f);

        // Alpha runs 0 to 1 for the incoming view and 1 to 0 for the outgoing one.
        fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeOut = new AlphaAnimation(1.0f, 0.0f);

        // Scales both axes between 0 and full size around a pivot at half the parent's width and
        // height.
        scaleIn = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
        scaleOut = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);

        // Every shared animation starts at 200 ms; the duration overloads of the getters can
        // overwrite this on the shared instance.
        slideLeftIn.setDuration(DURATION);
        slideLeftOut.setDuration(DURATION);

        slideRightIn.setDuration(DURATION);
        slideRightOut.setDuration(DURATION);

        slideUpIn.setDuration(DURATION);
        slideUpOut.setDuration(DURATION);

        slideDownIn.setDuration(DURATION);
        slideDownOut.setDuration(DURATION);

        fadeIn.setDuration(DURATION);
        fadeOut.setDuration(DURATION);

        scaleIn.setDuration(DURATION);
        scaleOut.setDuration(DURATION);
    }

    /**
     * Private so the class is only used through its static methods.
     */
    private AnimationUtil() {
    }

    /**
     * Get reversed animation mode animation mode.
     *
     * @param pAnimationMode the p animation mode
     * @return the animation mode
     */
    public static AnimationMode getReversedAnimationMode(final AnimationMode pAnimationMode) {
        // Slides and rotations swap with their opposite direction, SCALE_IN and SCALE_OUT swap,
        // and both fade modes map to themselves since neither has a direction; a null argument
        // makes the switch throw NullPointerException.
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
            case ROTATE3D_HORIZONTAL_FORWARD: {
                mode = AnimationMode.ROTATE3D_HORIZONTAL_BACK;
                break;
            }
            case ROTATE3D_HORIZONTAL_BACK: {
                mode = AnimationMode.ROTATE3D_HORIZONTAL_FORWARD;
                break;
            }
            case ROTATE3D_VERTICAL_FORWARD: {
                mode = AnimationMode.ROTATE3D_VERTICAL_BACK;
                break;
            }
            case ROTATE3D_VERTICAL_BACK: {
                mode = AnimationMode.ROTATE3D_VERTICAL_FORWARD;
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
            case SCALE_IN: {
                mode = AnimationMode.SCALE_OUT;
                break;
            }
            case SCALE_OUT: {
                mode = AnimationMode.SCALE_IN;
                break;
            }
            // Unreached for the current constants, which all have a case above.
            default: {
                mode = AnimationMode.NONE;
                break;
            }
        }

        return mode;
    }

    /**
     * Get animation in animation.
     *
     * @param pAnimationMode enum value of {@link AnimationMode}
     * @return the matching {@link Animation}
     */
    public static Animation getInAnimation(final AnimationMode pAnimationMode) {
        // Slide, fade and scale modes hand back the shared instance, rotate modes a new one with a
        // 200 ms start offset, and NONE returns null.
        Animation animation;
        switch (pAnimationMode) {
            case SLIDE_LEFT: {
                animation = slideLeftIn;
                break;
            }
            case SLIDE_RIGHT: {
                animation = slideRightIn;
                break;
            }
            case SLIDE_UP: {
                animation = slideUpIn;
                break;
            }
            case SLIDE_DOWN: {
                animation = slideDownIn;
                break;
            }
            case ROTATE3D_HORIZONTAL_FORWARD: {
                // Each rotate call builds a new object, so changing it does not affect other
                // callers.
                animation = Rotate3DAnimationFactory.getRotate3DAnimation(DIRECTION_HORIZONTAL, TRACK_FORWARD,
                        PHASE_IN);
                break;
            }
            case ROTATE3D_HORIZONTAL_BACK: {
                animation = Rotate3DAnimationFactory.getRotate3DAnimation(DIRECTION_HORIZONTAL, TRACK_BACK,
                        PHASE_IN);
                break;
            }
            case ROTATE3D_VERTICAL_FORWARD: {
                animation = Rotate3DAnimationFactory.getRotate3DAnimation(DIRECTION_VERTICAL, TRACK_FORWARD,
                        PHASE_IN);
                break;
            }
            case ROTATE3D_VERTICAL_BACK: {
                animation = Rotate3DAnimationFactory.getRotate3DAnimation(DIRECTION_VERTICAL, TRACK_BACK, PHASE_IN);
                break;
            }
            case FADE_SEQUENCE: {
                // Delays the shared fadeIn by 200 ms, the length of fadeOut at its default
                // duration, so the new view appears only after the old one has faded; the offset
                // stays set until a FADE_CROSS or SCALE_OUT call resets it.
                fadeIn.setStartOffset(200);
                animation = fadeIn;
                break;
            }
            case FADE_CROSS: {
                // Clears the offset a previous FADE_SEQUENCE call may have left on the shared
                // fadeIn, so both views fade at the same time.
                fadeIn.setStartOffset(0);
                animation = fadeIn;
                break;
            }
            // SCALE_IN grows the new view from the centre; getOutAnimation pairs it with a plain
            // fade-out of the old view.
            case SCALE_IN:
                animation = scaleIn;
                break;
            // SCALE_OUT fades the new view in with no delay while getOutAnimation shrinks the old
            // view with scaleOut.
            case SCALE_OUT:
                fadeIn.setStartOffset(0);
                animation = fadeIn;
                break;
            default: {
                animation = noAnimation;
                break;
            }
        }
        return animation;
    }

    /**
     * Get animation in animation with duration.
     *
     * @param pAnimationMode enum value of {@link AnimationMode}
     * @param duration       duration of animation
     * @return the matching {@link Animation}
     */
    public static Animation getInAnimation(AnimationMode pAnimationMode, int duration) {
        // Sets the duration on the returned object itself; for slide, fade and scale modes that is
        // the shared instance, so later calls to the one-argument getter keep this duration
        // instead of 200 ms. For rotate modes the 200 ms start offset is left as it is.
        Animation animation = getInAnimation(pAnimationMode);
        // NONE and unmatched modes yield null, which is returned unchanged.
        if (animation != null) {
            animation.setDuration(duration);
        }
        return animation;
    }

    /**
     * Get animation out animation.
     *
     * @param pAnimationMode enum value of {@link AnimationMode}
     * @return the matching {@link Animation}
     */
    public static Animation getOutAnimation(final AnimationMode pAnimationMode) {
        // Rotations here have no start offset and accelerate, and FADE_SEQUENCE and FADE_CROSS
        // both get the same undelayed fadeOut, since only the incoming fade differs between them.
        Animation animation;
        switch (pAnimationMode) {
            case SLIDE_LEFT: {
                animation = slideLeftOut;
                break;
            }
            case SLIDE_RIGHT: {
                animation = slideRightOut;
                break;
            }
            case SLIDE_UP: {
                animation = slideUpOut;
                break;
            }
            case SLIDE_DOWN: {
                animation = slideDownOut;
                break;
            }
            case ROTATE3D_HORIZONTAL_FORWARD: {
                animation = Rotate3DAnimationFactory.getRotate3DAnimation(DIRECTION_HORIZONTAL, TRACK_FORWARD,
                        PHASE_OUT);
                break;
            }
            case ROTATE3D_HORIZONTAL_BACK: {
                animation = Rotate3DAnimationFactory.getRotate3DAnimation(DIRECTION_HORIZONTAL, TRACK_BACK,
                        PHASE_OUT);
                break;
            }
            case ROTATE3D_VERTICAL_FORWARD: {
                animation = Rotate3DAnimationFactory.getRotate3DAnimation(DIRECTION_VERTICAL, TRACK_FORWARD, PHASE_OUT);
                break;
            }
            case ROTATE3D_VERTICAL_BACK: {
                animation = Rotate3DAnimationFactory.getRotate3DAnimation(DIRECTION_VERTICAL, TRACK_BACK, PHASE_OUT);
                break;
            }
            case FADE_SEQUENCE:
            case FADE_CROSS: {
                animation = fadeOut;
                break;
            }
            case SCALE_IN:
                animation = fadeOut;
                break;
            case SCALE_OUT:
                animation = scaleOut;
                break;
            default: {
                animation = noAnimation;
                break;
            }
        }
        return animation;
    }

    /**
     * Get animation out animation with duration.
     *
     * @param pAnimationMode enum value of {@link AnimationMode}
     * @param duration       duration of animation
     * @return the matching {@link Animation}
     */
    public static Animation getOutAnimation(AnimationMode pAnimationMode, int duration) {
        // Like the in overload, this overwrites the duration of the shared instance for slide,
        // fade and scale modes, which also affects later calls.
        Animation animation = getOutAnimation(pAnimationMode);
        if (animation != null) {
            animation.setDuration(duration);
        }
        return animation;
    }

    /**
     * The enum Animation mode.
     */
    public enum AnimationMode {
        /**
         * None animation mode.
         */
        NONE(0),
        /**
         * Slide left animation mode.
         */
        SLIDE_LEFT(1),
        /**
         * Slide right animation mode.
         */
        SLIDE_RIGHT(2),
        /**
         * Slide up animation mode.
         */
        SLIDE_UP(3),
        /**
         * Slide down animation mode.
         */
        SLIDE_DOWN(4),
        /**
         * Rotate 3 d horizontal forward animation mode.
         */
        ROTATE3D_HORIZONTAL_FORWARD(5),
        /**
         * Rotate 3 d horizontal back animation mode.
         */
        ROTATE3D_HORIZONTAL_BACK(6),
        /**
         * Rotate 3 d vertical forward animation mode.
         */
        ROTATE3D_VERTICAL_FORWARD(7),
        /**
         * Rotate 3 d vertical back animation mode.
         */
        ROTATE3D_VERTICAL_BACK(8),
        /**
         * Fade sequence animation mode.
         */
        FADE_SEQUENCE(9),
        /**
         * Fade cross animation mode.
         */
        FADE_CROSS(10),
        /**
         * Scale in animation mode.
         */
        SCALE_IN(11),
        /**
         * Scale out animation mode.
         */
        SCALE_OUT(12);
        /**
         * Number set by each constant; parseIndex matches on it rather than on ordinal().
         */
        private int index;

        AnimationMode(int pIndex) {
            this.index = pIndex;
        }

        /**
         * Parse index animation mode.
         *
         * @param index the index
         * @return the animation mode
         */
        public static AnimationMode parseIndex(int index) {
            // Linear scan over all values; an unknown index such as -1 or 13 falls back to NONE
            // rather than throwing.
            for (AnimationMode mode : AnimationMode.values()) {
                if (mode.getIndex() == index) {
                    return mode;
                }
            }

            return AnimationMode.NONE;
        }

        /**
         * Get index int.
         *
         * @return the int
         */
        public int getIndex() {
            return index;
        }
    }

    /**
     * The type Rotate 3 d animation.
     */
    static class Rotate3DAnimation extends Animation {
        /**
         * Rotation angle in degrees, moved from mFromDegrees to mToDegrees over the animation.
         */
        private final float mFromDegrees;
        private final float mToDegrees;
        /**
         * Pivot of the rotation in pixels, applied by the translations at the end of
         * applyTransformation.
         */
        private final float mCenterX;
        private final float mCenterY;
        /**
         * Largest camera Z translation; mReverse picks whether depth grows from 0 to this value
         * (out phase) or shrinks from it to 0 (in phase).
         */
        private final float mDepthZ;
        private final boolean mReverse;
        /**
         * One of the DIRECTION_ constants choosing the rotation axis; any other value leaves the
         * view unrotated while depth still changes.
         */
        private final int mDirection;
        /**
         * Created in initialize, so applyTransformation depends on the framework calling
         * initialize first.
         */
        private Camera mCamera;

        /**
         * Instantiates a new Rotate 3 d animation.
         *
         * @param fromDegrees the from degrees
         * @param toDegrees   the to degrees
         * @param centerX     the center x
         * @param centerY     the center y
         * @param depthZ      the depth z
         * @param reverse     the reverse
         * @param direction   the direction
         */
        public Rotate3DAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ,
                                 boolean reverse, int direction) {
            mFromDegrees = fromDegrees;
            mToDegrees = toDegrees;
            mCenterX = centerX;
            mCenterY = centerY;
            mDepthZ = depthZ;
            mReverse = reverse;
            mDirection = direction;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // A new Camera on each initialize keeps its saved state apart from other animations.
            mCamera = new Camera();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final float fromDegrees = mFromDegrees;
            // Linear in the interpolated time, which the interpolator has already shaped: from 270
            // to 360 at time 0.5 this gives 315 degrees.
            float degrees = fromDegrees + (mToDegrees - fromDegrees) * interpolatedTime;
            final float centerX = mCenterX;
            final float centerY = mCenterY;
            final Camera camera = mCamera;
            final Matrix matrix = t.getMatrix();
            // save and restore bracket this frame's translate and rotation, so each frame starts
            // from an untransformed camera instead of adding to the previous frame.
            camera.save();
            if (mReverse) {
                // Out phase: depth goes from 0 to mDepthZ, e.g. 0 to 540 px on a 1080 px wide
                // screen, so the view recedes as it turns.
                camera.translate(0.0f, 0.0f, mDepthZ * interpolatedTime);
            } else {
                // In phase: depth falls from mDepthZ to 0, bringing the view forward to its
                // resting plane.
                camera.translate(0.0f, 0.0f, mDepthZ * (1.0f - interpolatedTime));
            }
            switch (mDirection) {
                case DIRECTION_HORIZONTAL: {
                    // Horizontal turns rotate about the Y axis, vertical ones about the X axis,
                    // and DIRECTION_BOTH applies both by the same angle.
                    camera.rotateY(degrees);
                    break;
                }
                case DIRECTION_VERTICAL: {
                    camera.rotateX(degrees);
                    break;
                }
                case DIRECTION_BOTH: {
                    camera.rotateX(degrees);
                    camera.rotateY(degrees);
                    break;
                }
                default: {
                    break;
                }
            }
            // Copies the camera's projection into the Transformation's matrix before restore
            // discards this frame's changes.
            camera.getMatrix(matrix);
            camera.restore();
            // Moves the pivot to the origin before the camera transform and back afterwards, so
            // the rotation turns about (centerX, centerY) instead of the top-left corner.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }

    /**
     * The type Rotate 3 d animation factory.
     */
    static class Rotate3DAnimationFactory {
        /**
         * Get rotate 3 d animation.
         *
         * @param direction the direction
         * @param track     the track
         * @param phase     the phase
         * @return the rotate 3 d animation
         */
        public static Rotate3DAnimation getRotate3DAnimation(int direction, int track, int phase) {
            // Uses the whole screen size from system display metrics, not the animated view's
            // size, for both pivot and depth; a 1080 x 1920 screen gives a pivot of (540, 960) by
            // integer division.
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            int height = Resources.getSystem().getDisplayMetrics().heightPixels;

            int depthZ = 0;
            int fromDegrees = 0;
            int toDegree = 0;
            boolean reverse;

            // Depth is half of one screen dimension; any direction other than horizontal,
            // DIRECTION_BOTH included, uses half the height.
            if (direction == DIRECTION_HORIZONTAL) {
                depthZ = width / 2;
            } else {
                depthZ = height / 2;
            }

            // Angles meet edge-on: the out phase ends at 90 (forward) or 270 (back), and the in
            // phase starts at the matching edge-on angle 270 or 90 and ends face-on at 360 or 0.
            // The final else also takes any track or phase value outside the constants.
            if (track == TRACK_FORWARD && phase == PHASE_OUT) {
                fromDegrees = 0;
                toDegree = 90;
            } else if (track == TRACK_FORWARD && phase == PHASE_IN) {
                fromDegrees = 270;
                toDegree = 360;
            } else if (track == TRACK_BACK && phase == PHASE_OUT) {
                fromDegrees = 360;
                toDegree = 270;
            } else {
                fromDegrees = 90;
                toDegree = 0;
            }

            // reverse follows the phase only: out pushes depth outward, in pulls it back.
            if (phase == PHASE_OUT) {
                reverse = true;
            } else {
                reverse = false;
            }

            Rotate3DAnimation rotate3DAnimation = new Rotate3DAnimation(fromDegrees, toDegree, width / 2, height / 2,
                    depthZ, reverse, direction);

            // Out accelerates for 200 ms and keeps its last frame through fill-after, so the old
            // view stays edge-on instead of snapping back.
            if (phase == PHASE_OUT) {
                rotate3DAnimation.setFillAfter(true);
                rotate3DAnimation.setInterpolator(new AccelerateInterpolator());
                rotate3DAnimation.setDuration(200);
            } else {
                // In decelerates into place after waiting 200 ms, the out phase's length, so it
                // starts as the out phase reaches edge-on.
                rotate3DAnimation.setFillAfter(true);
                rotate3DAnimation.setInterpolator(new DecelerateInterpolator());
                rotate3DAnimation.setStartOffset(200);
                rotate3DAnimation.setDuration(200);
            }

            return rotate3DAnimation;
        }
    }
}
