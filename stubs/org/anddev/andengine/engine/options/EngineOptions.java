// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/**
 * How a game wants its engine: full screen or not, the orientation, the resolution policy, the
 * camera and the touch options.
 */
public class EngineOptions {

	public enum ScreenOrientation {
		LANDSCAPE, PORTRAIT
	}

	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final Camera mCamera;
	private final TouchOptions mTouchOptions = new TouchOptions();

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final IResolutionPolicy pResolutionPolicy,
			final Camera pCamera) {
		this.mFullscreen = pFullscreen;
		this.mScreenOrientation = pScreenOrientation;
		this.mCamera = pCamera;
	}

	public boolean isFullscreen() {
		return this.mFullscreen;
	}

	public ScreenOrientation getScreenOrientation() {
		return this.mScreenOrientation;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public TouchOptions getTouchOptions() {
		return this.mTouchOptions;
	}

	/** The engine here always has its sound manager. */
	public EngineOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}

	/** The engine here always has its music manager. */
	public EngineOptions setNeedsMusic(final boolean pNeedsMusic) {
		return this;
	}

}
