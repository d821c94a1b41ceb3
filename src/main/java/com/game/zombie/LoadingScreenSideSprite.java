/*
 * Sprite at x = -200 with a caller-given y that, on a touch-down, hands a
 * LoadingScreenSideRunnable for itself to the screen's UI thread; every touch returns true, so the
 * event is claimed either way.
 */
package com.game.zombie;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class LoadingScreenSideSprite extends Sprite {
  final LoadingScreen screen;

  LoadingScreenSideSprite(LoadingScreen loadscreen, float y, TextureRegion textureregion) {
    super(-200, y,  textureregion);
    screen = loadscreen;
  }

  @Override
  public final boolean onAreaTouched(TouchEvent touchevent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    if (touchevent.isActionDown()) {
      this.screen.runOnUiThread(new LoadingScreenSideRunnable(this));
    }
    return true;
  }
}
