package com.game.zombie;

final class LevelButtonPressRunnable implements Runnable{
	
	LevelButtonPressRunnable(LevelButtonSprite sprite_){
		sprite = sprite_;
	}
	

	@Override
	public final void run() {		

		// Enlarges the back sprite, then queues openChapterSelectTask on the activity's handler.
		sprite.activity.hudBackSprite.setScale(1.2f);
		sprite.activity.handler.post(sprite.activity.openChapterSelectTask);
		
	}
	
	
	final LevelButtonSprite sprite;

}
