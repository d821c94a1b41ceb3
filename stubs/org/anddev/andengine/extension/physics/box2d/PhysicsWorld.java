// Stand-in for the engine's Box2D extension class of this name, written from this project's calls.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.runnable.RunnableHandler;

/**
 * A Box2D world as an update handler: each update runs the queued runnables, steps the world by
 * the elapsed time and moves the connected shapes to their bodies.
 */
public class PhysicsWorld implements IUpdateHandler {

	protected final World mWorld;
	protected final RunnableHandler mRunnableHandler = new RunnableHandler();
	protected final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();
	protected int mVelocityIterations = 8;
	protected int mPositionIterations = 8;

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		this.mWorld = new World(pGravity, pAllowSleep);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mRunnableHandler.onUpdate(pSecondsElapsed);
		this.mWorld.step(pSecondsElapsed, this.mVelocityIterations, this.mPositionIterations);
		this.mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
		this.mRunnableHandler.reset();
		this.mPhysicsConnectorManager.reset();
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return this.mPhysicsConnectorManager;
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		this.mPhysicsConnectorManager.add(pPhysicsConnector);
	}

	public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		this.mPhysicsConnectorManager.remove(pPhysicsConnector);
	}

	public void clearPhysicsConnectors() {
		this.mPhysicsConnectorManager.clear();
	}

	public void destroyBody(final Body pBody) {
		this.mWorld.destroyBody(pBody);
	}

	/** A fresh list of the world's bodies, so it may be walked while bodies are added or removed. */
	public Iterable<Body> getBodies() {
		final Array<Body> bodies = new Array<>();
		this.mWorld.getBodies(bodies);
		return bodies;
	}

	public void setContactListener(final ContactListener pContactListener) {
		this.mWorld.setContactListener(pContactListener);
	}

	/** Frees the native world; the bodies go with it. */
	public void dispose() {
		this.mWorld.dispose();
	}

}
