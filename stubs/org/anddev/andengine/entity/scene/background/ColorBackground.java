// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.scene.background;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;

/**
 * A background of one colour.
 */
public class ColorBackground implements IBackground {

	private final float mRed, mGreen, mBlue;

	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	/** Nothing is drawn here: there is no GL surface. */
	public void onDraw(final GL10 pGL, final Camera pCamera) {
	}

}
