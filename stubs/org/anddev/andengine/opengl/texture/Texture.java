// Stand-in for the AndEngine GLES1 class Texture, written from this project's calls: an atlas of a
// fixed size that texture regions are placed on. Nothing is uploaded and nothing draws.
package org.anddev.andengine.opengl.texture;

public class Texture {
	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public TextureOptions getTextureOptions() {
		return this.mTextureOptions;
	}
}
