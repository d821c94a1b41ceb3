// Stand-in for the AndEngine GLES1 class TMXTiledMap, written from this project's calls: a map read
// by TMXLoader, with its tile layers, object groups and the texture region of each global tile id.
package org.anddev.andengine.entity.layer.tiled.tmx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class TMXTiledMap {
	private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<>();
	private final ArrayList<TMXObjectGroup> mTMXObjectGroups = new ArrayList<>();
	final Map<Integer, TextureRegion> mGlobalTileIDToTextureRegion = new HashMap<>();

	TMXTiledMap() {
	}

	public ArrayList<TMXLayer> getTMXLayers() {
		return this.mTMXLayers;
	}

	public ArrayList<TMXObjectGroup> getTMXObjectGroups() {
		return this.mTMXObjectGroups;
	}

	/** @return null for an id that no tileset of the map holds. */
	public TextureRegion getTextureRegionFromGlobalTileID(final int pGlobalTileID) {
		return this.mGlobalTileIDToTextureRegion.get(pGlobalTileID);
	}
}
