/*
 * Timer callback that, when its timer fires, returns its particle system to the shared
 * particleFactory pool and then unregisters the firing timer handler from the engine, so the
 * handler is not updated again.
 */
package com.game.zombie;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.particle.ParticleSystem;

final class ParticleTimerCallback implements ITimerCallback {
  final ParticlyActivity activity;
  private final ParticleSystem system;
  
  ParticleTimerCallback(ParticlyActivity particlyactivity, ParticleSystem particlesystem) {
    activity = particlyactivity;
    system = particlesystem;
  }

  @Override
  public final void onTimePassed(TimerHandler timerhandler) {
    ParticlyActivity.particleFactory.recycleSystem(system);
    activity.mEngine.unregisterUpdateHandler(timerhandler);
  }
}
