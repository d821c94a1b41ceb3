// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.util.modifier.ease;

/**
 * Starts slowly and speeds up hard (fifth power).
 */
public class EaseStrongIn implements IEaseFunction {

	private static final EaseStrongIn INSTANCE = new EaseStrongIn();

	private EaseStrongIn() {
	}

	public static EaseStrongIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = IEaseFunction.progress(pSecondsElapsed, pDuration);
		return t * t * t * t * t;
	}
}
