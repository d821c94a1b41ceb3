// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.particle.emitter;

/**
 * An emitter placed around a centre point, which can be moved.
 */
public abstract class BaseParticleEmitter implements IParticleEmitter {

	protected float mCenterX;
	protected float mCenterY;

	public BaseParticleEmitter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	public float getCenterX() {
		return this.mCenterX;
	}

	public float getCenterY() {
		return this.mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}
}
