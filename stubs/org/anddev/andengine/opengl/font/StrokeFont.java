// Stand-in for the AndEngine GLES1 class StrokeFont, written from this project's calls: a Font whose
// letters have an outline of the given width and colour. It measures as a Font; nothing is rendered.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class StrokeFont extends Font {
	public StrokeFont(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor,
			final float pStrokeWidth, final int pStrokeColor) {
		super(pTexture, pTypeface, pSize, pAntiAlias, pColor);
	}
}
