// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.util.modifier.ease;

/**
 * Barely moves at first, then rushes to the end (doubling every tenth of the duration).
 */
public class EaseExponentialIn implements IEaseFunction {

	private static final EaseExponentialIn INSTANCE = new EaseExponentialIn();

	private EaseExponentialIn() {
	}

	public static EaseExponentialIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = IEaseFunction.progress(pSecondsElapsed, pDuration);
		return t == 0 ? 0 : (float) Math.pow(2, 10 * (t - 1));
	}
}
