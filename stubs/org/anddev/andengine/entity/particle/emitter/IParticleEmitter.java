// Stand-in for the engine's interface of this name, written from this project's calls.
package org.anddev.andengine.entity.particle.emitter;

/**
 * Says where a particle system's next particle appears.
 */
public interface IParticleEmitter {

	/** Writes the next particle's x and y into pOffset[0] and pOffset[1]. */
	void getPositionOffset(float[] pOffset);
}
