// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

/**
 * Changes a particle's red, green and blue, each from its start to its end (given as pairs), between
 * two moments of its life.
 */
public class ColorModifier extends BaseSpanParticleModifier {

	private final float mFromRed;
	private final float mToRed;
	private final float mFromGreen;
	private final float mToGreen;
	private final float mFromBlue;
	private final float mToBlue;

	public ColorModifier(final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen,
			final float pFromBlue, final float pToBlue, final float pFromTime, final float pToTime) {
		super(pFromTime, pToTime);
		this.mFromRed = pFromRed;
		this.mToRed = pToRed;
		this.mFromGreen = pFromGreen;
		this.mToGreen = pToGreen;
		this.mFromBlue = pFromBlue;
		this.mToBlue = pToBlue;
	}

	@Override
	protected void onSetPercentage(final Particle pParticle, final float pPercentage) {
		pParticle.setColor(this.mFromRed + (this.mToRed - this.mFromRed) * pPercentage,
				this.mFromGreen + (this.mToGreen - this.mFromGreen) * pPercentage,
				this.mFromBlue + (this.mToBlue - this.mFromBlue) * pPercentage);
	}
}
