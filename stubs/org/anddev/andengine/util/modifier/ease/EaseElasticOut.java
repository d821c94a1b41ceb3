// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.util.modifier.ease;

/**
 * Springs past the end and wobbles about it, the wobble dying away.
 */
public class EaseElasticOut implements IEaseFunction {

	private static final EaseElasticOut INSTANCE = new EaseElasticOut();

	private EaseElasticOut() {
	}

	public static EaseElasticOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = IEaseFunction.progress(pSecondsElapsed, pDuration);
		if (t == 0 || t == 1) {
			return t;
		}
		final float period = 0.3f;
		return (float) (Math.pow(2, -10 * t) * Math.sin((t - period / 4) * (2 * Math.PI) / period)) + 1;
	}
}
