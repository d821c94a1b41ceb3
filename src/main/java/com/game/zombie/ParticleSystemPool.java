/*
 * Reuses particle systems that share one texture region, each built with its own circle-outline
 * emitter and attached to the main scene's last child when first created. obtainSystemAt resets a
 * pooled system, turns updates and drawing on, moves its emitter's centre to the given point and
 * resumes spawning; recycleSystem reverses these steps and hands the system back. Calls to the
 * base pool go through the same paths, under the pool's lock.
 */
package com.game.zombie;

import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.anddev.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.pool.GenericPool;

public final class ParticleSystemPool extends GenericPool {
  private TextureRegion textureRegion;
  protected final ParticlyActivity activity;

  public ParticleSystemPool(final TextureRegion pTextureRegion, ParticlyActivity act) {
    if(pTextureRegion == null) {
      throw new IllegalArgumentException("The texture region must not be NULL");
    }
    
    this.textureRegion = pTextureRegion;
    this.activity = act;
  }

  private ParticleSystem obtainSystem() {
    synchronized (this) {
      ParticleSystem shape = (ParticleSystem) super.obtainPoolItem();
      shape.reset();
      return shape;
      
    }
  }

  public final ParticleSystem obtainSystemAt(float x, float y) {

    ParticleSystem shape = obtainSystem();
    shape.setIgnoreUpdate(false);
    shape.setVisible(true);
    ((BaseParticleEmitter)(shape.getParticleEmitter())).setCenter(x , y );
    shape.setParticlesSpawnEnabled(true);
    return shape;
  }

  public final void recycleSystem(ParticleSystem pParticleSystem) {
    synchronized (this) {
      // Spawning stops before the system is hidden and parked at (-10, -10), so it adds no
      // particles while pooled.
      pParticleSystem.setParticlesSpawnEnabled(false);
      pParticleSystem.setVisible(false);
      pParticleSystem.setPosition(-10, -10);
      pParticleSystem.setIgnoreUpdate(true);
      super.recyclePoolItem(pParticleSystem);
    }
  }

  @Override
  public final Object obtainPoolItem() {
    return obtainSystem();
  }

  @Override
  protected final Object onAllocatePoolItem() {
    // The arguments are the system's own emitter, so that setting its centre in obtainSystemAt
    // moves no other system, a spawn rate of 15 to 20 per second, a maximum of 50 particles, and
    // the shared region.
    final ParticleSystem particleSystem = new ParticleSystem(new CircleOutlineParticleEmitter(0, 0, .5f),15,20,50, this.textureRegion);
    this.activity.mainScene.getLastChild().attachChild(particleSystem);
    return particleSystem;
  }

  @Override
  public final void recyclePoolItem(final Object pItem) {
    recycleSystem((ParticleSystem)pItem);
  }
}
