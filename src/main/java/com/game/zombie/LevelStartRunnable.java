/*
 * Starts ParticlyActivity with the menu's chapter, level count and chosen level as extras. It then
 * finishes the menu activity and calls its onLevelStarted hook.
 */
package com.game.zombie;

import android.content.Intent;

final class LevelStartRunnable implements Runnable{
	
	LevelStartRunnable(LevelMenuScrollerActivity activity_,int level_){
		activity = activity_;
		level = level_;
	}
	

	@Override
	public final void run() {		

		final Intent intent = new Intent(activity.getBaseContext(), ParticlyActivity.class);
		intent.putExtra("chapter", activity.chapter);
		intent.putExtra("levels", activity.levelCount);
		intent.putExtra("level", level);
		
		activity.startActivity(intent);
		activity.finish();	
		activity.onLevelStarted();
	}
	
	
	final LevelMenuScrollerActivity activity;
	
	private final int level;

}
