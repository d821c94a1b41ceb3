// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.util.modifier.ease;

/**
 * Goes a little past the end, then settles back onto it.
 */
public class EaseBackOut implements IEaseFunction {

	private static final EaseBackOut INSTANCE = new EaseBackOut();

	private EaseBackOut() {
	}

	public static EaseBackOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = IEaseFunction.progress(pSecondsElapsed, pDuration);
		final float s = 1.70158f;
		final float u = t - 1;
		return u * u * ((s + 1) * u + s) + 1;
	}
}
