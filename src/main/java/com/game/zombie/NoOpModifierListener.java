/*
 * Modifier listener whose onModifierFinished has an empty body, so attaching it to a modifier
 * causes nothing to happen when that modifier completes.
 */
package com.game.zombie;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

final class NoOpModifierListener implements IEntityModifier.IEntityModifierListener {
    final ParticlyActivity activity;

    NoOpModifierListener(ParticlyActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
    }
}
