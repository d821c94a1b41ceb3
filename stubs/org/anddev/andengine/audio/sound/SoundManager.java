// Stand-in for the AndEngine GLES1 class SoundManager, written from this project's calls: keeps the
// sounds created for it.
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
	private final List<Sound> mSounds = new ArrayList<>();

	synchronized void add(final Sound pSound) {
		this.mSounds.add(pSound);
	}
}
