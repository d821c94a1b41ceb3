// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.particle.emitter;

/**
 * Particles appear on the rim of a circle about the centre.
 */
public class CircleOutlineParticleEmitter extends BaseParticleEmitter {

	private final float mRadius;

	public CircleOutlineParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
		super(pCenterX, pCenterY);
		this.mRadius = pRadius;
	}

	@Override
	public void getPositionOffset(final float[] pOffset) {
		final double angle = Math.random() * 2 * Math.PI;
		pOffset[0] = this.mCenterX + (float) (this.mRadius * Math.cos(angle));
		pOffset[1] = this.mCenterY + (float) (this.mRadius * Math.sin(angle));
	}
}
