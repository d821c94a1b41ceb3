// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseDurationModifier;

/**
 * Does nothing for its duration: a pause inside a sequence.
 */
public class DelayModifier extends BaseDurationModifier<IEntity> implements IEntityModifier {

	public DelayModifier(final float pDuration) {
		super(pDuration, null);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
	}
}
