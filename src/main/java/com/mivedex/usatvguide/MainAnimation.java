/*
 * Supplies paired in/out view animations for screen transitions, chosen by an integer code:
 * slides, fades, and 3D rotations around the screen centre. The private constructor, run once when
 * INSTANCE is created during class initialization, fills the shared static slide and fade objects,
 * so every static getter hands out those same objects. Rotation codes are delegated to
 * Rotate3DAnimationFactory, which builds a fresh Rotate3DAnimation from the display size on each
 * call. getReverseAnimation maps a code to its opposite, so a transition can be undone with the
 * matching in/out pair.
 */
package com.mivedex.usatvguide;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

public class MainAnimation {

	public final String TAG = getClass().getName();
	/**
	 * Read by the rotation factory for display metrics; static initializers run in order, so this
	 * is assigned before INSTANCE is built.
	 */
	public static final MainApplication mMainApplication = MainApplication.INSTANCE;
	/**
	 * Building this instance is what fills the static animation fields used by every static
	 * getter.
	 */
	public static final MainAnimation INSTANCE = new MainAnimation();

	public static final int SLIDE_LEFT = 0;
	public static final int SLIDE_RIGHT = 1;
	public static final int SLIDE_UP = 2;
	public static final int SLIDE_DOWN = 3;

	public static final int ROTATE3D_HORIZONTAL_FORWARD = 4;
	public static final int ROTATE3D_HORIZONTAL_BACK = 5;
	public static final int ROTATE3D_VERTICAL_FORWARD = 6;
	public static final int ROTATE3D_VERTICAL_BACK = 7;

	public static final int FADE_SEQUENCE = 8;
	public static final int FADE_CROSS = 9;
	
	/**
	 * Matches the -1 that getReverseAnimation returns for an unknown code.
	 */
	public static final int NONE = -1;

	public static final int TRACK_FORWARD = 0;
	public static final int TRACK_BACK = 1;

	public static final int DIRECTION_HORIZONTAL = 0;
	public static final int DIRECTION_VERTICAL = 1;
	public static final int DIRECTION_BOTH = 2;

	public static final int PHASE_OUT = 0;
	public static final int PHASE_IN = 1;

	/**
	 * Milliseconds for each slide and each rotation phase; fades use half as long again, 400*3/2 =
	 * 600.
	 */
	private static final int DURATION = 400;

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

	/**
	 * Returned by both getters for any unmatched code, so callers receive null there.
	 */
	private static Animation noAnimation = null;

	private MainAnimation() {
		// Offsets are fractions of the parent's size: for SLIDE_LEFT the incoming view starts one
		// parent width to the right (1 to 0) while the outgoing view leaves to the left (0 to -1),
		// so both move leftward.
		slideLeftIn = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		slideLeftOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				0.0f, Animation.RELATIVE_TO_PARENT, -1f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);

