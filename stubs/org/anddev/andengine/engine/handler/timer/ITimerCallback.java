// Stand-in for the engine's interface of this name, written from this project's calls.
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {

	void onTimePassed(TimerHandler pTimerHandler);

}
