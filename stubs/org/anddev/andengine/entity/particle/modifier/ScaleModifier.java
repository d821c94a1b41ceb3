// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

/**
 * Scales a particle from one factor to another between two moments of its life.
 */
public class ScaleModifier extends BaseSpanParticleModifier {

	private final float mFromScale;
	private final float mToScale;

	public ScaleModifier(final float pFromScale, final float pToScale, final float pFromTime, final float pToTime) {
		super(pFromTime, pToTime);
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
	}

	@Override
	protected void onSetPercentage(final Particle pParticle, final float pPercentage) {
		pParticle.setScale(this.mFromScale + (this.mToScale - this.mFromScale) * pPercentage);
	}
}
