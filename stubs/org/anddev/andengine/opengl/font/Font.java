// Stand-in for the AndEngine GLES1 class Font, written from this project's calls: measures text
// with an android.graphics.Paint of the typeface and size. No glyph is rendered to the texture.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.opengl.texture.Texture;

public class Font {
	private final Paint mPaint = new Paint();
	private final Map<Character, Float> mLetterWidths = new HashMap<>();

	public Font(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
	}

	public int getLineHeight() {
		final Paint.FontMetrics metrics = this.mPaint.getFontMetrics();
		return (int) Math.ceil(metrics.descent - metrics.ascent);
	}

	/** Measures the letters ahead of use; later strings reuse their widths. */
	public void prepareLettes(final char... pLetters) {
		for (final char letter : pLetters) {
			this.getLetterWidth(letter);
		}
	}

	public int getStringWidth(final String pText) {
		float width = 0;
		for (int i = 0; i < pText.length(); i++) {
			width += this.getLetterWidth(pText.charAt(i));
		}
		return (int) Math.ceil(width);
	}

	private synchronized float getLetterWidth(final char pLetter) {
		Float width = this.mLetterWidths.get(pLetter);
		if (width == null) {
			width = this.mPaint.measureText(String.valueOf(pLetter));
			this.mLetterWidths.put(pLetter, width);
		}
		return width;
	}
}
