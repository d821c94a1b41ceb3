// Stand-in for the engine's Box2D extension class of this name, written from this project's calls.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

/**
 * Ties a shape to a body: each update the shape takes the body's place (its top-left corner is the
 * body's centre in pixels less half the shape's size) and, if asked, the body's angle in degrees.
 */
public class PhysicsConnector implements IUpdateHandler {

	final IShape mShape;
	final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(final IShape pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		this.mShape = pShape;
		this.mBody = pBody;
		this.mUpdatePosition = pUpdatePosition;
		this.mUpdateRotation = pUpdateRotation;
	}

	public Body getBody() {
		return this.mBody;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mUpdatePosition) {
			final Vector2 position = this.mBody.getPosition();
			final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			this.mShape.setPosition(position.x * ratio - this.mShape.getWidth() * 0.5f,
					position.y * ratio - this.mShape.getHeight() * 0.5f);
		}
		if (this.mUpdateRotation) {
			this.mShape.setRotation(this.mBody.getAngle() * MathUtils.radiansToDegrees);
		}
	}

	@Override
	public void reset() {
	}

}
