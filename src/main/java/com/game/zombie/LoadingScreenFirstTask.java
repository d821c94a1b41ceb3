/*
 * Binds one LoadingScreen to a task object, so the call that starts the game for it can be queued.
 */
package com.game.zombie;

/**
 * Runs LoadingScreen.startGame(screen) as a Runnable.
 */
final class LoadingScreenFirstTask implements Runnable{
	
	LoadingScreenFirstTask(LoadingScreen screen_){
		screen = screen_;
	}
	

	@Override
	public final void run() {		
		LoadingScreen.startGame(screen);
	}
	
	
	final LoadingScreen screen;

}
