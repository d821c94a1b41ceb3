// Part of the stand-in for the engine: the type its classes of this kind share, written from this project's calls.
package org.anddev.andengine.util.modifier.ease;

/**
 * Maps the time passed in a modifier to how far (0 at the start, 1 at the end) its value has come.
 */
public interface IEaseFunction {

	/** Straight line: the value moves at a constant rate. */
	public static final IEaseFunction DEFAULT = (pSecondsElapsed, pDuration) -> progress(pSecondsElapsed, pDuration);

	float getPercentage(float pSecondsElapsed, float pDuration);

	/** The share of the duration that has passed, 0 to 1; a zero duration is already over. */
	static float progress(final float pSecondsElapsed, final float pDuration) {
		return pDuration <= 0 ? 1 : Math.max(0, Math.min(1, pSecondsElapsed / pDuration));
	}
}
