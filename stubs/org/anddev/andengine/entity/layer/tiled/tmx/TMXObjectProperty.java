// Stand-in for the AndEngine GLES1 class TMXObjectProperty, written from this project's calls: one
// name/value property of a map object.
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXObjectProperty {
	private final String mName;
	private final String mValue;

	TMXObjectProperty(final String pName, final String pValue) {
		this.mName = pName;
		this.mValue = pValue;
	}

	public String getName() {
		return this.mName;
	}

	public String getValue() {
		return this.mValue;
	}
}
