/*
 * Binds one LoadingScreen to a task object, so opening the level menu for it can be queued and run
 * later.
 */
package com.game.zombie;

final class LoadingScreenInitTask implements Runnable{
	
	LoadingScreenInitTask(LoadingScreen screen_){
		screen = screen_;
	}
	

	@Override
	public final void run() {				
		// Runnable wrapper for the static LoadingScreen.openLevelMenu(screen).
		LoadingScreen.openLevelMenu(screen);
	}
	
	
	final LoadingScreen screen;

}
