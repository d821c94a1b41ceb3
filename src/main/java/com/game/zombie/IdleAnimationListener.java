/*
 * When any animation it listens to ends, restarts the player's looping animation with
 * ParticlyActivity.delayTimes, whichever sprite finished.
 */
package com.game.zombie;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

final class IdleAnimationListener implements AnimatedSprite.IAnimationListener {

    final CollisionSoundListener listener;
    
    IdleAnimationListener(CollisionSoundListener listener) {
        this.listener = listener;
    }
    
    @Override 
    public void onAnimationEnd(AnimatedSprite sprite) {
        listener.activity.player.animate(ParticlyActivity.delayTimes,true);
    }
        
}
