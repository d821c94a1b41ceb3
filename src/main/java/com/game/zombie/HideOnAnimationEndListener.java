/*
 * Animation listener that hides the activity's bloodSprite whenever an animation it is attached to
 * ends, whatever sprite the callback passes in.
 */
package com.game.zombie;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

final class HideOnAnimationEndListener implements AnimatedSprite.IAnimationListener {
    final ParticlyActivity activity;

    HideOnAnimationEndListener(ParticlyActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
        this.activity.bloodSprite.setVisible(false);
    }
}
