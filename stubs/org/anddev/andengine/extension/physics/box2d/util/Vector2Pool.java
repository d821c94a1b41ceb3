// Stand-in for the engine's Box2D extension class of this name, written from this project's calls.
package org.anddev.andengine.extension.physics.box2d.util;

import java.util.ArrayDeque;

import com.badlogic.gdx.math.Vector2;

/**
 * Hands out Vector2 instances and takes them back, so frequent vector math makes no garbage.
 */
public final class Vector2Pool {

	private static final ArrayDeque<Vector2> POOL = new ArrayDeque<>();

	private Vector2Pool() {
	}

	public static synchronized Vector2 obtain(final float pX, final float pY) {
		final Vector2 vector = POOL.poll();
		return (vector == null) ? new Vector2(pX, pY) : vector.set(pX, pY);
	}

	public static synchronized void recycle(final Vector2 pVector2) {
		POOL.push(pVector2);
	}

}
