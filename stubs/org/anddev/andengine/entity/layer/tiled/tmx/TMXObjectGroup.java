// Stand-in for the AndEngine GLES1 class TMXObjectGroup, written from this project's calls: a map's
// object group, its properties and its objects in file order.
package org.anddev.andengine.entity.layer.tiled.tmx;

import java.util.ArrayList;

public class TMXObjectGroup {
	private final ArrayList<TMXObjectGroupProperty> mTMXObjectGroupProperties = new ArrayList<>();
	private final ArrayList<TMXObject> mTMXObjects = new ArrayList<>();

	TMXObjectGroup() {
	}

	public ArrayList<TMXObjectGroupProperty> getTMXObjectGroupProperties() {
		return this.mTMXObjectGroupProperties;
	}

	public ArrayList<TMXObject> getTMXObjects() {
		return this.mTMXObjects;
	}
}
