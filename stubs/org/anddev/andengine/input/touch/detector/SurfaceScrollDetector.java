// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.input.touch.detector;

import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Measures the scroll on the surface (the camera's view) rather than in the scene, so moving the
 * camera while scrolling does not change the distances.
 */
public class SurfaceScrollDetector extends ScrollDetector {

	public SurfaceScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		super(pScrollDetectorListener);
	}

	@Override
	protected float getX(final TouchEvent pTouchEvent) {
		return pTouchEvent.getSurfaceX();
	}

	@Override
	protected float getY(final TouchEvent pTouchEvent) {
		return pTouchEvent.getSurfaceY();
	}

}
