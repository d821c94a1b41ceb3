// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseSingleValueSpanModifier;

/**
 * Fades an entity's alpha from one value to another over the duration.
 */
public class AlphaModifier extends BaseSingleValueSpanModifier<IEntity> implements IEntityModifier {

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		super(pDuration, pFromAlpha, pToAlpha, null, null);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pAlpha) {
		pEntity.setAlpha(pAlpha);
	}
}
