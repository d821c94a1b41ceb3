/*
 * On-screen right button at x 105 that mirrors the left button. While gameState is 2, a press
 * starts the walk animation and sets movingRight and facingRight, and a release stops the
 * animation on frame 0 and clears movingRight.
 */
package com.game.zombie;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Touch control for moving right. It reacts only while activity.gameState is 2.
 */
final class RightButtonSprite extends Sprite {
    final ParticlyActivity activity;

    RightButtonSprite(ParticlyActivity owner, float yPos, TextureRegion textureRegion) {
        super(105.0f, yPos, textureRegion);
        this.activity = owner;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown() && this.activity.gameState == 2) {
            this.setScale(1.1f);
            // Flipping back happens only on a turn from left to right, so the player, the current
            // gun and the arm are un-flipped once per turn.
            if (!this.activity.facingRight) {
                this.activity.player.getTextureRegion().setFlippedHorizontal(false);
                this.activity.guns.get(this.activity.gunIndex).getTextureRegion().setFlippedHorizontal(false);
                this.activity.armSprite.getTextureRegion().setFlippedHorizontal(false);
            }
            this.activity.player.animate(100L);
            this.activity.movingRight = true;
            this.activity.facingRight = true;
        }
        else if (pSceneTouchEvent.isActionUp() && this.activity.gameState == 2) {
            this.activity.player.stopAnimation(0);
            this.activity.movingRight = false;
            this.setScale(1.0f);
        }
        // Returning false leaves the touch for other handlers.
        return false;
    }
}
