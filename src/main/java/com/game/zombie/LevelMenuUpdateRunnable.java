package com.game.zombie;

/**
 * Wraps updateSprites() so it can be posted as a Runnable.
 */
final class LevelMenuUpdateRunnable implements Runnable{
	
	LevelMenuUpdateRunnable(LevelMenuScrollerActivity activity_){
		activity = activity_;
	}
	

	@Override
	public final void run() {		

		activity.updateSprites();
		
	}
	
	
	final LevelMenuScrollerActivity activity;

}
