// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

/**
 * A text that can be changed, holding at most the number of characters given when it was made:
 * characters past that are not shown.
 */
public class ChangeableText extends Text {

	private final int mCharactersMaximum;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
		super(pX, pY, pFont, pText.length() > pCharactersMaximum ? pText.substring(0, pCharactersMaximum) : pText);
		this.mCharactersMaximum = pCharactersMaximum;
	}

	public void setText(final String pText) {
		this.updateText(pText.length() > this.mCharactersMaximum ? pText.substring(0, this.mCharactersMaximum) : pText);
	}

}
