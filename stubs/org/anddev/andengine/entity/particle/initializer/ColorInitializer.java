// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

/**
 * Tints each new particle with the given red, green and blue (0 to 1).
 */
public class ColorInitializer implements IParticleInitializer {

	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public ColorInitializer(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		pParticle.setColor(this.mRed, this.mGreen, this.mBlue);
	}
}
