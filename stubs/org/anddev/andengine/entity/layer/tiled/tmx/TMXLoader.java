// Stand-in for the AndEngine GLES1 class TMXLoader, written from this project's calls: reads an
// orthogonal TMX map asset (map, tileset with one image, layer, objectgroup, object, properties).
// Tileset images are taken through TextureRegionFactory, so they resolve against its asset base
// path. A missing or unreadable map or tileset image throws TMXLoadException.
package org.anddev.andengine.entity.layer.tiled.tmx;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class TMXLoader {
	private final TextureManager mTextureManager;
	private final TextureOptions mTextureOptions;

	public TMXLoader(final Context pContext, final TextureManager pTextureManager, final TextureOptions pTextureOptions) {
		this.mTextureManager = pTextureManager;
		this.mTextureOptions = pTextureOptions;
	}

	public TMXTiledMap loadFromAsset(final Context pContext, final String pAssetPath) throws TMXLoadException {
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			return this.readMap(pContext, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
		} catch (final IOException | ParserConfigurationException | SAXException | IllegalArgumentException e) {
			// IllegalArgumentException also covers a bad number and a missing tileset image.
			throw new TMXLoadException("Could not load map " + pAssetPath, e);
		}
	}

	private TMXTiledMap readMap(final Context pContext, final Element pMap) {
		final TMXTiledMap map = new TMXTiledMap();
		final int tileWidth = intAttribute(pMap, "tilewidth");
		final int tileHeight = intAttribute(pMap, "tileheight");
		for (Node node = pMap.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				final Element element = (Element) node;
				switch (element.getTagName()) {
				case "tileset":
					this.readTileSet(pContext, element, map);
					break;
				case "layer":
					// Only the layer's size in pixels is kept. Its tile data is not read, unlike
					// AndEngine's loader, where each layer holds its tiles.
					map.getTMXLayers().add(new TMXLayer(intAttribute(element, "width") * tileWidth, intAttribute(element, "height") * tileHeight));
					break;
				case "objectgroup":
					map.getTMXObjectGroups().add(readObjectGroup(element));
					break;
				default:
					break;
				}
			}
		}
		return map;
	}

	/** Gives each tile of the tileset's image, row by row from firstgid on, its texture region. */
	private void readTileSet(final Context pContext, final Element pTileSet, final TMXTiledMap pMap) {
		final int firstGlobalTileID = intAttribute(pTileSet, "firstgid");
		final int tileWidth = intAttribute(pTileSet, "tilewidth");
		final int tileHeight = intAttribute(pTileSet, "tileheight");
		final Element image = child(pTileSet, "image");
		// A tileset that names an external file by a source attribute, instead of holding an image
		// child, fails here with this exception. AndEngine's loader reads such external tilesets.
		if (image == null) {
			throw new IllegalArgumentException("Tileset without image");
		}
		final Texture texture = new Texture(intAttribute(image, "width"), intAttribute(image, "height"), this.mTextureOptions);
		final TextureRegion imageRegion = TextureRegionFactory.createFromAsset(texture, pContext, image.getAttribute("source"), 0, 0);
		this.mTextureManager.loadTexture(texture);
		final int columns = imageRegion.getWidth() / tileWidth;
		final int rows = imageRegion.getHeight() / tileHeight;
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < columns; column++) {
				// Tiles are cut edge to edge from the image's top left corner. Any spacing or
				// margin attributes of the tileset are ignored, whereas AndEngine's tileset takes
				// them into account when placing its tiles.
				final TextureRegion tile = new TextureRegion(texture, column * tileWidth, row * tileHeight, tileWidth, tileHeight);
				tile.setAssetName(imageRegion.getAssetName());
				pMap.mGlobalTileIDToTextureRegion.put(firstGlobalTileID + row * columns + column, tile);
			}
		}
	}

	private static TMXObjectGroup readObjectGroup(final Element pObjectGroup) {
		final TMXObjectGroup group = new TMXObjectGroup();
		for (Node node = pObjectGroup.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (!(node instanceof Element)) {
				continue;
			}
			final Element element = (Element) node;
			if (element.getTagName().equals("properties")) {
				for (final Element property : properties(element)) {
					group.getTMXObjectGroupProperties().add(new TMXObjectGroupProperty(property.getAttribute("name"), property.getAttribute("value")));
				}
			} else if (element.getTagName().equals("object")) {
				final TMXObject object = new TMXObject(intAttribute(element, "x"), intAttribute(element, "y"), intAttribute(element, "width"),
						intAttribute(element, "height"), intAttribute(element, "gid"));
				final Element objectProperties = child(element, "properties");
				if (objectProperties != null) {
					for (final Element property : properties(objectProperties)) {
						object.getTMXObjectProperties().add(new TMXObjectProperty(property.getAttribute("name"), property.getAttribute("value")));
					}
				}
				group.getTMXObjects().add(object);
			}
		}
		return group;
	}

	private static List<Element> properties(final Element pProperties) {
		final List<Element> properties = new ArrayList<>();
		for (Node node = pProperties.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && ((Element) node).getTagName().equals("property")) {
				properties.add((Element) node);
			}
		}
		return properties;
	}

	private static Element child(final Element pParent, final String pTagName) {
		for (Node node = pParent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && ((Element) node).getTagName().equals(pTagName)) {
				return (Element) node;
			}
		}
		return null;
	}

	/** A whole number of pixels (editors may write decimals); an absent attribute is 0. */
	private static int intAttribute(final Element pElement, final String pName) {
		final String value = pElement.getAttribute(pName);
		return value.isEmpty() ? 0 : Math.round(Float.parseFloat(value));
	}
}
