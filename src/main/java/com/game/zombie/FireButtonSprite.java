package com.game.zombie;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Fire control for the selected gun. Only a press in state 2 can shoot.
 */
final class FireButtonSprite extends Sprite {
    final ParticlyActivity activity;

    FireButtonSprite(ParticlyActivity owner, float yPos, TextureRegion textureRegion) {
        super(693.0f, yPos, textureRegion);
        this.activity = owner;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown() && this.activity.state == 2) {
            this.setScale(1.1f);
            // When a non-zero gun's timer count reaches 0 or less, it drops random debris, refills
            // ammo and reselects the gun. nextInt(34) yields 0..33, so debrisTypes needs at least
            // 34 entries.
            if (((MovingSprite)this.activity.movingSprites.get(this.activity.selectedGun)).getTimer() <= 0L && this.activity.selectedGun != 0) {
                this.activity.addDebris(this.activity.debrisTypes[this.activity.random.nextInt(34)]);
                this.activity.refillAmmo();
                this.activity.selectGun(this.activity.selectedGun);
            }
            // Shots are rate limited by soundBank. A refused press keeps the 1.1 scale and returns
            // false.
            if (!this.activity.soundBank.tryAcquire()) {
                return false;
            }
            if (((MovingSprite)this.activity.movingSprites.get(this.activity.selectedGun)).getActive()) {
                this.activity.showHitEffect();
            }
            if (ParticlyActivity.soundOn) {
                ParticlyActivity.gunSounds[this.activity.selectedGun].play();
            }
            // Gun 0 never counts down and clears the ammo text.
            if (this.activity.selectedGun == 0) {
                this.activity.fireBullet(this.activity.selectedGun);
                this.activity.ammoText.setText("");
            }
            else {
                // Other guns lose one per shot and show the new count, e.g. 5 becomes 4.
                this.activity.reloadGun();
                this.activity.fireBullet(this.activity.selectedGun);
                ((MovingSprite)this.activity.movingSprites.get(this.activity.selectedGun)).setTimer(((MovingSprite)this.activity.movingSprites.get(this.activity.selectedGun)).getTimer() - 1L);
                this.activity.ammoText.setText(((MovingSprite)this.activity.movingSprites.get(this.activity.selectedGun)).getTimer() + "");
            }
        }
        else if (pSceneTouchEvent.isActionUp()) {
            this.setScale(1.0f);
        }
        // Returns true to consume the touch, unlike the movement buttons.
        return true;
    }
}
