/*
 * Sprite at (672, 352) on the loading screen that, on a touch-down, hands a
 * LoadingScreenExitRunnable for itself to the screen's UI thread; it returns true for every touch
 * action, so it claims the event even when nothing is queued.
 */
package com.game.zombie;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class LoadingScreenExitSprite extends Sprite {
  final LoadingScreen screen;

  LoadingScreenExitSprite(LoadingScreen loadingscreen, TextureRegion textureregion) {
    super(672, 352, textureregion);
    screen = loadingscreen;
  }

  @Override
  public final boolean onAreaTouched(TouchEvent touchevent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

    if (touchevent.isActionDown()) {
      screen.runOnUiThread(new LoadingScreenExitRunnable(this));
    }
    return true;
  }
}
