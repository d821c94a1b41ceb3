// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.engine.options;

/**
 * Whether touches wait for the engine's next update to be handled, in step with the game.
 */
public class TouchOptions {

	private boolean mRunOnUpdateThread;

	public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
		this.mRunOnUpdateThread = pRunOnUpdateThread;
		return this;
	}

	public boolean isRunOnUpdateThread() {
		return this.mRunOnUpdateThread;
	}

}
