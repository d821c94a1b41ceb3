// Part of the stand-in for the engine's modifiers: a shared base, written from this project's calls.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

/**
 * Works on a particle only between two moments of its life (seconds since it appeared): there
 * it sets the values that lie that far between their starts and ends. The step that crosses the
 * end sets the end values; outside the window it leaves the particle alone, so modifiers of the
 * same property with separate windows take turns.
 */
public abstract class BaseSpanParticleModifier implements IParticleModifier {

	private final float mFromTime;
	private final float mToTime;

	public BaseSpanParticleModifier(final float pFromTime, final float pToTime) {
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		if (this.mFromTime <= 0) {
			this.onSetPercentage(pParticle, this.mToTime <= 0 ? 1 : 0);
		}
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
		final float lifeTime = pParticle.getLifeTime();
		if (lifeTime < this.mFromTime || pParticle.getPreviousLifeTime() > this.mToTime) {
			return;
		}
		final float span = this.mToTime - this.mFromTime;
		this.onSetPercentage(pParticle, span <= 0 ? 1 : Math.min(1, (lifeTime - this.mFromTime) / span));
	}

	/** Sets the values that lie pPercentage (0 to 1) of the way from their starts to their ends. */
	protected abstract void onSetPercentage(Particle pParticle, float pPercentage);
}
