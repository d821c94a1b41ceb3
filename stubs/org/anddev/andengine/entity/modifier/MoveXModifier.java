// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseSingleValueSpanModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Moves an entity along x from one place to another over the duration; y stays as it is.
 */
public class MoveXModifier extends BaseSingleValueSpanModifier<IEntity> implements IEntityModifier {

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX, final IEaseFunction pEaseFunction) {
		super(pDuration, pFromX, pToX, null, pEaseFunction);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pX) {
		pEntity.setPosition(pX, pEntity.getY());
	}
}
