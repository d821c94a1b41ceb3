// Part of the stand-in for the engine's modifiers: a shared base, written from this project's calls.
package org.anddev.andengine.util.modifier;

/**
 * A modifier that runs for a fixed number of seconds.
 */
public abstract class BaseDurationModifier<T> extends BaseModifier<T> {

	protected final float mDuration;
	protected float mSecondsElapsed;

	public BaseDurationModifier(final float pDuration, final IModifierListener<T> pModifierListener) {
		super(pModifierListener);
		this.mDuration = pDuration;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final T pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.onManagedInitialize(pItem);
			this.onModifierStarted(pItem);
		}
		final float used = Math.max(0, Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed));
		this.mSecondsElapsed += used;
		this.onManagedUpdate(used, pItem);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.onModifierFinished(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		this.mSecondsElapsed = 0;
	}

	protected void onManagedInitialize(final T pItem) {
	}

	protected abstract void onManagedUpdate(float pSecondsElapsed, T pItem);
}
