package com.game.zombie;

import org.anddev.andengine.entity.scene.Scene;

final class SlowMotionScene extends Scene {
    final ParticlyActivity activity;

    SlowMotionScene(ParticlyActivity owner) {
        // Creates the scene with 3 layers.
        super(3);
        this.activity = owner;
    }

    // While the bonus is active the scene runs at a tenth of normal speed.
    @Override
    protected final void onManagedUpdate(final float pSecondsElapsed) {
        if (ParticlyActivity.bonusActive) {
            // At a tenth of the elapsed time, e.g. a 0.016 s frame advances children by 0.0016 s.
            super.onManagedUpdate(pSecondsElapsed * 0.1f);
        }
        else {
            super.onManagedUpdate(pSecondsElapsed);
        }
    }
}
