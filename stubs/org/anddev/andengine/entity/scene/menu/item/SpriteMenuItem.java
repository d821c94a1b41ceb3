// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A menu item shown as a sprite (placed at 0, 0 until the menu lays it out).
 */
public class SpriteMenuItem extends Sprite implements IMenuItem {

	private final int mID;

	public SpriteMenuItem(final int pID, final TextureRegion pTextureRegion) {
		super(0, 0, pTextureRegion);
		this.mID = pID;
	}

	@Override
	public int getID() {
		return this.mID;
	}
}
