// Stand-in for the AndEngine GLES1 class TextureRegionFactory, written from this project's calls:
// places an image asset on a texture at a given position, with the image's real size read from the
// asset's PNG header. A missing or unreadable image throws IllegalArgumentException.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegionFactory {
	private static String sAssetBasePath = "";

	/** The folder (ending in "/") that asset paths are taken from; shared by all callers. */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath,
			final int pTexturePositionX, final int pTexturePositionY) {
		final String assetName = sAssetBasePath + pAssetPath;
		final int[] size = readImageSize(pContext, assetName);
		final TextureRegion region = new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, size[0], size[1]);
		region.setAssetName(assetName);
		return region;
	}

	/** The whole image is split into pTileColumns x pTileRows equal tiles. */
	public static TiledTextureRegion createTiledFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath,
			final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
		final String assetName = sAssetBasePath + pAssetPath;
		final int[] size = readImageSize(pContext, assetName);
		final TiledTextureRegion region = new TiledTextureRegion(pTexture, pTexturePositionX, pTexturePositionY, size[0], size[1],
				pTileColumns, pTileRows);
		region.setAssetName(assetName);
		return region;
	}

	/** Width and height from the PNG signature and IHDR chunk, the first 24 bytes of the file. */
	private static int[] readImageSize(final Context pContext, final String pAssetName) {
		final byte[] header = new byte[24];
		try (InputStream in = pContext.getAssets().open(pAssetName)) {
			new DataInputStream(in).readFully(header);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Could not read image asset " + pAssetName, e);
		}
		final ByteBuffer buffer = ByteBuffer.wrap(header);
		if (buffer.getLong(0) != 0x89504E470D0A1A0AL || buffer.getInt(12) != 0x49484452) {
			throw new IllegalArgumentException("Not a PNG image: " + pAssetName);
		}
		return new int[] { buffer.getInt(16), buffer.getInt(20) };
	}
}
