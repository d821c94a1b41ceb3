// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A menu item shown as an animated sprite, whose tile can show its state (placed at 0, 0 until
 * the menu lays it out).
 */
public class AnimatedSpriteMenuItem extends AnimatedSprite implements IMenuItem {

	private final int mID;

	public AnimatedSpriteMenuItem(final int pID, final TiledTextureRegion pTiledTextureRegion) {
		super(0, 0, pTiledTextureRegion);
		this.mID = pID;
	}

	@Override
	public int getID() {
		return this.mID;
	}
}
