// Part of the stand-in for the engine's modifiers: a shared base, written from this project's calls.
package org.anddev.andengine.util.modifier;

import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Moves two values (such as x and y) from their starts to their ends over the duration, both
 * shaped by the same ease function.
 */
public abstract class BaseDoubleValueSpanModifier<T> extends BaseDurationModifier<T> {

	private final float mFromValueA;
	private final float mValueSpanA;
	private final float mFromValueB;
	private final float mValueSpanB;
	private final IEaseFunction mEaseFunction;

	public BaseDoubleValueSpanModifier(final float pDuration, final float pFromValueA, final float pToValueA,
			final float pFromValueB, final float pToValueB, final IModifierListener<T> pModifierListener,
			final IEaseFunction pEaseFunction) {
		super(pDuration, pModifierListener);
		this.mFromValueA = pFromValueA;
		this.mValueSpanA = pToValueA - pFromValueA;
		this.mFromValueB = pFromValueB;
		this.mValueSpanB = pToValueB - pFromValueB;
		this.mEaseFunction = pEaseFunction != null ? pEaseFunction : IEaseFunction.DEFAULT;
	}

	@Override
	protected void onManagedInitialize(final T pItem) {
		this.onSetValues(pItem, this.mFromValueA, this.mFromValueB);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final T pItem) {
		final float percentage = this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
		this.onSetValues(pItem, this.mFromValueA + percentage * this.mValueSpanA,
				this.mFromValueB + percentage * this.mValueSpanB);
	}

	protected abstract void onSetValues(T pItem, float pValueA, float pValueB);
}
