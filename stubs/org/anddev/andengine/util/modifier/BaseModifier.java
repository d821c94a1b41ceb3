// Part of the stand-in for the engine's modifiers: a shared base, written from this project's calls.
package org.anddev.andengine.util.modifier;

/**
 * Keeps the finished flag and the optional listener, told when the modifier starts and ends.
 */
public abstract class BaseModifier<T> implements IModifier<T> {

	protected boolean mFinished;
	protected boolean mStarted;
	private final IModifierListener<T> mModifierListener;

	public BaseModifier(final IModifierListener<T> pModifierListener) {
		this.mModifierListener = pModifierListener;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mFinished = false;
		this.mStarted = false;
	}

	protected void onModifierStarted(final T pItem) {
		this.mStarted = true;
		if (this.mModifierListener != null) {
			this.mModifierListener.onModifierStarted(this, pItem);
		}
	}

	protected void onModifierFinished(final T pItem) {
		this.mFinished = true;
		if (this.mModifierListener != null) {
			this.mModifierListener.onModifierFinished(this, pItem);
		}
	}
}
