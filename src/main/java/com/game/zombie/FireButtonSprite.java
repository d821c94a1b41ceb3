/*
 * On-screen fire button fixed at x 693. A press while gameState is 2 swaps out an empty non-zero
 * gun and asks the shared fireGate for permission. If granted, it ejects a shell if the gun does
 * so, plays that gun's shot sound and fires, and guns other than 0 also swing and spend one round.
 * A release restores the button's scale.
 */
package com.game.zombie;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class FireButtonSprite extends Sprite {
    final ParticlyActivity activity;

    FireButtonSprite(ParticlyActivity owner, float yPos, TextureRegion textureRegion) {
        super(693.0f, yPos, textureRegion);
        this.activity = owner;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown() && this.activity.gameState == 2) {
            this.setScale(1.1f);
            // When a non-zero gun's ammo reaches 0 or less, it shows a random phrase and
            // goes back to gun 0.
            if (this.activity.guns.get(this.activity.gunIndex).getAmmo() <= 0L && this.activity.gunIndex != 0) {
                // The ammo check runs before the gate, so an empty gun is swapped even when the
                // shot itself is then refused.
                ParticlyActivity.showPhrase(this.activity, this.activity.phrases[this.activity.random.nextInt(this.activity.phrases.length)]);
                ParticlyActivity.resetGunIndex(this.activity);
                this.activity.selectGun(this.activity.gunIndex);
            }
            // Shots are rate limited by fireGate. A refused press keeps the 1.1 scale and returns
            // false.
            if (!this.activity.fireGate.tryAcquire()) {
                return false;
            }
            if (this.activity.guns.get(this.activity.gunIndex).ejectsShells()) {
                ParticlyActivity.ejectShell(this.activity);
            }
            if (ParticlyActivity.soundOn) {
                // gunShotSounds is indexed by gunIndex, so it needs an entry for every gun.
                ParticlyActivity.gunShotSounds[this.activity.gunIndex].play();
            }
            // Gun 0 never spends ammo and shows an empty ammo label. Other guns lose one round per
            // shot: ammo 5 becomes 4, and the label reads 4.
            if (this.activity.gunIndex == 0) {
                ParticlyActivity.fireGun(this.activity, this.activity.gunIndex);
                this.activity.ammoText.setText("");
            }
            else {
                ParticlyActivity.swingGun(this.activity);
                ParticlyActivity.fireGun(this.activity, this.activity.gunIndex);
                this.activity.guns.get(this.activity.gunIndex).setAmmo(this.activity.guns.get(this.activity.gunIndex).getAmmo() - 1L);
                this.activity.ammoText.setText(this.activity.guns.get(this.activity.gunIndex).getAmmo() + "");
            }
        }
        else if (pSceneTouchEvent.isActionUp()) {
            this.setScale(1.0f);
        }
        return true;
    }
}
