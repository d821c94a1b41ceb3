// Stand-in for the AndEngine GLES1 class Sound, written from this project's calls: a short sound
// effect opened from an asset. There is no sound device, so playing only counts the plays.
package org.anddev.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	Sound() {
	}

	public synchronized void play() {
		this.mPlayCount++;
	}

	public synchronized int getPlayCount() {
		return this.mPlayCount;
	}
}
