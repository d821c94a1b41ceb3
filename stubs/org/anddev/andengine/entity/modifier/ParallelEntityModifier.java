// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseModifier;

/**
 * Runs its modifiers side by side; it is finished when all of them are.
 */
public class ParallelEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {

	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(final IEntityModifier... pModifiers) {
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
		float used = 0;
		boolean allFinished = true;
		for (final IEntityModifier modifier : this.mModifiers) {
			if (!modifier.isFinished()) {
				used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pEntity));
			}
			allFinished &= modifier.isFinished();
		}
		if (allFinished) {
			this.onModifierFinished(pEntity);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for (final IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
