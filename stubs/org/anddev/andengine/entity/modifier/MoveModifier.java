// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseDoubleValueSpanModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Moves an entity from (fromX, fromY) to (toX, toY) over the duration.
 */
public class MoveModifier extends BaseDoubleValueSpanModifier<IEntity> implements IEntityModifier {

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY,
			final float pToY, final IEaseFunction pEaseFunction) {
		super(pDuration, pFromX, pToX, pFromY, pToY, null, pEaseFunction);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pX, final float pY) {
		pEntity.setPosition(pX, pY);
	}
}
