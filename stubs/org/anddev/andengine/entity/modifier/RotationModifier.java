// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseSingleValueSpanModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Turns an entity from one angle (degrees) to another over the duration.
 */
public class RotationModifier extends BaseSingleValueSpanModifier<IEntity> implements IEntityModifier {

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		this(pDuration, pFromRotation, pToRotation, null);
	}

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation,
			final IEaseFunction pEaseFunction) {
		super(pDuration, pFromRotation, pToRotation, null, pEaseFunction);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pRotation) {
		pEntity.setRotation(pRotation);
	}
}
