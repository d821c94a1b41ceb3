// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.particle.emitter;

/**
 * Every particle appears at the centre point.
 */
public class PointParticleEmitter extends BaseParticleEmitter {

	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
		super(pCenterX, pCenterY);
	}

	@Override
	public void getPositionOffset(final float[] pOffset) {
		pOffset[0] = this.mCenterX;
		pOffset[1] = this.mCenterY;
	}
}
