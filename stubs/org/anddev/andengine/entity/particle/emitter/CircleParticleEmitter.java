// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.particle.emitter;

/**
 * Particles appear anywhere inside a circle about the centre, evenly over its area.
 */
public class CircleParticleEmitter extends BaseParticleEmitter {

	private final float mRadius;

	public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
		super(pCenterX, pCenterY);
		this.mRadius = pRadius;
	}

	@Override
	public void getPositionOffset(final float[] pOffset) {
		final double angle = Math.random() * 2 * Math.PI;
		final double distance = this.mRadius * Math.sqrt(Math.random());
		pOffset[0] = this.mCenterX + (float) (distance * Math.cos(angle));
		pOffset[1] = this.mCenterY + (float) (distance * Math.sin(angle));
	}
}
