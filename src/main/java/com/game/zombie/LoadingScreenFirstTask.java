package com.game.zombie;

/**
 * Runs screen.init() as a Runnable.
 */
final class LoadingScreenFirstTask implements Runnable{
	
	LoadingScreenFirstTask(LoadingScreen screen_){
		screen = screen_;
	}
	

	@Override
	public final void run() {		
		screen.init();
	}
	
	
	final LoadingScreen screen;

}
