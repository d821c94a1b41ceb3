/*
 * Physics world whose update steps Box2D by at most 1/16 s, while queued runnables and physics
 * connectors still get the full elapsed time.
 */
package com.game.zombie;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public final class CappedStepPhysicsWorld extends PhysicsWorld {

	private final float maxStep;

	public CappedStepPhysicsWorld(Vector2 vector2) {
		super(vector2, true);

		maxStep = 1 / 16f;
	}

	@Override
	public final void onUpdate(float pSecondsElapsed) {
		this.mRunnableHandler.onUpdate(pSecondsElapsed);

		// For example, a 0.1 s frame steps 0.0625 s, and a 0.02 s frame steps 0.02 s.
		float step = Math.min(pSecondsElapsed, maxStep);

		this.mWorld.step(step, this.mVelocityIterations, this.mPositionIterations);

		this.mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}

}
