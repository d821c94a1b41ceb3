// Stand-in for the AndEngine GLES1 class TextureOptions, written from this project's calls: the
// filtering/wrapping choices a texture is made with. Nothing samples them, as nothing draws.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions NEAREST_PREMULTIPLYALPHA = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
	public static final TextureOptions REPEATING_BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
