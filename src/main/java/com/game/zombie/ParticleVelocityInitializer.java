/*
 * Gives each new particle a velocity pointing away from the emitter centre, 55 times its offset,
 * so particles burst outward.
 */
package com.game.zombie;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;

final class ParticleVelocityInitializer implements IParticleInitializer {

    final ParticlyActivity activity;
    private final BaseParticleEmitter emitter;

    ParticleVelocityInitializer(ParticlyActivity activity, BaseParticleEmitter emitter) {
        this.activity = activity;
        this.emitter = emitter;
    }

    @Override
    public void onInitializeParticle(Particle pParticle) {
        // A particle 2 px right of and 1 px above the centre gets (110, -55), and one spawned
        // exactly at the centre stays still.
        pParticle.getPhysicsHandler().setVelocityX((pParticle.getX() - emitter.getCenterX()) * 55);
        pParticle.getPhysicsHandler().setVelocityY((pParticle.getY() - emitter.getCenterY()) * 55);
    }
}
