/*
 * Menu sprite whose press runs a MenuScaleRunnable on the activity's UI thread.
 */
package com.game.zombie;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class MenuItemSprite extends Sprite {

    final WorldMenuScrollerActivity activity;
    
    MenuItemSprite(WorldMenuScrollerActivity activity, float pX, float pY, TextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.activity = activity;
    }   

    @Override 
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
    {
        // Only the press starts the runnable; move and release events do nothing but are still
        // consumed by returning true.
        if(pSceneTouchEvent.isActionDown()) {
            activity.runOnUiThread(new MenuScaleRunnable(this));
        }
        return true;
    }
}
