// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.scene.background;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.Shape;

/**
 * A colour behind shapes that each scroll by the parallax value times their own factor.
 */
public class ParallaxBackground extends ColorBackground {

	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<>();
	protected float mParallaxValue;

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	public static class ParallaxEntity {

		final float mParallaxFactor;
		final Shape mShape;

		public ParallaxEntity(final float pParallaxFactor, final Shape pShape) {
			this.mParallaxFactor = pParallaxFactor;
			this.mShape = pShape;
		}

	}

}
