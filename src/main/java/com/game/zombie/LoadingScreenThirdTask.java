package com.game.zombie;

final class LoadingScreenThirdTask implements Runnable{
	
	LoadingScreenThirdTask(LoadingScreen screen_){
		screen = screen_;
	}
	

	@Override
	public final void run() {				
		// Runs screen.stage3() as a Runnable.
		screen.stage3();
	}
	
	
	final LoadingScreen screen;

}
