// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.util.modifier.ease;

/**
 * Rushes off at once and creeps up on the end (halving the rest every tenth of the duration).
 */
public class EaseExponentialOut implements IEaseFunction {

	private static final EaseExponentialOut INSTANCE = new EaseExponentialOut();

	private EaseExponentialOut() {
	}

	public static EaseExponentialOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = IEaseFunction.progress(pSecondsElapsed, pDuration);
		return t == 1 ? 1 : 1 - (float) Math.pow(2, -10 * t);
	}
}
