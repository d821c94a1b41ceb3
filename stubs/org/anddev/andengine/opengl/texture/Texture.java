// Stand-in for the AndEngine GLES1 class Texture, written from this project's calls: an atlas of a
// given size and options that texture regions are placed on. Nothing is uploaded and nothing draws,
// so it keeps nothing.
package org.anddev.andengine.opengl.texture;

public class Texture {
	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
