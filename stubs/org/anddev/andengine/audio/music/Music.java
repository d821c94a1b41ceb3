// Stand-in for the AndEngine GLES1 class Music, written from this project's calls: a music track
// opened from an asset. There is no sound device, so playing, looping and volume are only kept.
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;

	Music() {
	}

	public synchronized void play() {
		this.mPlaying = true;
	}

	public synchronized void pause() {
		this.mPlaying = false;
	}

	public synchronized boolean isPlaying() {
		return this.mPlaying;
	}

	public synchronized void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public synchronized void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
