/*
 * 800×480 bound camera that can jitter for half a second. shake records the current centre and
 * starts the timer. Each update then offsets the centre at random until the time runs out, and the
 * recorded centre is restored.
 */
package com.game.zombie;

import org.anddev.andengine.engine.camera.BoundCamera;

public final class ShakeCamera extends BoundCamera {

    float shakeTimer;
    float shakeDuration;
    float shakeIntensity;
    float baseCenterX;
    float baseCenterY;
    boolean shaking = false;
    
	public ShakeCamera() {
		super(0, 0, 800, 480);
	}
	
	public void shake(float intensity) {
            shaking = true;
            shakeDuration = 0.5f;
            shakeIntensity = intensity;

            shakeTimer = 0;

            // Calling shake mid-shake records the already offset centre, so the camera returns
            // there instead of to the earlier position.
            baseCenterX = getCenterX();
            baseCenterY = getCenterY();
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
            super.onUpdate(pSecondsElapsed);

            if (shaking) {
                shakeTimer+=pSecondsElapsed;

                if (shakeTimer>shakeDuration) {
                    shaking = false;
                    shakeTimer = 0;

                    super.setCenter(baseCenterX, baseCenterY);
                } else {
                    int xdir = Math.random()<0.5?-1:1;
                    int ydir = Math.random()<0.5?-1:1;

                    // Math.random() is below 1, so each offset is under the intensity: 10 gives up
                    // to just under 10 px either way on each axis.
                    final float xShake = (float) (Math.random() * shakeIntensity * xdir);
                    final float yShake = (float) (Math.random() * shakeIntensity * ydir);

                    super.setCenter(baseCenterX + xShake, baseCenterY + yShake);
                }
            }
	} 
}
