// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseModifier;

/**
 * Runs one modifier again and again: the given number of times, or for ever when the count is
 * negative. The loop listener hears of each finished round, the modifier listener of the end.
 */
public class LoopEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {

	private final int mLoopCount;
	private final ILoopEntityModifierListener mLoopModifierListener;
	private final IEntityModifier mModifier;
	private int mLoop;

	public LoopEntityModifier(final IEntityModifierListener pEntityModifierListener, final int pLoopCount,
			final ILoopEntityModifierListener pLoopModifierListener, final IEntityModifier pEntityModifier) {
		super(pEntityModifierListener);
		this.mLoopCount = pLoopCount;
		this.mLoopModifierListener = pLoopModifierListener;
		this.mModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.onModifierStarted(pEntity);
		}
		float remaining = pSecondsElapsed;
		while (!this.mFinished) {
			final float used = this.mModifier.onUpdate(remaining, pEntity);
			remaining -= used;
			if (!this.mModifier.isFinished()) {
				break;
			}
			this.mLoop++;
			if (this.mLoopModifierListener != null) {
				this.mLoopModifierListener.onLoopFinished(this, this.mLoop, this.mLoopCount);
			}
			if (this.mLoopCount >= 0 && this.mLoop >= this.mLoopCount) {
				this.onModifierFinished(pEntity);
			} else {
				this.mModifier.reset();
				if (remaining <= 0 || used <= 0) {
					break;
				}
			}
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	public void reset() {
		super.reset();
		this.mLoop = 0;
		this.mModifier.reset();
	}

	public interface ILoopEntityModifierListener {
		void onLoopFinished(LoopEntityModifier pLoopEntityModifier, int pLoop, int pLoopCount);
	}
}
