// Part of the stand-in for the engine: the type its classes of this kind share, written from this project's calls.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;

/**
 * Sets up each new particle, then changes it on every update of its life.
 */
public interface IParticleModifier extends IParticleInitializer {

	void onUpdateParticle(Particle pParticle);
}
