// Stand-in for the AndEngine GLES1 class MusicManager, written from this project's calls: keeps the
// music created for it.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
	private final List<Music> mMusics = new ArrayList<>();

	synchronized void add(final Music pMusic) {
		this.mMusics.add(pMusic);
	}
}
