// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/**
 * Calls its callback once, when the given seconds have passed while it is registered; reset()
 * lets it run again.
 */
public class TimerHandler implements IUpdateHandler {

	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;
	private float mSecondsElapsed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mTimerCallbackTriggered) return;
		this.mSecondsElapsed += pSecondsElapsed;
		if (this.mSecondsElapsed >= this.mTimerSeconds) {
			this.mTimerCallbackTriggered = true;
			this.mTimerCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mTimerCallbackTriggered = false;
	}

}
