/*
 * Timer callback that retires one bullet drawn from bullet2Factory. When the delay passes it finds
 * the connector of its shape, unregisters it, destroys the body, returns the sprite to
 * bullet2Factory and unregisters the timer's own handler.
 */
package com.game.zombie;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;

final class Bullet2ExpiryTimer implements ITimerCallback {
    final ParticlyActivity activity;
    private final TimedTriggerSprite shape;
    private final Body body;

    Bullet2ExpiryTimer(ParticlyActivity owner, TimedTriggerSprite shape, Body body) {
        this.activity = owner;
        this.shape = shape;
        this.body = body;
    }

    @Override
    public final void onTimePassed(final TimerHandler pTimerHandler) {
        final PhysicsConnector p_connector = this.activity.physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(this.shape);
        // A missing connector means the shape is already out of the world. Then nothing is torn
        // down or recycled, and the handler stays registered.
        if (p_connector != null) {
            this.activity.physicsWorld.unregisterPhysicsConnector(p_connector);
            this.activity.physicsWorld.destroyBody(this.body);
            ParticlyActivity.bullet2Factory.recycle(this.shape);
            this.activity.getEngine().unregisterUpdateHandler(pTimerHandler);
        }
    }
}
