package com.game.zombie;

final class LoadingScreenSecondTask implements Runnable{
	
	LoadingScreenSecondTask(LoadingScreen screen_){
		screen = screen_;
	}
	

	@Override
	public final void run() {				
		// Runs screen.stage2() as a Runnable.
		screen.stage2();
	}
	
	
	final LoadingScreen screen;

}
