// Stand-in for the AndEngine GLES1 class MusicFactory, written from this project's calls: opens a
// music asset and makes a Music of it; a missing asset throws the IOException of opening it.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	private static String sAssetBasePath = "";

	/** The folder (ending in "/") that asset paths are taken from; shared by all callers. */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath)
			throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		final Music music = new Music();
		pMusicManager.add(music);
		return music;
	}
}
