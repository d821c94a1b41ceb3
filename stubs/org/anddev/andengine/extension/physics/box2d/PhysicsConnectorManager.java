// Stand-in for the engine's Box2D extension class of this name, written from this project's calls.
package org.anddev.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.shape.IShape;

/**
 * The connectors of one physics world, updated in the order they were registered.
 */
public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> implements IUpdateHandler {

	private static final long serialVersionUID = 1L;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < this.size(); i++) {
			this.get(i).onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
		for (int i = 0; i < this.size(); i++) {
			this.get(i).reset();
		}
	}

	/** The connector that moves this shape, or null if none does. */
	public PhysicsConnector findPhysicsConnectorByShape(final IShape pShape) {
		for (int i = 0; i < this.size(); i++) {
			final PhysicsConnector connector = this.get(i);
			if (connector.mShape == pShape) {
				return connector;
			}
		}
		return null;
	}

}
