// Stand-in for the engine's Box2D extension class of this name, written from this project's calls.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

/**
 * Builds fixture definitions, and bodies placed where a shape stands: the body's centre is the
 * shape's centre and its angle the shape's rotation, sizes turned from pixels to metres.
 */
public final class PhysicsFactory {

	private static final float RATIO = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

	private PhysicsFactory() {
	}

	/** Elasticity is Box2D's restitution; the three shorts make the fixture's collision filter. */
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor,
			final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		fixtureDef.filter.categoryBits = pCategoryBits;
		fixtureDef.filter.maskBits = pMaskBits;
		fixtureDef.filter.groupIndex = pGroupIndex;
		return fixtureDef;
	}

	/** A box of the shape's size. */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final PolygonShape box = new PolygonShape();
		box.setAsBox(pShape.getWidth() * 0.5f / RATIO, pShape.getHeight() * 0.5f / RATIO);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, box);
	}

	/** A circle whose diameter is the shape's width. */
	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final CircleShape circle = new CircleShape();
		circle.setRadius(pShape.getWidth() * 0.5f / RATIO);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, circle);
	}

	/** A polygon of these vertices, in metres about the shape's centre. */
	public static Body createPolygonBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final Vector2[] pVertices, final BodyType pBodyType,
			final FixtureDef pFixtureDef) {
		final PolygonShape polygon = new PolygonShape();
		polygon.set(pVertices);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, polygon);
	}

	private static Body createBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef,
			final Shape pBox2DShape) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set((pShape.getX() + pShape.getWidth() * 0.5f) / RATIO, (pShape.getY() + pShape.getHeight() * 0.5f) / RATIO);
		bodyDef.angle = pShape.getRotation() * MathUtils.degreesToRadians;
		final Body body = pPhysicsWorld.mWorld.createBody(bodyDef);

		// The fixture definitions are shared, so the Box2D shape is only lent to this one for the call.
		pFixtureDef.shape = pBox2DShape;
		body.createFixture(pFixtureDef);
		pFixtureDef.shape = null;
		pBox2DShape.dispose();
		return body;
	}

}
