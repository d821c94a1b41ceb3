// Stand-in for the AndEngine GLES1 class TMXObjectGroupProperty, written from this project's calls:
// one name/value property of a map object group.
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXObjectGroupProperty extends TMXObjectProperty {
	TMXObjectGroupProperty(final String pName, final String pValue) {
		super(pName, pValue);
	}
}
