// Stand-in for the AndEngine GLES1 class SoundFactory, written from this project's calls: opens a
// sound asset and makes a Sound of it; a missing asset throws the IOException of opening it.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	private static String sAssetBasePath = "";

	/** The folder (ending in "/") that asset paths are taken from; shared by all callers. */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath)
			throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		final Sound sound = new Sound();
		pSoundManager.add(sound);
		return sound;
	}
}
