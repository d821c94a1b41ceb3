/*
 * On-screen left button at x 5 that starts and stops leftward walking through flags on the
 * activity. It flips the player, the current gun and the arm to face left when needed.
 */
package com.game.zombie;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Touch control for moving left. It reacts only while activity.gameState is 2.
 */
final class LeftButtonSprite extends Sprite {
    final ParticlyActivity activity;

    LeftButtonSprite(ParticlyActivity owner, float yPos, TextureRegion textureRegion) {
        super(5.0f, yPos, textureRegion);
        this.activity = owner;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown() && this.activity.gameState == 2) {
            this.setScale(1.1f);
            // Textures are flipped only on a turn from right to left, so holding or pressing left
            // again keeps them as they are.
            if (this.activity.facingRight) {
                this.activity.player.getTextureRegion().setFlippedHorizontal(true);
                this.activity.guns.get(this.activity.gunIndex).getTextureRegion().setFlippedHorizontal(true);
                this.activity.armSprite.getTextureRegion().setFlippedHorizontal(true);
            }
            this.activity.player.animate(100L);
            this.activity.movingLeft = true;
            this.activity.facingRight = false;
        }
        else if (pSceneTouchEvent.isActionUp() && this.activity.gameState == 2) {
            this.activity.player.stopAnimation(0);
            this.setScale(1.0f);
            this.activity.movingLeft = false;
        }
        // Returning false leaves the touch unconsumed for other handlers.
        return false;
    }
}
