// Stand-in for the engine's interface of this name, written from this project's calls.
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

/**
 * Sets up each new particle of a particle system once, when it appears.
 */
public interface IParticleInitializer {

	void onInitializeParticle(Particle pParticle);
}
