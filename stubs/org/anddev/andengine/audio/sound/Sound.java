// Stand-in for the AndEngine GLES1 class Sound, written from this project's calls: a short sound
// effect opened from an asset. There is no sound device, so playing does nothing.
package org.anddev.andengine.audio.sound;

public class Sound {
	Sound() {
	}

	public void play() {
	}
}
