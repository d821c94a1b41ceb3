// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * A rectangle of mWidth x mHeight at mX/mY in its parent. Touch and collision tests use the box
 * that holds it once scaled about its scale centre and turned about its rotation centre (both the
 * middle unless set), in scene coordinates.
 */
public abstract class Shape extends Entity implements IShape {

	protected float mWidth, mHeight;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mRotationCenterX = this.mScaleCenterX = pWidth * 0.5f;
		this.mRotationCenterY = this.mScaleCenterY = pHeight * 0.5f;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	public void setWidth(final float pWidth) {
		this.mWidth = pWidth;
	}

	public float getWidthScaled() {
		return this.mWidth * this.mScaleX;
	}

	public float getHeightScaled() {
		return this.mHeight * this.mScaleY;
	}

	/** Nothing is drawn here, so the blend function has no effect. */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	/** Culling only skips drawing, and nothing is drawn here. */
	public void setCullingEnabled(final boolean pCullingEnabled) {
	}

	/** Not handled unless a subclass says so. */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] bounds = this.getSceneBounds();
		return pX >= bounds[0] && pX <= bounds[2] && pY >= bounds[1] && pY <= bounds[3];
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		return new float[] { pX - this.getParentSceneX() - this.mX, pY - this.getParentSceneY() - this.mY };
	}

	public boolean collidesWith(final IShape pOtherShape) {
		final float[] a = this.getSceneBounds();
		final float[] b = pOtherShape instanceof Shape ? ((Shape) pOtherShape).getSceneBounds()
				: new float[] { pOtherShape.getX(), pOtherShape.getY(), pOtherShape.getX() + pOtherShape.getWidth(), pOtherShape.getY() + pOtherShape.getHeight() };
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	/** {left, top, right, bottom} in scene coordinates. */
	protected float[] getSceneBounds() {
		final float originX = this.getParentSceneX() + this.mX + this.mRotationCenterX;
		final float originY = this.getParentSceneY() + this.mY + this.mRotationCenterY;
		final double angle = Math.toRadians(this.mRotation);
		final float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
		final float[] bounds = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (int corner = 0; corner < 4; corner++) {
			// The corner scaled about the scale centre, as seen from the rotation centre.
			final float x = this.mScaleCenterX + ((corner & 1) * this.mWidth - this.mScaleCenterX) * this.mScaleX - this.mRotationCenterX;
			final float y = this.mScaleCenterY + ((corner >> 1) * this.mHeight - this.mScaleCenterY) * this.mScaleY - this.mRotationCenterY;
			final float sceneX = originX + x * cos - y * sin;
			final float sceneY = originY + x * sin + y * cos;
			bounds[0] = Math.min(bounds[0], sceneX);
			bounds[1] = Math.min(bounds[1], sceneY);
			bounds[2] = Math.max(bounds[2], sceneX);
			bounds[3] = Math.max(bounds[3], sceneY);
		}
		return bounds;
	}

	private float getParentSceneX() {
		float x = 0;
		for (IEntity parent = this.getParent(); parent != null; parent = parent.getParent()) {
			x += parent.getX();
		}
		return x;
	}

	private float getParentSceneY() {
		float y = 0;
		for (IEntity parent = this.getParent(); parent != null; parent = parent.getParent()) {
			y += parent.getY();
		}
		return y;
	}

}
