// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/**
 * Calls its callback each time the given seconds have passed while it is registered, until it is
 * unregistered (the callers unregister it from the callback when it should fire once).
 */
public class TimerHandler implements IUpdateHandler {

	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;
	private float mSecondsElapsed;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsed += pSecondsElapsed;
		if (this.mSecondsElapsed >= this.mTimerSeconds) {
			this.mSecondsElapsed -= this.mTimerSeconds;
			this.mTimerCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
	}

}
