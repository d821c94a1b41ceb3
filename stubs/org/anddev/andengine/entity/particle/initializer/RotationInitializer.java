// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

/**
 * Turns each new particle to an angle (degrees) picked at random between the two bounds.
 */
public class RotationInitializer implements IParticleInitializer {

	private final float mMinRotation;
	private final float mMaxRotation;

	public RotationInitializer(final float pMinRotation, final float pMaxRotation) {
		this.mMinRotation = pMinRotation;
		this.mMaxRotation = pMaxRotation;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		pParticle.setRotation(Particle.random(this.mMinRotation, this.mMaxRotation));
	}
}
