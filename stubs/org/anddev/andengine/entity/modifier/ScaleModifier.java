// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseSingleValueSpanModifier;

/**
 * Scales an entity from one factor to another over the duration.
 */
public class ScaleModifier extends BaseSingleValueSpanModifier<IEntity> implements IEntityModifier {

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration, pFromScale, pToScale, null, null);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pScale) {
		pEntity.setScale(pScale);
	}
}
