// Stand-in for the AndEngine GLES1 class FontManager, written from this project's calls: keeps the
// set of fonts handed to it for loading.
package org.anddev.andengine.opengl.font;

import java.util.HashSet;
import java.util.Set;

public class FontManager {
	private final Set<Font> mFontsLoaded = new HashSet<>();

	public void loadFont(final Font pFont) {
		this.mFontsLoaded.add(pFont);
	}

	public void loadFonts(final Font... pFonts) {
		for (final Font font : pFonts) {
			this.loadFont(font);
		}
	}
}
