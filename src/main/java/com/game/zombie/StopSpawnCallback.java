/*
 * One-shot timer callback that turns off new particle spawning on its system and unregisters its
 * timer from the engine; particles already spawned are not removed here.
 */
package com.game.zombie;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.particle.ParticleSystem;

final class StopSpawnCallback implements ITimerCallback {

    final ParticlyActivity activity;
    private final ParticleSystem system;
    
    StopSpawnCallback(ParticlyActivity activity, ParticleSystem system) {
        this.activity = activity;
        this.system = system;
    }
    
    @Override
    public void onTimePassed(TimerHandler pTimerHandler)
    {
            system.setParticlesSpawnEnabled(false);

            activity.mEngine.unregisterUpdateHandler(pTimerHandler);
    }
}
