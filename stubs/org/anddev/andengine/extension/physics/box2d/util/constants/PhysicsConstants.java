// Stand-in for the engine's Box2D extension constants of this name, written from this project's calls.
package org.anddev.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants {

	/** Pixels per metre: a 64 px wide shape is 2 m wide in the world. */
	float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;

}
