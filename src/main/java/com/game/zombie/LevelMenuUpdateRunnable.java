package com.game.zombie;

/**
 * Wraps openChapterSelect() so it can be posted as a Runnable.
 */
final class LevelMenuUpdateRunnable implements Runnable{
	
	LevelMenuUpdateRunnable(LevelMenuScrollerActivity activity_){
		activity = activity_;
	}
	

	@Override
	public final void run() {		

		activity.openChapterSelect();
		
	}
	
	
	final LevelMenuScrollerActivity activity;

}
