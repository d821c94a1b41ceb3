// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.input.touch.detector;

import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Once a press has moved more than 10 units from where it went down, every move (and the release)
 * reports the distance since the last report.
 */
public class ScrollDetector {

	private static final float TRIGGER_SCROLL_MINIMUM_DISTANCE = 10;

	private final IScrollDetectorListener mScrollDetectorListener;
	private boolean mTriggered;
	private float mLastX, mLastY;

	public ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		this.mScrollDetectorListener = pScrollDetectorListener;
	}

	public boolean onTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = this.getX(pSceneTouchEvent);
		final float y = this.getY(pSceneTouchEvent);
		if (pSceneTouchEvent.isActionDown()) {
			this.mLastX = x;
			this.mLastY = y;
			this.mTriggered = false;
			return true;
		}
		final float distanceX = x - this.mLastX;
		final float distanceY = y - this.mLastY;
		if (this.mTriggered || Math.abs(distanceX) > TRIGGER_SCROLL_MINIMUM_DISTANCE || Math.abs(distanceY) > TRIGGER_SCROLL_MINIMUM_DISTANCE) {
			this.mTriggered = true;
			this.mScrollDetectorListener.onScroll(this, pSceneTouchEvent, distanceX, distanceY);
			this.mLastX = x;
			this.mLastY = y;
		}
		if (!pSceneTouchEvent.isActionMove()) {
			this.mTriggered = false;
		}
		return true;
	}

	protected float getX(final TouchEvent pTouchEvent) {
		return pTouchEvent.getX();
	}

	protected float getY(final TouchEvent pTouchEvent) {
		return pTouchEvent.getY();
	}

	public interface IScrollDetectorListener {

		void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY);

	}

}
