// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.util.modifier.ease;

/**
 * Starts fast and slows down hard to the end (fifth power).
 */
public class EaseStrongOut implements IEaseFunction {

	private static final EaseStrongOut INSTANCE = new EaseStrongOut();

	private EaseStrongOut() {
	}

	public static EaseStrongOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = IEaseFunction.progress(pSecondsElapsed, pDuration);
		final float u = 1 - t;
		return 1 - u * u * u * u * u;
	}
}
