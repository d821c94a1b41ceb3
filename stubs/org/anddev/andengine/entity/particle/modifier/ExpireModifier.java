// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

/**
 * Ends a particle once it has lived the given number of seconds. It keeps no state of its own, so
 * one instance may serve many particle systems.
 */
public class ExpireModifier implements IParticleModifier {

	private final float mLifeTime;

	public ExpireModifier(final float pLifeTime) {
		this.mLifeTime = pLifeTime;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
		if (pParticle.getLifeTime() >= this.mLifeTime) {
			pParticle.setDead(true);
		}
	}
}
