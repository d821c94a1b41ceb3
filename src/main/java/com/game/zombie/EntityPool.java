/*
 * Reuses TimedTriggerSprite objects that share one texture region, and attaches each to the main
 * scene's last child when it is first created. obtain resets one, re-enables updates and drawing,
 * places it and restarts its timer; recycle strips its modifiers, hides it, parks it at (0, -700),
 * stops its updates and clears its ready state before handing it back. Calls to the base pool go
 * through the same paths, under the pool's lock.
 */
package com.game.zombie;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.pool.GenericPool;

public final class EntityPool extends GenericPool {
	private TextureRegion textureRegion;
	protected final ParticlyActivity activity;

	public EntityPool(final TextureRegion pTextureRegion, ParticlyActivity act) {
		if (pTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}

		this.textureRegion = pTextureRegion;

		this.activity = act;
	}

	private TimedTriggerSprite obtainEntity() {
		synchronized (this) {
			TimedTriggerSprite shape = (TimedTriggerSprite) super.obtainPoolItem();
			shape.reset();
			return shape;

		}
	}

	public final TimedTriggerSprite obtain(float x, float y) {

		TimedTriggerSprite shape = obtainEntity();
		shape.setIgnoreUpdate(false);
		shape.setVisible(true);
		shape.setPosition(x, y);
		shape.resetTimer();

		return shape;
	}

	public final void recycle(TimedTriggerSprite pEntity) {
		synchronized (this) {
			// Modifiers are cleared first, so those from the last use do not carry over to the
			// next.
			pEntity.clearEntityModifiers();
			pEntity.setVisible(false);
			pEntity.setPosition(0, -700);
			pEntity.setIgnoreUpdate(true);
			pEntity.clearReady();
			super.recyclePoolItem(pEntity);
		}
	}

	@Override
	public final Object obtainPoolItem() {
		return obtainEntity();
	}

	@Override
	protected final Object onAllocatePoolItem() {
		final TimedTriggerSprite sprite = new TimedTriggerSprite(this.textureRegion);
		sprite.setCullingEnabled(true);
		this.activity.mainScene.getLastChild().attachChild(sprite);
		return sprite;
	}

	@Override
	public final void recyclePoolItem(final Object pItem) {
		recycle((TimedTriggerSprite) pItem);
	}
}
