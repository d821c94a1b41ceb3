package com.game.zombie;

final class MenuScaleRunnable implements Runnable {

    final MenuItemSprite sprite;
    
    MenuScaleRunnable(MenuItemSprite sprite) {
        this.sprite = sprite;
    }
    
    @Override 
    public void run() {
        // Enlarges the back button to 1.2x, then posts finishRunnable to the activity's handler.
        sprite.activity.backButton.setScale(1.2f);
        sprite.activity.handler.post(sprite.activity.finishRunnable);
    }
}
