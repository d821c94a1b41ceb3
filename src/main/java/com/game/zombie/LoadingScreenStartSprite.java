/*
 * Play sprite starting at (-200, 250) that queues a LoadingScreenStartRunnable on the screen's UI
 * thread when touched.
 */
package com.game.zombie;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class LoadingScreenStartSprite extends Sprite {
  final LoadingScreen screen;

  LoadingScreenStartSprite(LoadingScreen loadscreen, TextureRegion textureregion) {
    super(-200, 250, textureregion);
    screen = loadscreen;
  }

  @Override
  public final boolean onAreaTouched(TouchEvent touchevent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

    // Only a touch-down counts, and only while resourcesLoaded is false and gameReady is true;
    // once resourcesLoaded is true, further touches queue nothing, though every touch still
    // returns true.
    if ((touchevent.isActionDown()) && (!this.screen.resourcesLoaded) && (this.screen.gameReady)) {
      this.screen.runOnUiThread(new LoadingScreenStartRunnable(this));
    }
    return true;
  }
}
