// Stand-in for the engine's interface of this name, written from this project's calls.
package org.anddev.andengine.util.modifier;

/**
 * Something that changes an item over time. Each update is handed the elapsed seconds and
 * returns how many of them it used (less than given once it finishes mid-step).
 */
public interface IModifier<T> {

	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	/** Starts the modifier over from the beginning. */
	void reset();

	public interface IModifierListener<T> {

		default void onModifierStarted(final IModifier<T> pModifier, final T pItem) {
		}

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
