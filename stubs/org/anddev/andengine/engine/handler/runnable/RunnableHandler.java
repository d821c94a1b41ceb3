// Stand-in for the engine's class of this name, written from this project's calls (the physics world's queue).
package org.anddev.andengine.engine.handler.runnable;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/**
 * Runs, on the next update, the runnables posted to it since the last one.
 */
public class RunnableHandler implements IUpdateHandler {

	private final ArrayList<Runnable> mRunnables = new ArrayList<>();

	public synchronized void postRunnable(final Runnable pRunnable) {
		this.mRunnables.add(pRunnable);
	}

	@Override
	public synchronized void onUpdate(final float pSecondsElapsed) {
		final Runnable[] runnables = this.mRunnables.toArray(new Runnable[0]);
		this.mRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
	}

	@Override
	public synchronized void reset() {
		this.mRunnables.clear();
	}

}
