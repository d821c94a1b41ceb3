/*
 * One-shot timer callback that reactivates a BodyState and removes its own timer from the state's
 * scene, which must be set before the timer fires.
 */
package com.game.zombie;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class EnableCallback implements ITimerCallback {
    
    final BodyState state;
    
    EnableCallback(BodyState state) {
        this.state = state;
    }
    
    @Override
    public void onTimePassed(TimerHandler pTimerHandler)
    {
        state.active = true;
        state.scene.unregisterUpdateHandler(pTimerHandler);
    }
}
