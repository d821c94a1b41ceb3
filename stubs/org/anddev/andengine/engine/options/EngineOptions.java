// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/**
 * How a game wants its engine: full screen or not, the camera and the touch options; the
 * orientation is landscape and the resolution policy is not used here.
 */
public class EngineOptions {

	public enum ScreenOrientation {
		LANDSCAPE
	}

	private final boolean mFullscreen;
	private final Camera mCamera;
	private final TouchOptions mTouchOptions = new TouchOptions();

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final IResolutionPolicy pResolutionPolicy,
			final Camera pCamera) {
		this.mFullscreen = pFullscreen;
		this.mCamera = pCamera;
	}

	public boolean isFullscreen() {
		return this.mFullscreen;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public TouchOptions getTouchOptions() {
		return this.mTouchOptions;
	}

	/** Sound needs nothing of the engine here. */
	public EngineOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}

	/** Music needs nothing of the engine here. */
	public EngineOptions setNeedsMusic(final boolean pNeedsMusic) {
		return this;
	}

}
