// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

/**
 * A texture region cut into columns x rows tiles of equal size, numbered row by row from the
 * top-left; it knows which tile is current.
 */
public class TiledTextureRegion extends TextureRegion {

	private final int mTileColumns, mTileRows;
	private int mCurrentTileIndex;

	public TiledTextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight,
			final int pTileColumns, final int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}

	public int getTileWidth() {
		return this.getWidth() / this.mTileColumns;
	}

	public int getTileHeight() {
		return this.getHeight() / this.mTileRows;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	/** A region of the same place, image, flip and tile, flipped apart from this one from now on. */
	@Override
	public TiledTextureRegion clone() {
		final TiledTextureRegion clone = this.copyStateTo(new TiledTextureRegion(this.getTexture(), this.getTexturePositionX(),
				this.getTexturePositionY(), this.getWidth(), this.getHeight(), this.mTileColumns, this.mTileRows));
		clone.mCurrentTileIndex = this.mCurrentTileIndex;
		return clone;
	}

}
