package com.game.zombie;

import java.util.Random;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Animated sprite whose cooldown is used as the player's health, and also as the health bar width,
 * by GameUpdateHandler.
 */
public final class TimedSprite extends AnimatedSprite {

    private Random random;
    private long cooldown;
    private boolean active;
    private long startTime;
    
    public TimedSprite(float pX, float pY, TiledTextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.random = new Random();
        // The starting health is 252, which survives three 80-point hits.
        this.cooldown = 252L;
        this.active = false;
        this.startTime = System.currentTimeMillis();
    } 
    
    public long getCooldown() {
        return this.cooldown;
    }
    
    public void setCooldown(long cooldown) {
        this.cooldown = cooldown;
    }
}
