/*
 * Gives each new particle a starting velocity that points toward its emitter's centre, 5 times its
 * offset from that centre, so particles drift inward.
 */
package com.game.zombie;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;

//--------------------------------------
//Creates particles that move inwards towards the center of the emitter
//--------------------------------------

final class CenterPullInitializer implements IParticleInitializer
{
	private final CircleParticleEmitter emitter;
	
	CenterPullInitializer(CircleParticleEmitter emitterIn)
	{
		this.emitter = emitterIn;
	}

	@Override
	public final void onInitializeParticle(Particle particle) {
		// Centre minus position turns the sign inward: a particle 4 left of centre gets x velocity
		// 20.
		particle.getPhysicsHandler().setVelocityX((this.emitter.getCenterX() - particle.getX()) * 5);
		particle.getPhysicsHandler().setVelocityY((this.emitter.getCenterY() - particle.getY()) * 5);
	}
}
