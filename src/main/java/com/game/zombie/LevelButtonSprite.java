/*
 * A level-menu button sprite. A touch-down hands a LevelButtonPressRunnable to the activity's UI
 * thread, and the sprite reports every touch event it gets as handled.
 */
package com.game.zombie;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class LevelButtonSprite extends Sprite {
	
	
	LevelButtonSprite(LevelMenuScrollerActivity activity_, final float pX, final float pY, final TextureRegion tr){
		super(pX, pY, tr);
		activity = activity_;
	}
	

	@Override
	public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionDown()) {
			activity.runOnUiThread(new LevelButtonPressRunnable(this));
		}
		return true;
	}
	
	final LevelMenuScrollerActivity activity;

}
