// Stand-in for the AndEngine GLES1 class TMXLayer, written from this project's calls: a tile layer of
// a map, as an entity whose width and height are the layer's size in pixels. Its tiles are not drawn.
package org.anddev.andengine.entity.layer.tiled.tmx;

import org.anddev.andengine.entity.Entity;

public class TMXLayer extends Entity {
	private final int mWidth;
	private final int mHeight;

	TMXLayer(final int pWidth, final int pHeight) {
		super(0, 0);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}
}
