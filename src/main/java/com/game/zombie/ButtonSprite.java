/*
 * Button sprite at (5, 55) that, on a touch-down, queues a SceneStateRunnable holding itself on
 * the activity's UI thread; it returns true for every touch action, so the event counts as handled
 * even when nothing is queued.
 */
package com.game.zombie;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class ButtonSprite extends Sprite {
  final ParticlyActivity activity;

  ButtonSprite(ParticlyActivity particlyActivity, TextureRegion textureregion) {
    super(5f, 55f, textureregion);
    activity = particlyActivity;
  }
  
  @Override
  public final boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    
    if (touchEvent.isActionDown()) {
      activity.runOnUiThread(new SceneStateRunnable(this));
    }
    return true;
  }
}
