// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;

/**
 * A plain rectangle, coloured by setColor.
 */
public class Rectangle extends Shape {

	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

}
