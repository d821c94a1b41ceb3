/*
 * Gives each new particle a starting velocity that points away from its emitter's centre, 20 times
 * the particle's offset from that centre, so particles born on a circle outline fly outward like a
 * burst.
 */
package com.game.zombie;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;

//--------------------------------------
//Creates particles that move outwards from the center of the emitter
//--------------------------------------

final class BurstInitializer implements IParticleInitializer
{
	private final CircleOutlineParticleEmitter emitter;
	
	BurstInitializer(CircleOutlineParticleEmitter emitterIn)
	{
		this.emitter = emitterIn;
	}

	@Override
	public final void onInitializeParticle(Particle particle) {
		// Speed grows with distance from the centre: a particle 0.5 right of centre gets x
		// velocity 10.
		particle.getPhysicsHandler().setVelocityX((particle.getX() - this.emitter.getCenterX()) * 20);
		particle.getPhysicsHandler().setVelocityY((particle.getY() - this.emitter.getCenterY()) * 20);
	}
}
