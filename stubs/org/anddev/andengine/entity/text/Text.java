// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

/**
 * A string in a font; its size is that of its widest line by the number of lines.
 */
public class Text extends Shape {

	private final Font mFont;
	private String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.updateText(pText);
		this.mRotationCenterX = this.mScaleCenterX = this.mWidth * 0.5f;
		this.mRotationCenterY = this.mScaleCenterY = this.mHeight * 0.5f;
	}

	public String getText() {
		return this.mText;
	}

	protected void updateText(final String pText) {
		this.mText = pText;
		final String[] lines = pText.split("\n", -1);
		float width = 0;
		for (final String line : lines) {
			width = Math.max(width, this.mFont.getStringWidth(line));
		}
		this.mWidth = width;
		this.mHeight = lines.length * this.mFont.getLineHeight();
	}

}
