/*
 * Timer callback that ends a bonus period: when it fires it clears the bonus, restores the bullet
 * speed, and then unregisters its own handler from the engine, so the reset runs once for each
 * registration.
 */
package com.game.zombie;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class ActivityResetTimer implements ITimerCallback {
    final ParticlyActivity activity;

    ActivityResetTimer(ParticlyActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void onTimePassed(final TimerHandler pTimerHandler) {
        ParticlyActivity.clearBonus();
        ParticlyActivity.resetBulletSpeed(this.activity);
        this.activity.getEngine().unregisterUpdateHandler(pTimerHandler);
    }
}
