// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.scene.background;

/**
 * A parallax background whose parallax value grows by its speed each second.
 */
public class AutoParallaxBackground extends ParallaxBackground {

	private final float mParallaxChangePerSecond;

	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		this.mParallaxValue += this.mParallaxChangePerSecond * pSecondsElapsed;
	}

}
