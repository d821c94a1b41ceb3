// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.shape.IShape;

/**
 * The part of the scene that is shown, from (minX, minY) to (maxX, maxY). Each update it centres
 * on the shape it chases, if any, and updates its HUD.
 */
public class Camera {

	private float mMinX, mMaxX, mMinY, mMaxY;
	private HUD mHUD;
	private IShape mChaseShape;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mMinX = pX;
		this.mMaxX = pX + pWidth;
		this.mMinY = pY;
		this.mMaxY = pY + pHeight;
	}

	public float getMinX() {
		return this.mMinX;
	}

	public float getMaxX() {
		return this.mMaxX;
	}

	public float getMinY() {
		return this.mMinY;
	}

	public float getWidth() {
		return this.mMaxX - this.mMinX;
	}

	public float getHeight() {
		return this.mMaxY - this.mMinY;
	}

	public float getCenterX() {
		return (this.mMinX + this.mMaxX) * 0.5f;
	}

	public float getCenterY() {
		return (this.mMinY + this.mMaxY) * 0.5f;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		final float dX = pCenterX - this.getCenterX();
		final float dY = pCenterY - this.getCenterY();
		this.mMinX += dX;
		this.mMaxX += dX;
		this.mMinY += dY;
		this.mMaxY += dY;
	}

	public void offsetCenter(final float pX, final float pY) {
		this.setCenter(this.getCenterX() + pX, this.getCenterY() + pY);
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
	}

	public void setChaseShape(final IShape pChaseShape) {
		this.mChaseShape = pChaseShape;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (this.mChaseShape != null) {
			this.setCenter(this.mChaseShape.getX() + this.mChaseShape.getWidth() * 0.5f, this.mChaseShape.getY() + this.mChaseShape.getHeight() * 0.5f);
		}
		if (this.mHUD != null) {
			this.mHUD.onUpdate(pSecondsElapsed);
		}
	}

}
