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
	private float swingAngle = 10.0F;
	private float offsetRightX = 0.0F;
	
	private float offsetY = 0.0F;
	
	private float offsetLeftX = 0.0F;
	private long cooldown = 100;
	private float damage = 20.0F;
	private float baseDamage = 20.0F;
	private float muzzleRightX = 0.0F;
	private float muzzleLeftX = 0.0F;
	
	private float muzzleRightY = 0.0F;
	private float muzzleLeftY = 0.0F;
	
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

	public final void setMuzzleRightX(float muzzleRightX) {
		this.muzzleRightX = muzzleRightX;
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

	public final void setMuzzleRightY(float muzzleRightY) {
		this.muzzleRightY = muzzleRightY;
	}

	public final void setCooldown(long cooldown) {
		this.cooldown = cooldown;
	}

	public final float getMuzzleRightX() {
		return muzzleRightX;
	}

	public final void setMuzzleLeftX(float muzzleLeftX) {
		this.muzzleLeftX = muzzleLeftX;
	}

	public final void setMaxAmmo(long maxAmmo) {
		this.maxAmmo = maxAmmo;
	}

	public final float getMuzzleRightY() {
		return muzzleRightY;
	}

	public final void setMuzzleLeftY(float muzzleLeftY) {
		this.muzzleLeftY = muzzleLeftY;
	}

	/**
	 * Takes a whole number. The value only becomes the damage on the next resetDamage().
	 */
	public final void setBaseDamage(long baseDamage) {
		this.baseDamage = baseDamage;
	}

	public final float getMuzzleLeftX() {
		return muzzleLeftX;
	}

	public final void setOffsetRightX(float offsetRightX) {
		this.offsetRightX = offsetRightX;
	}

	public final float getMuzzleLeftY() {
		return muzzleLeftY;
	}

	public final void setOffsetLeftX(float offsetLeftX) {
		this.offsetLeftX = offsetLeftX;
	}

	public final long getCooldown() {
		return cooldown;
	}

	public final void setOffsetY(float offsetY) {
		this.offsetY = offsetY;
	}

	public final float getOffsetRightX() {
		return offsetRightX;
	}

	public final void setSwingAngle(float swingAngle) {
		this.swingAngle = swingAngle;
	}

	public final float getOffsetLeftX() {
		return offsetLeftX;
	}

	public final void setDamage(float damage) {
		this.damage = damage;
	}

	public final float getOffsetY() {
		return offsetY;
	}

	public final float getSwingAngle() {
		return swingAngle;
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
