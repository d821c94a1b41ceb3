// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A sprite the size of one tile of its tiled region, showing the region's current tile. An
 * animation steps through a run of tiles, each shown for its duration in milliseconds of update
 * time; a looping one starts over, another stops on its last tile and tells its listener.
 */
public class AnimatedSprite extends Sprite {

	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mFrame;
	private float mFrameMillisElapsed;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) super.getTextureRegion();
	}

	public int getCurrentTileIndex() {
		return this.getTextureRegion().getCurrentTileIndex();
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.getTextureRegion().setCurrentTileIndex(pTileIndex);
	}

	/** Every tile in turn, looping. */
	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, true);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		this.animate(pFrameDurationEach, pLoop, null);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		final long[] frameDurations = new long[this.getTextureRegion().getTileCount()];
		Arrays.fill(frameDurations, pFrameDurationEach);
		this.animate(frameDurations, 0, frameDurations.length - 1, pLoop, pAnimationListener);
	}

	/** Tiles 0 to pFrameDurations.length - 1. */
	public void animate(final long[] pFrameDurations, final boolean pLoop) {
		this.animate(pFrameDurations, 0, pFrameDurations.length - 1, pLoop, null);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		this.animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
	}

	/**
	 * Private in this stub, so a listener can only be given through the overload that uses one
	 * duration for every tile; the engine's class offers this overload publicly.
	 */
	private void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop,
			final IAnimationListener pAnimationListener) {
		if (pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
			throw new IllegalArgumentException("One frame duration is needed for each tile from " + pFirstTileIndex + " to " + pLastTileIndex);
		}
		this.mFrameDurations = pFrameDurations.clone();
		this.mFirstTileIndex = pFirstTileIndex;
		this.mFrame = 0;
		this.mFrameMillisElapsed = 0;
		this.mLoop = pLoop;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(pFirstTileIndex);
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	public void stopAnimation(final int pTileIndex) {
		this.stopAnimation();
		this.setCurrentTileIndex(pTileIndex);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mAnimationRunning) {
			this.mFrameMillisElapsed += pSecondsElapsed * 1000;
			while (this.mAnimationRunning && this.mFrameDurations[this.mFrame] > 0
					&& this.mFrameMillisElapsed >= this.mFrameDurations[this.mFrame]) {
				this.mFrameMillisElapsed -= this.mFrameDurations[this.mFrame];
				if (this.mFrame + 1 < this.mFrameDurations.length) {
					this.mFrame++;
				} else if (this.mLoop) {
					this.mFrame = 0;
				} else {
					this.mAnimationRunning = false;
					if (this.mAnimationListener != null) {
						this.mAnimationListener.onAnimationEnd(this);
					}
					break;
				}
				this.setCurrentTileIndex(this.mFirstTileIndex + this.mFrame);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public interface IAnimationListener {

		void onAnimationEnd(AnimatedSprite pAnimatedSprite);

	}

}