		slideRightIn = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				-1f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		slideRightOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				0.0f, Animation.RELATIVE_TO_PARENT, 1f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);

		// SLIDE_UP brings the new view in from one parent height below and sends the old one up by
		// a full height.
		slideUpIn = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		slideUpOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, -1f);

		slideDownIn = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, -1f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		slideDownOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1f);

		fadeIn = new AlphaAnimation(0f, 1f);
		fadeOut = new AlphaAnimation(1f, 0f);

		slideLeftIn.setDuration(DURATION);
		slideLeftOut.setDuration(DURATION);
		slideRightIn.setDuration(DURATION);
		slideRightOut.setDuration(DURATION);
		slideUpIn.setDuration(DURATION);
		slideUpOut.setDuration(DURATION);
		slideDownIn.setDuration(DURATION);
		slideDownOut.setDuration(DURATION);
		// Both fades run 600 ms, which is also the start offset used for FADE_SEQUENCE.
		fadeIn.setDuration(DURATION*3/2);
		fadeOut.setDuration(DURATION*3/2);
	}

	/**
	 * Swaps each directional code with its opposite; both fade codes map to themselves, and any
	 * other value yields -1.
	 */
	public static int getReverseAnimation(int animation) {
		int reverseAnimation = -1;
		switch (animation) {
		case SLIDE_LEFT:
			reverseAnimation = SLIDE_RIGHT;
			break;
		case SLIDE_RIGHT:
			reverseAnimation = SLIDE_LEFT;
			break;
		case SLIDE_UP:
			reverseAnimation = SLIDE_DOWN;
			break;
		case SLIDE_DOWN:
			reverseAnimation = SLIDE_UP;
			break;
		case ROTATE3D_HORIZONTAL_FORWARD:
			reverseAnimation = ROTATE3D_HORIZONTAL_BACK;
			break;
		case ROTATE3D_HORIZONTAL_BACK:
			reverseAnimation = ROTATE3D_HORIZONTAL_FORWARD;
			break;
		case ROTATE3D_VERTICAL_FORWARD:
			reverseAnimation = ROTATE3D_VERTICAL_BACK;
			break;
		case ROTATE3D_VERTICAL_BACK:
			reverseAnimation = ROTATE3D_VERTICAL_FORWARD;
			break;
		case FADE_SEQUENCE:
			reverseAnimation = FADE_SEQUENCE;
			break;
		case FADE_CROSS:
			reverseAnimation = FADE_CROSS;
			break;
		}
		return reverseAnimation;
	}

	/**
	 * Slide and fade codes return the shared static instances, so the same object comes back on
	 * every call; rotation codes build a new one.
	 */
	public static Animation getInAnimation(int animation) {
		Animation inAnimation;
		switch (animation) {
		case SLIDE_LEFT:
			inAnimation = slideLeftIn;
			break;
		case SLIDE_RIGHT:
			inAnimation = slideRightIn;
			break;
		case SLIDE_UP:
			inAnimation = slideUpIn;
			break;
		case SLIDE_DOWN:
			inAnimation = slideDownIn;
			break;
		case ROTATE3D_HORIZONTAL_FORWARD:
			inAnimation = Rotate3DAnimationFactory.getRotate3DAnimation(
					DIRECTION_HORIZONTAL, TRACK_FORWARD, PHASE_IN);
			break;
		case ROTATE3D_HORIZONTAL_BACK:
			inAnimation = Rotate3DAnimationFactory.getRotate3DAnimation(
					DIRECTION_HORIZONTAL, TRACK_BACK, PHASE_IN);
			break;
		case ROTATE3D_VERTICAL_FORWARD:
			inAnimation = Rotate3DAnimationFactory.getRotate3DAnimation(
					DIRECTION_VERTICAL, TRACK_FORWARD, PHASE_IN);
			break;
		case ROTATE3D_VERTICAL_BACK:
			inAnimation = Rotate3DAnimationFactory.getRotate3DAnimation(
					DIRECTION_VERTICAL, TRACK_BACK, PHASE_IN);
			break;
		case FADE_SEQUENCE:
			// Delaying the fade-in by the 600 ms fade-out duration makes the new view appear only
			// after the old one has vanished.
			fadeIn.setStartOffset(DURATION*3/2);
			inAnimation = fadeIn;
			break;
		case FADE_CROSS:
			// This call and the one above change the single shared fadeIn, so the offset last set
			// here holds for every holder of that object.
			fadeIn.setStartOffset(0);
			inAnimation = fadeIn;
			break;
		default:
			inAnimation = MainAnimation.noAnimation;
			break;
		}
		return inAnimation;
	}

	public static Animation getOutAnimation(int animation) {
		Animation outAnimation;
		switch (animation) {
		case SLIDE_LEFT:
			outAnimation = MainAnimation.slideLeftOut;
			break;
		case SLIDE_RIGHT:
			outAnimation = MainAnimation.slideRightOut;
			break;
		case SLIDE_UP:
			outAnimation = MainAnimation.slideUpOut;
			break;
		case SLIDE_DOWN:
			outAnimation = MainAnimation.slideDownOut;
			break;
		case ROTATE3D_HORIZONTAL_FORWARD:
			outAnimation = Rotate3DAnimationFactory.getRotate3DAnimation(
					DIRECTION_HORIZONTAL, TRACK_FORWARD, PHASE_OUT);
			break;
		case ROTATE3D_HORIZONTAL_BACK:
			outAnimation = Rotate3DAnimationFactory.getRotate3DAnimation(
					DIRECTION_HORIZONTAL, TRACK_BACK, PHASE_OUT);
			break;
		case ROTATE3D_VERTICAL_FORWARD:
			outAnimation = Rotate3DAnimationFactory.getRotate3DAnimation(
					DIRECTION_VERTICAL, TRACK_FORWARD, PHASE_OUT);
			break;
		case ROTATE3D_VERTICAL_BACK:
			outAnimation = Rotate3DAnimationFactory.getRotate3DAnimation(
					DIRECTION_VERTICAL, TRACK_BACK, PHASE_OUT);
			break;
		case FADE_SEQUENCE:
		// Both fade modes fade out at once; they differ only in the fade-in start offset.
		case FADE_CROSS:
			outAnimation = fadeOut;
			break;
		default:
			outAnimation = MainAnimation.noAnimation;
			break;
		}
		return outAnimation;
	}

	/**
	 * 3D transform Animation <br>
	 * Rotates a View using a camera transform.
	 */
	static class Rotate3DAnimation extends Animation {
		private final float mFromDegrees;
		private final float mToDegrees;
		private final float mCenterX;
		private final float mCenterY;
		private final float mDepthZ;
		private final boolean mReverse;
		private final int mDirection;
		/**
		 * Created in initialize, so applyTransformation depends on the framework calling
		 * initialize first.
		 */
		private Camera mCamera;

		public Rotate3DAnimation(float fromDegrees, float toDegrees,
				float centerX, float centerY, float depthZ, boolean reverse,
				int direction) {
			mFromDegrees = fromDegrees;
			mToDegrees = toDegrees;
			mCenterX = centerX;
			mCenterY = centerY;
			mDepthZ = depthZ;
			mReverse = reverse;
			mDirection = direction;
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			mCamera = new Camera();
		}

		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {
			final float fromDegrees = mFromDegrees;
			// Linear sweep between the two angles: for 270 to 360 at interpolatedTime 0.5, degrees
			// = 270 + 90*0.5 = 315.
			float degrees = fromDegrees
					+ ((mToDegrees - fromDegrees) * interpolatedTime);
			final float centerX = mCenterX;
			final float centerY = mCenterY;
			final Camera camera = mCamera;
			final Matrix matrix = t.getMatrix();
			camera.save();
			// A reversed animation pushes the view away, moving z from 0 to mDepthZ; otherwise it
			// comes forward from mDepthZ to 0.
			if (mReverse) {
				camera.translate(0.0f, 0.0f, mDepthZ * interpolatedTime);
			} else {
				camera.translate(0.0f, 0.0f, mDepthZ * (1.0f - interpolatedTime));
			}
			// Horizontal turns about the Y axis, vertical about the X axis; any other value leaves
			// only the depth shift.
			switch (mDirection) {
			case DIRECTION_HORIZONTAL:
				camera.rotateY(degrees);
				break;
			case DIRECTION_VERTICAL:
				camera.rotateX(degrees);
				break;
			case DIRECTION_BOTH:
				camera.rotateX(degrees);
				camera.rotateY(degrees);
				break;
			}
			// The camera state is saved and restored around this read, so each frame starts from a
			// clean camera.
			camera.getMatrix(matrix);
			camera.restore();
			// Moving the pivot to the origin before and back after the camera matrix makes the
			// rotation happen about (centerX, centerY) rather than the top-left corner.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}
	}

	/**
	 * Supply Rotation3DAnimation Object by special parameter
	 */
	static class Rotate3DAnimationFactory {

		/**
		 * Each call reads the current display size and returns a new, fully configured animation.
		 */
		public static Rotate3DAnimation getRotate3DAnimation(int direction,
				int track, int phase) {

			final int screenWidth = mMainApplication.getResources()
					.getDisplayMetrics().widthPixels;
			final int screenHeight = mMainApplication.getResources()
					.getDisplayMetrics().heightPixels;
			final int angle = 90;

			// The push-back depth is half the screen extent along the rotation's span: width for
			// horizontal, height otherwise.
			final int depthZ = (direction == DIRECTION_HORIZONTAL) ? screenWidth / 2
					: screenHeight / 2;
			int fromDegrees;
			int toDegrees;

			// Forward sweeps out 0 to 90 and then in 270 to 360; back sweeps out 360 to 270 and
			// then in 90 to 0, so both views turn the same way and meet edge-on at 90 degrees.
			if (track == TRACK_FORWARD && phase == PHASE_OUT) {// track forward
															// and phase is out
				fromDegrees = 0;
				toDegrees = angle;
			} else if (track == TRACK_FORWARD && phase == PHASE_IN) {// track
																	// forward
																	// and
																	// phase is
																	// in
				fromDegrees = 360 - angle;
				toDegrees = 360;
			} else if (track == TRACK_BACK && phase == PHASE_OUT) {// track
																	// back and
																	// phase is
																	// out
				fromDegrees = 360;
				toDegrees = 360 - angle;
			} else {// track back and phase is in
				fromDegrees = angle;
				toDegrees = 0;
			}
			// The out phase recedes into depth while the in phase comes forward, per the z
			// handling in applyTransformation.
			boolean reverse = (phase == PHASE_OUT);
			Rotate3DAnimation animation = new Rotate3DAnimation(
					fromDegrees,// fromDegrees
					toDegrees,// toDegrees
					screenWidth / 2,// centerX
					screenHeight / 2,// centerY
					depthZ,// depthZ
					reverse,// reverse
					direction);// direction

			// Out accelerates toward edge-on; fillAfter keeps it at its last frame.
			if (phase == PHASE_OUT) {
				animation.setFillAfter(true);
				animation.setInterpolator(new AccelerateInterpolator());
				animation.setDuration(DURATION);
			} else {
				animation.setFillAfter(true);
				animation.setInterpolator(new DecelerateInterpolator());
				// The in phase waits one DURATION, so it begins exactly when the 400 ms out phase
				// ends.
				animation.setStartOffset(DURATION);
				animation.setDuration(DURATION);
			}
			return animation;
		}

	}

}
