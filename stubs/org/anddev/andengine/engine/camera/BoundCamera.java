// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.engine.camera;

/**
 * A camera that, while its bounds are enabled, keeps its view inside them (centred on them when
 * they are narrower than the view).
 */
public class BoundCamera extends Camera {

	private boolean mBoundsEnabled;
	private float mBoundsMinX, mBoundsMaxX, mBoundsMinY, mBoundsMaxY;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pBoundMinX, final float pBoundMaxX, final float pBoundMinY, final float pBoundMaxY) {
		this.mBoundsMinX = pBoundMinX;
		this.mBoundsMaxX = pBoundMaxX;
		this.mBoundsMinY = pBoundMinY;
		this.mBoundsMaxY = pBoundMaxY;
		this.setCenter(this.getCenterX(), this.getCenterY());
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		this.mBoundsEnabled = pBoundsEnabled;
		this.setCenter(this.getCenterX(), this.getCenterY());
	}

	public float getBoundsWidth() {
		return this.mBoundsMaxX - this.mBoundsMinX;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		if (this.mBoundsEnabled) {
			super.setCenter(limit(pCenterX, this.mBoundsMinX, this.mBoundsMaxX, this.getWidth()),
					limit(pCenterY, this.mBoundsMinY, this.mBoundsMaxY, this.getHeight()));
		} else {
			super.setCenter(pCenterX, pCenterY);
		}
	}

	private static float limit(final float pCenter, final float pMin, final float pMax, final float pSize) {
		if (pMax - pMin < pSize) {
			return (pMin + pMax) * 0.5f;
		}
		return Math.max(pMin + pSize * 0.5f, Math.min(pMax - pSize * 0.5f, pCenter));
	}

}
