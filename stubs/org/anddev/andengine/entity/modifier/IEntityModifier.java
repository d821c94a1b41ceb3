// Stand-in for the engine's interface of this name, written from this project's calls.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * A modifier of an entity, registered on it and run by its updates.
 */
public interface IEntityModifier extends IModifier<IEntity> {

	public interface IEntityModifierListener extends IModifier.IModifierListener<IEntity> {
	}
}
