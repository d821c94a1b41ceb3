// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;

/**
 * A line from (pX1, pY1) to (pX2, pY2); its shape is the box between the two ends.
 */
public class Line extends Shape {

	public Line(final float pX1, final float pY1, final float pX2, final float pY2) {
		super(pX1, pY1, pX2 - pX1, pY2 - pY1);
	}

	/** Nothing is drawn here, so the drawn width has no effect. */
	public void setLineWidth(final float pLineWidth) {
	}

}
