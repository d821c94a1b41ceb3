/*
 * Gives each new particle a starting velocity away from its emitter's centre, 12 times its offset,
 * which is the outward drift the glow effect uses.
 */
package com.game.zombie;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;

//--------------------------------------
//Creates particles that move outwards from the center of the emitter
//--------------------------------------

final class SpreadInitializer implements IParticleInitializer
{
	private final CircleOutlineParticleEmitter emitter;
	
	SpreadInitializer(CircleOutlineParticleEmitter emitterIn)
	{
		this.emitter = emitterIn;
	}

	@Override
	public final void onInitializeParticle(Particle particle) {
		// A particle at offset (0.7, 0) from the centre gets velocity (8.4, 0).
		particle.getPhysicsHandler().setVelocityX((particle.getX() - this.emitter.getCenterX()) * 12);
		particle.getPhysicsHandler().setVelocityY((particle.getY() - this.emitter.getCenterY()) * 12);
	}
}
