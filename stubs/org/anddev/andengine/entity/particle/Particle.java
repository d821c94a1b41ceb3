// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.particle;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * One particle of a particle system: a sprite that knows how long it has lived, whether it is
 * dead, and moves by its physics handler's velocity and acceleration.
 */
public class Particle extends Sprite {

	private final PhysicsHandler mPhysicsHandler = new PhysicsHandler();
	private float mLifeTime;
	private float mPreviousLifeTime;
	private boolean mDead;

	public Particle(final float pX, final float pY, final TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	public PhysicsHandler getPhysicsHandler() {
		return this.mPhysicsHandler;
	}

	/** Seconds since the particle appeared. */
	public float getLifeTime() {
		return this.mLifeTime;
	}

	/** The life time before the last update. */
	public float getPreviousLifeTime() {
		return this.mPreviousLifeTime;
	}

	public boolean isDead() {
		return this.mDead;
	}

	public void setDead(final boolean pDead) {
		this.mDead = pDead;
	}

	/** Ages the particle and moves it by its velocity, which its acceleration changes. */
	void onUpdateParticle(final float pSecondsElapsed) {
		this.mPreviousLifeTime = this.mLifeTime;
		this.mLifeTime += pSecondsElapsed;
		final PhysicsHandler physics = this.mPhysicsHandler;
		physics.mVelocityX += physics.mAccelerationX * pSecondsElapsed;
		physics.mVelocityY += physics.mAccelerationY * pSecondsElapsed;
		if (physics.mVelocityX != 0 || physics.mVelocityY != 0) {
			this.setPosition(this.getX() + physics.mVelocityX * pSecondsElapsed, this.getY() + physics.mVelocityY * pSecondsElapsed);
		}
	}

	/** A value picked at random between the two bounds (in either order). */
	public static float random(final float pMin, final float pMax) {
		return pMin + (float) Math.random() * (pMax - pMin);
	}

	/** A particle's velocity and acceleration, in pixels per second (per second). */
	public static class PhysicsHandler {
		private float mVelocityX;
		private float mVelocityY;
		private float mAccelerationX;
		private float mAccelerationY;

		public void setVelocityX(final float pVelocityX) {
			this.mVelocityX = pVelocityX;
		}

		public void setVelocityY(final float pVelocityY) {
			this.mVelocityY = pVelocityY;
		}

		public void setAccelerationX(final float pAccelerationX) {
			this.mAccelerationX = pAccelerationX;
		}

		public void setAccelerationY(final float pAccelerationY) {
			this.mAccelerationY = pAccelerationY;
		}
	}
}
