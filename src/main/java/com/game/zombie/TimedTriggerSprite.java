/*
 * Sprite at (0, -580) whose ready flag updateReady raises once delay ms have passed since
 * lastTime.
 */
package com.game.zombie;

import java.util.Random;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public final class TimedTriggerSprite extends Sprite {

    private Random random;
    private boolean ready;
    private long lastTime;
    private long delay;
    
    public TimedTriggerSprite(TextureRegion pTextureRegion) {
        super(0f, -580f, pTextureRegion);
        this.random = new Random();
        this.ready = false;
        // nextInt(7) gives 0–6, so delay is 1500 to 4500 ms in 500 ms steps.
        this.delay = (3 + random.nextInt(7))*500;
        this.lastTime = System.currentTimeMillis();
    } 
    
    public boolean isReady() {
        return ready;
    }
    
    public void resetTimer() {
        lastTime = System.currentTimeMillis();
    }
    
    public void clearReady() {
        ready = false;
    }
    
    public void markReady() {
        ready = true;
    }
    
    public void useShortDelay() {
        this.delay = 1000L;
    }
    
    public void updateReady() {
        // Never clears ready, so re-arming needs clearReady and resetTimer. With delay 2000, a
        // call 1999 ms after lastTime leaves ready as it is, and a call at 2000 ms sets it.
        if (System.currentTimeMillis() - lastTime >= delay) {
            ready = true;
        }
    }
}
