/*
 * Ties a Box2D body to a sprite the player drags. setPosition stores the pixel position and, while
 * a mouse joint is set, moves the joint target and the body to the sprite's center in meters, then
 * zeroes their motion. setBody must be called before or with setMouseJoint, since only the joint
 * is null-checked.
 */
package com.game.zombie;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public final class DraggableSprite extends Sprite {

	/**
	 * Creates a sprite at these coordinates.
	 */
	public DraggableSprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public final void setMouseJoint(MouseJoint mouseJoint) {
		this.mouseJoint = mouseJoint;
	}

	public final void setBody(Body body) {
		this.body = body;
	}

	// ===========================================================
	// Methods for Superclass
	// ===========================================================

	// While a mouse joint is attached, the body follows the sprite's center.
	@Override
	public final void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;

		if (this.mouseJoint != null) {
			// Example: a 64x64 sprite at (100, 50) has its center at (132, 82) pixels, and each of
			// these is divided by the default pixel-to-meter ratio.
			final Vector2 vec = Vector2Pool.obtain((this.mX + this.mWidth / 2)
					/ PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, (this.mY + this.mHeight / 2)
					/ PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
			this.mouseJoint.setTarget(vec);
			// Moving the body itself puts it at the target at once, with its angle reset to 0.
			this.body.setTransform(vec, 0f);
			Vector2Pool.recycle(vec);

			// With both velocities at zero, the next physics step starts from rest.
			final Vector2 vel = Vector2Pool.obtain(0, 0);
			this.body.setLinearVelocity(vel);
			Vector2Pool.recycle(vel);
			this.body.setAngularVelocity(0f);
		}
	}

	// ===========================================================
	// Fields
	// ===========================================================

	private MouseJoint mouseJoint = null;
	private Body body;

}
