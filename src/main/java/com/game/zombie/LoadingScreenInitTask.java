package com.game.zombie;

final class LoadingScreenInitTask implements Runnable{
	
	LoadingScreenInitTask(LoadingScreen screen_){
		screen = screen_;
	}
	

	@Override
	public final void run() {				
		// Runnable wrapper for the static LoadingScreen.stage1().
		LoadingScreen.stage1();
	}
	
	
	final LoadingScreen screen;

}
