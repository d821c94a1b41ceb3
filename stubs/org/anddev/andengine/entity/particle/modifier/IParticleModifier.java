// Stand-in for the engine's interface of this name, written from this project's calls.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;

/**
 * Sets up each new particle, then changes it on every update of its life.
 */
public interface IParticleModifier extends IParticleInitializer {

	void onUpdateParticle(Particle pParticle);
}
