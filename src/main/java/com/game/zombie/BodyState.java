/*
 * Holds a copy of a physics body's position, an active flag, and a 2-second timer whose
 * EnableCallback sets active back to true.
 */
package com.game.zombie;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;

public final class BodyState {

    protected final Vector2 position;
    
    protected boolean active = true;
    
    protected Scene scene = null;
    
    protected ITimerCallback callback = new EnableCallback(this);
    
    /**
     * Declared after callback because field initializers run in order; placed above it, the timer
     * would be built with a null callback.
     */
    protected TimerHandler resetTimer = new TimerHandler(2.0f, callback);

    public BodyState(Body body) {
      position = new Vector2(body.getPosition().x,body.getPosition().y);
    }
}
