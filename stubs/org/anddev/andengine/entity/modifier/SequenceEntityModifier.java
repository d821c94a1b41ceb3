// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseModifier;

/**
 * Runs its modifiers one after another; time left over when one ends goes to the next. It is
 * finished when the last one is.
 */
public class SequenceEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {

	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		super(null);
		this.mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.onModifierStarted(pEntity);
		}
		float remaining = pSecondsElapsed;
		while (this.mCurrentIndex < this.mModifiers.length) {
			final IEntityModifier current = this.mModifiers[this.mCurrentIndex];
			remaining -= current.onUpdate(remaining, pEntity);
			if (!current.isFinished()) {
				break;
			}
			this.mCurrentIndex++;
			if (remaining <= 0) {
				break;
			}
		}
		if (this.mCurrentIndex >= this.mModifiers.length) {
			this.onModifierFinished(pEntity);
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	public void reset() {
		super.reset();
		this.mCurrentIndex = 0;
		for (final IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
