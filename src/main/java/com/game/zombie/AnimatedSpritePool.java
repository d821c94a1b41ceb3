/*
 * Reuses animated sprites drawn from one tiled texture region, so they can be shown and hidden
 * without building new ones. obtain resets a pooled sprite, turns updates and drawing back on and
 * places it, while recycle hides it, parks it at (-200, -200) and stops its updates. The base
 * pool's obtain and recycle calls are routed through these same steps, and each runs under the
 * pool's lock.
 */
package com.game.zombie;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.pool.GenericPool;

public final class AnimatedSpritePool extends GenericPool {
  private TiledTextureRegion textureRegion;
  protected final ParticlyActivity activity;
  
  
  public AnimatedSpritePool(final TiledTextureRegion tiledTextureRegion, ParticlyActivity act) {
    if(tiledTextureRegion == null) {
      throw new IllegalArgumentException("The texture region must not be NULL");
    }
    
    this.textureRegion = tiledTextureRegion;
    this.activity = act;
  }

  private AnimatedSprite obtainSprite() {
    synchronized (this) {
      AnimatedSprite shape = (AnimatedSprite) super.obtainPoolItem();
      shape.reset();
      return shape;
    }
  }

  public final AnimatedSprite obtain(float x, float y) {

    AnimatedSprite shape = obtainSprite();
    shape.setIgnoreUpdate(false);
    shape.setVisible(true);
    shape.setPosition(x, y);
    return shape;
  }

  
  
  
  public final void recycle(AnimatedSprite pAnimatedSprite) {
    synchronized (this) {
      pAnimatedSprite.setVisible(false);
      pAnimatedSprite.setPosition(-200, -200);
      pAnimatedSprite.setIgnoreUpdate(true);
      super.recyclePoolItem(pAnimatedSprite);
    }
  }
  

  @Override
  public final Object obtainPoolItem() {
    return obtainSprite();
  }

  @Override
  protected final Object onAllocatePoolItem() {
    // Each sprite gets its own clone of the region, so one sprite's current tile does not change
    // another's. The sprite is attached to the main scene's last child once, here, and stays
    // attached while it is pooled.
    AnimatedSprite sprite = new AnimatedSprite(0,0, textureRegion.clone());
    sprite.setCullingEnabled(true);
    activity.mainScene.getLastChild().attachChild(sprite);
    return sprite;
  }

  @Override
  public final void recyclePoolItem(Object pItem) {
    recycle((AnimatedSprite)pItem);
  }
}
