package com.game.zombie;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A weapon in the player's hand, the sword and the bomb too: ammo, damage, cooldown between shots,
 * swing angle, muzzle points and offsets from the player, which the caller drives through getters
 * and setters. It starts at (-200, -200) until it is positioned.
 */
public final class MovingSprite extends Sprite
{
	private long ammo = 25;
	private long maxAmmo = 25;
	private float radius = 10.0F;
	private float offsetX = 0.0F;
	
	private float pivotY = 0.0F;
	
	private float pivotX = 0.0F;
	private long cooldown = 100;
	private float damage = 20.0F;
	private float baseDamage = 20.0F;
	private float targetX = 0.0F;
	private float velocityX = 0.0F;
	
	private float targetY = 0.0F;
	private float velocityY = 0.0F;
	
	private boolean ejectsShells = true;
	
	
	public MovingSprite(TextureRegion tr)
	{
		super(-200.0f, -200.0f, tr);
	}
	
	public final void doubleDamage(){
		// The doubling builds on the current damage: 20 becomes 40, then 80 after a second call.
		// Only resetDamage() restores baseDamage.
		damage *= 2;
	}

	public final void setTargetX(float targetX) {
		this.targetX = targetX;
	}

	public final void setAmmo(long ammo) {
		this.ammo = ammo;
	}

	public final void setEjectsShells(boolean ejectsShells) {
		this.ejectsShells = ejectsShells;
	}

	public final long getAmmo() {
		return ammo;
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

	public final void setMaxAmmo(long maxAmmo) {
		this.maxAmmo = maxAmmo;
	}

	public final float getMuzzleRightY() {
		return targetY;
	}

	public final void setVelocityY(float velocityY) {
		this.velocityY = velocityY;
	}

	/**
	 * Takes a whole number. The value only becomes the damage on the next resetDamage().
	 */
	public final void setBaseDamage(long baseDamage) {
		this.baseDamage = baseDamage;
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

	public final void setDamage(float damage) {
		this.damage = damage;
	}

	public final float getPivotY() {
		return pivotY;
	}

	public final float getSwingAngle() {
		return radius;
	}

	public final float getDamage() {
		return damage;
	}

	public final boolean ejectsShells() {
		return ejectsShells;
	}
	
	/**
	 * Reloads ammo from maxAmmo. Both are 25 until they are set.
	 */
	public final void refillAmmo(){
		ammo = maxAmmo;
	}
	
	public final void resetDamage(){
		damage = baseDamage;
	}
}
