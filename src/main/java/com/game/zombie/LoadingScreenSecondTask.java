/*
 * Lets the static continueFlow step of LoadingScreen be queued as a task, holding the screen it
 * was built for.
 */
package com.game.zombie;

final class LoadingScreenSecondTask implements Runnable{
	
	LoadingScreenSecondTask(LoadingScreen screen_){
		screen = screen_;
	}
	

	@Override
	public final void run() {				
		// Runs LoadingScreen.continueFlow() as a Runnable.
		LoadingScreen.continueFlow();
	}
	
	
	final LoadingScreen screen;

}
