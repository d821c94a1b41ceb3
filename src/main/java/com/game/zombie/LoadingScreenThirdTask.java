/*
 * Binds one LoadingScreen to a task object, so its game resources can be loaded later by whoever
 * runs it.
 */
package com.game.zombie;

final class LoadingScreenThirdTask implements Runnable{
	
	LoadingScreenThirdTask(LoadingScreen screen_){
		screen = screen_;
	}
	

	@Override
	public final void run() {				
		// Runs LoadingScreen.loadGameResources(screen) as a Runnable.
		LoadingScreen.loadGameResources(screen);
	}
	
	
	final LoadingScreen screen;

}
