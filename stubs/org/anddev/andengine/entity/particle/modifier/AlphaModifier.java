// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

/**
 * Fades a particle's alpha from one value to another between two moments of its life.
 */
public class AlphaModifier extends BaseSpanParticleModifier {

	private final float mFromAlpha;
	private final float mToAlpha;

	public AlphaModifier(final float pFromAlpha, final float pToAlpha, final float pFromTime, final float pToTime) {
		super(pFromTime, pToTime);
		this.mFromAlpha = pFromAlpha;
		this.mToAlpha = pToAlpha;
	}

	@Override
	protected void onSetPercentage(final Particle pParticle, final float pPercentage) {
		pParticle.setAlpha(this.mFromAlpha + (this.mToAlpha - this.mFromAlpha) * pPercentage);
	}
}
