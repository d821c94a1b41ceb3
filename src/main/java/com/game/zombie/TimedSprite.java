/*
 * Player sprite whose health is a long that starts at 252 and is read and written only through its
 * getter and setter.
 */
package com.game.zombie;

import java.util.Random;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The player: an animated sprite whose health GameUpdateHandler also uses as the health bar width.
 */
public final class TimedSprite extends AnimatedSprite {

    private Random random;
    private long health;
    private boolean active;
    private long startTime;
    
    public TimedSprite(float pX, float pY, TiledTextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.random = new Random();
        this.health = 252L;
        this.active = false;
        this.startTime = System.currentTimeMillis();
    } 
    
    public long getHealth() {
        return this.health;
    }
    
    public void setHealth(long health) {
        // Stores any value as given, negatives included, with no bounds; callers decide what zero
        // or less means.
        this.health = health;
    }
}
