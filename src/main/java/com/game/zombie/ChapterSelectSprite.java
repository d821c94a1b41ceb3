/*
 * Chapter tile on the world menu that records its chapter index in the activity's selectedChapter
 * when touched.
 */
package com.game.zombie;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class ChapterSelectSprite extends Sprite {

    final WorldMenuScrollerActivity activity;
    private final int chapterIndex;
    
    ChapterSelectSprite(WorldMenuScrollerActivity activity, float pX, float pY, TextureRegion pTextureRegion, int chapterIndex) {
        super(pX, pY, pTextureRegion);
        this.activity = activity;
        this.chapterIndex = chapterIndex;
    }   

    @Override 
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
    {
        // Runs on every touch event, not only on press, and returns false so the touch stays
        // unhandled and can reach other touch areas or the scene.
        activity.selectedChapter = chapterIndex; 
        return false;
    }
}
