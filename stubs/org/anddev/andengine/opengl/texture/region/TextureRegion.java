// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

/**
 * A rectangle of a texture holding one image, with the image's asset name and whether it is
 * shown flipped left to right.
 */
public class TextureRegion {

	private final Texture mTexture;
	private final int mTexturePositionX, mTexturePositionY;
	private final int mWidth, mHeight;
	private boolean mFlippedHorizontal;
	private String mAssetName;

	public TextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
		this.mTexture = pTexture;
		this.mTexturePositionX = pTexturePositionX;
		this.mTexturePositionY = pTexturePositionY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public Texture getTexture() {
		return this.mTexture;
	}

	public int getTexturePositionX() {
		return this.mTexturePositionX;
	}

	public int getTexturePositionY() {
		return this.mTexturePositionY;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
		this.mFlippedHorizontal = pFlippedHorizontal;
	}

	public String getAssetName() {
		return this.mAssetName;
	}

	public void setAssetName(final String pAssetName) {
		this.mAssetName = pAssetName;
	}

	protected <R extends TextureRegion> R copyStateTo(final R pTextureRegion) {
		pTextureRegion.setFlippedHorizontal(this.mFlippedHorizontal);
		pTextureRegion.setAssetName(this.mAssetName);
		return pTextureRegion;
	}

}
