// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

/**
 * Gives each new particle a velocity picked at random within the x and y ranges.
 */
public class VelocityInitializer implements IParticleInitializer {

	private final float mMinVelocityX;
	private final float mMaxVelocityX;
	private final float mMinVelocityY;
	private final float mMaxVelocityY;

	public VelocityInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY,
			final float pMaxVelocityY) {
		this.mMinVelocityX = pMinVelocityX;
		this.mMaxVelocityX = pMaxVelocityX;
		this.mMinVelocityY = pMinVelocityY;
		this.mMaxVelocityY = pMaxVelocityY;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		pParticle.getPhysicsHandler().setVelocityX(Particle.random(this.mMinVelocityX, this.mMaxVelocityX));
		pParticle.getPhysicsHandler().setVelocityY(Particle.random(this.mMinVelocityY, this.mMaxVelocityY));
	}
}
