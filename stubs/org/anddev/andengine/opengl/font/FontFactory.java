// Stand-in for the AndEngine GLES1 class FontFactory, written from this project's calls: builds a
// Font from a font asset. A missing asset fails as android.graphics.Typeface.createFromAsset does.
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class FontFactory {
	private static String sAssetBasePath = "";

	/** The folder (ending in "/") that asset paths are taken from; shared by all callers. */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final float pSize,
			final boolean pAntiAlias, final int pColor) {
		return new Font(pTexture, Typeface.createFromAsset(pContext.getAssets(), sAssetBasePath + pAssetPath), pSize, pAntiAlias, pColor);
	}
}
