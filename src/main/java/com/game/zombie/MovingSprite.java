package com.game.zombie;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Sprite with movement state (speed, target, velocity, pivot, timer, cooldown) that the caller
 * drives through getters and setters. It starts at (-200, -200) until it is positioned.
 */
public final class MovingSprite extends Sprite
{
	private long timer = 25;
	private long timerReset = 25;
	private float radius = 10.0F;
	private float offsetX = 0.0F;
	
	private float pivotY = 0.0F;
	
	private float pivotX = 0.0F;
	private long cooldown = 100;
	private float speed = 20.0F;
	private float baseSpeed = 20.0F;
	private float targetX = 0.0F;
	private float velocityX = 0.0F;
	
	private float targetY = 0.0F;
	private float velocityY = 0.0F;
	
	private boolean active = true;
	
	
	public MovingSprite(TextureRegion tr)
	{
		super(-200.0f, -200.0f, tr);
	}
	
	public final void doubleSpeed(){
		// The doubling builds on the current speed: 20 becomes 40, then 80 after a second call.
		// Only resetSpeed() restores baseSpeed.
		speed *= 2;
	}

	public final void setTargetX(float targetX) {
		this.targetX = targetX;
	}

	public final void setTimer(long timer) {
		this.timer = timer;
	}

	public final void setActive(boolean active) {
		this.active = active;
	}

	public final long getTimer() {
		return timer;
	}

	public final void setTargetY(float targetY) {
		this.targetY = targetY;
	}

	public final void setCooldown(long cooldown) {
		this.cooldown = cooldown;
	}

	public final float getMuzzleRightX() {
		return targetX;
	}

	public final void setVelocityX(float velocityX) {
		this.velocityX = velocityX;
	}

	public final void setTimerReset(long timerReset) {
		this.timerReset = timerReset;
	}

	public final float getMuzzleRightY() {
		return targetY;
	}

	public final void setVelocityY(float velocityY) {
		this.velocityY = velocityY;
	}

	/**
	 * Takes a whole number. The value only becomes the speed on the next resetSpeed().
	 */
	public final void setBaseSpeed(long baseSpeed) {
		this.baseSpeed = baseSpeed;
	}

	public final float getMuzzleLeftX() {
		return velocityX;
	}

	public final void setOffsetX(float offsetX) {
		this.offsetX = offsetX;
	}

	public final float getMuzzleLeftY() {
		return velocityY;
	}

	public final void setPivotX(float pivotX) {
		this.pivotX = pivotX;
	}

	public final long getCooldown() {
		return cooldown;
	}

	public final void setPivotY(float pivotY) {
		this.pivotY = pivotY;
	}

	public final float getOffsetX() {
		return offsetX;
	}

	public final void setRadius(float radius) {
		this.radius = radius;
	}

	public final float getPivotX() {
		return pivotX;
	}

	public final void setSpeed(float speed) {
		this.speed = speed;
	}

	public final float getPivotY() {
		return pivotY;
	}

	public final float getSwingAngle() {
		return radius;
	}

	public final float getSpeed() {
		return speed;
	}

	public final boolean getActive() {
		return active;
	}
	
	/**
	 * Reloads timer from timerReset. Both are 25 until they are set.
	 */
	public final void resetTimer(){
		timer = timerReset;
	}
	
	public final void resetSpeed(){
		speed = baseSpeed;
	}
}
