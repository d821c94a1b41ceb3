/*
 * Per-frame hook registered with the engine. Each onUpdate reads the player and camera positions
 * from the shared activity and writes them to the arm, the background and the current gun, and
 * between those steps it runs the activity's sword and rocket hit checks. reset does nothing.
 */
package com.game.zombie;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/**
 * Per-frame update that keeps the arm, background and gun in step with the player and checks
 * sword and rocket hits.
 */
final class ActivityUpdateHandler implements IUpdateHandler {
    final ParticlyActivity activity;

    ActivityUpdateHandler(ParticlyActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void onUpdate(final float n) {
        // The arm sits at a fixed offset of 17 right and 39 down from the player's origin.
        this.activity.armSprite.setPosition(17.0f + this.activity.player.getX(), 39.0f + this.activity.player.getY());
        this.activity.background.setOffset(this.activity.gameCamera.getCenterX(), this.activity.gameCamera.getCenterY());
        ParticlyActivity.checkSwordHits(this.activity);
        ParticlyActivity.checkRocketHits(this.activity);
        // Skips gun placement while guns is empty.
        if (this.activity.guns.size() > 0) {
            // The gun's x offset comes from getOffsetX when facing right and from getPivotX when
            // facing left, while y always adds getPivotY. gunIndex must be a valid index into guns
            // here.
            if (this.activity.facingRight) {
                this.activity.guns.get(this.activity.gunIndex).setPosition(this.activity.player.getX() + this.activity.guns.get(this.activity.gunIndex).getOffsetX(), this.activity.player.getY() + this.activity.guns.get(this.activity.gunIndex).getPivotY());
            }
            else {
                this.activity.guns.get(this.activity.gunIndex).setPosition(this.activity.player.getX() + this.activity.guns.get(this.activity.gunIndex).getPivotX(), this.activity.player.getY() + this.activity.guns.get(this.activity.gunIndex).getPivotY());
            }
        }
    }

    @Override
    public final void reset() {
    }
}
