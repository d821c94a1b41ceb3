// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

/**
 * Gives each new particle an acceleration: a fixed one, or one picked at random within the x and
 * y ranges.
 */
public class AccelerationInitializer implements IParticleInitializer {

	private final float mMinAccelerationX;
	private final float mMaxAccelerationX;
	private final float mMinAccelerationY;
	private final float mMaxAccelerationY;

	public AccelerationInitializer(final float pAccelerationX, final float pAccelerationY) {
		this(pAccelerationX, pAccelerationX, pAccelerationY, pAccelerationY);
	}

	public AccelerationInitializer(final float pMinAccelerationX, final float pMaxAccelerationX,
			final float pMinAccelerationY, final float pMaxAccelerationY) {
		this.mMinAccelerationX = pMinAccelerationX;
		this.mMaxAccelerationX = pMaxAccelerationX;
		this.mMinAccelerationY = pMinAccelerationY;
		this.mMaxAccelerationY = pMaxAccelerationY;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		pParticle.getPhysicsHandler().setAccelerationX(Particle.random(this.mMinAccelerationX, this.mMaxAccelerationX));
		pParticle.getPhysicsHandler().setAccelerationY(Particle.random(this.mMinAccelerationY, this.mMaxAccelerationY));
	}
}
