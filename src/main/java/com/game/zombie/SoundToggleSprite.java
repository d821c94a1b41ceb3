/*
 * Animated sprite at (730, 55) that queues a SoundToggleRunnable on the activity's UI thread when
 * a touch is released, not pressed; every touch action returns true, so the event is claimed
 * either way.
 */
package com.game.zombie;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

final class SoundToggleSprite extends AnimatedSprite {
  final ParticlyActivity activity;

  SoundToggleSprite(ParticlyActivity activity, TiledTextureRegion tiledTextureRegion) {
    super(730, 55f, tiledTextureRegion);
    this.activity = activity;
  }

  @Override
  public final boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    if (touchEvent.isActionUp()) {
      this.activity.runOnUiThread(new SoundToggleRunnable(this));
    }
    return true;
  }
  
}
