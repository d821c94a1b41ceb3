// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.input.touch.detector;

import android.os.SystemClock;

import org.anddev.andengine.input.touch.TouchEvent;

/**
 * A press released within 200 ms is a click.
 */
public class ClickDetector {

	private static final long TRIGGER_CLICK_MAXIMUM_MILLISECONDS = 200;

	private final IClickDetectorListener mClickDetectorListener;
	private boolean mDown;
	private long mDownTime;

	public ClickDetector(final IClickDetectorListener pClickDetectorListener) {
		this.mClickDetectorListener = pClickDetectorListener;
	}

	public boolean onTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
			this.mDown = true;
			this.mDownTime = SystemClock.uptimeMillis();
			return true;
		}
		if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
			final boolean click = this.mDown && pSceneTouchEvent.isActionUp()
					&& SystemClock.uptimeMillis() - this.mDownTime <= TRIGGER_CLICK_MAXIMUM_MILLISECONDS;
			this.mDown = false;
			if (click) {
				this.mClickDetectorListener.onClick(this, pSceneTouchEvent);
			}
			return click;
		}
		return false;
	}

	public interface IClickDetectorListener {

		void onClick(ClickDetector pClickDetector, TouchEvent pTouchEvent);

	}

}
