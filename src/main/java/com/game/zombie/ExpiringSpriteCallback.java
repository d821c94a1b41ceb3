/*
 * Timer callback that ends a one-off animated effect. When the delay passes it hands the sprite
 * back to explosionFactory and unregisters its own handler, so each registration recycles the
 * sprite once.
 */
package com.game.zombie;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

final class ExpiringSpriteCallback implements ITimerCallback {
    final ParticlyActivity activity;
    private final AnimatedSprite sprite;

    ExpiringSpriteCallback(ParticlyActivity owner, AnimatedSprite pitem) {
        this.activity = owner;
        this.sprite = pitem;
    }

    @Override
    public final void onTimePassed(final TimerHandler pTimerHandler) {
        ParticlyActivity.explosionFactory.recycle(this.sprite);
        this.activity.getEngine().unregisterUpdateHandler(pTimerHandler);
    }
}
