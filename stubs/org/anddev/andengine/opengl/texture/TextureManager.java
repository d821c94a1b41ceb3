// Stand-in for the AndEngine GLES1 class TextureManager, written from this project's calls: keeps
// the set of textures handed to it for loading. Nothing is uploaded.
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {
	private final Set<Texture> mTexturesLoaded = new HashSet<>();

	/** @return true if the texture was not loaded before. */
	public boolean loadTexture(final Texture pTexture) {
		return this.mTexturesLoaded.add(pTexture);
	}

	public void loadTextures(final Texture... pTextures) {
		for (final Texture texture : pTextures) {
			this.loadTexture(texture);
		}
	}
}
