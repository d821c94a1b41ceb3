// Stand-in for the AndEngine GLES1 class TMXObject, written from this project's calls: one object of
// a map's object group, with its position and size in map pixels as the file gives them, its tile
// (global tile id, 0 for none) and its properties.
package org.anddev.andengine.entity.layer.tiled.tmx;

import java.util.ArrayList;

public class TMXObject {
	private final int mX;
	private final int mY;
	private final int mWidth;
	private final int mHeight;
	private final int mGID;
	private final ArrayList<TMXObjectProperty> mTMXObjectProperties = new ArrayList<>();

	TMXObject(final int pX, final int pY, final int pWidth, final int pHeight, final int pGID) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mGID = pGID;
	}

	public int getX() {
		return this.mX;
	}

	public int getY() {
		return this.mY;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public int getGID() {
		return this.mGID;
	}

	public ArrayList<TMXObjectProperty> getTMXObjectProperties() {
		return this.mTMXObjectProperties;
	}
}
