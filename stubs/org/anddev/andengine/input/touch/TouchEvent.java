// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

/**
 * One pointer's press, move, release or cancel at x/y in the coordinates of whoever gets it, and
 * at surface x/y in the camera's coordinates from its top-left.
 */
public class TouchEvent {

	private final int mAction;
	private final int mPointerID;
	private final float mX, mY;
	private final float mSurfaceX, mSurfaceY;

	/** pAction is one of MotionEvent's ACTION_DOWN, ACTION_UP, ACTION_MOVE and ACTION_CANCEL. */
	public TouchEvent(final int pAction, final int pPointerID, final float pSurfaceX, final float pSurfaceY) {
		this(pAction, pPointerID, pSurfaceX, pSurfaceY, pSurfaceX, pSurfaceY);
	}

	private TouchEvent(final int pAction, final int pPointerID, final float pX, final float pY, final float pSurfaceX, final float pSurfaceY) {
		this.mAction = pAction;
		this.mPointerID = pPointerID;
		this.mX = pX;
		this.mY = pY;
		this.mSurfaceX = pSurfaceX;
		this.mSurfaceY = pSurfaceY;
	}

	/** The same touch, its x/y moved by pX/pY. */
	public TouchEvent offset(final float pX, final float pY) {
		return new TouchEvent(this.mAction, this.mPointerID, this.mX + pX, this.mY + pY, this.mSurfaceX, this.mSurfaceY);
	}

	public int getPointerID() {
		return this.mPointerID;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public float getSurfaceX() {
		return this.mSurfaceX;
	}

	public float getSurfaceY() {
		return this.mSurfaceY;
	}

	public boolean isActionDown() {
		return this.mAction == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		return this.mAction == MotionEvent.ACTION_UP;
	}

	public boolean isActionMove() {
		return this.mAction == MotionEvent.ACTION_MOVE;
	}

	public boolean isActionCancel() {
		return this.mAction == MotionEvent.ACTION_CANCEL;
	}

}
