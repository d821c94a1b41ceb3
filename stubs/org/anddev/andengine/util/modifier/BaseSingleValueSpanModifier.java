// Part of the stand-in for the engine's modifiers: a shared base, written from this project's calls.
package org.anddev.andengine.util.modifier;

import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Moves one value from its start to its end over the duration, shaped by the ease function.
 */
public abstract class BaseSingleValueSpanModifier<T> extends BaseDurationModifier<T> {

	private final float mFromValue;
	private final float mValueSpan;
	private final IEaseFunction mEaseFunction;

	public BaseSingleValueSpanModifier(final float pDuration, final float pFromValue, final float pToValue,
			final IModifierListener<T> pModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pModifierListener);
		this.mFromValue = pFromValue;
		this.mValueSpan = pToValue - pFromValue;
		this.mEaseFunction = pEaseFunction != null ? pEaseFunction : IEaseFunction.DEFAULT;
	}

	@Override
	protected void onManagedInitialize(final T pItem) {
		this.onSetValue(pItem, this.mFromValue);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final T pItem) {
		final float percentage = this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
		this.onSetValue(pItem, this.mFromValue + percentage * this.mValueSpan);
	}

	protected abstract void onSetValue(T pItem, float pValue);
}
