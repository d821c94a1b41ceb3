/*
 * Runnable that finishes the given world-menu activity when run, so closing can be posted to a
 * handler.
 */
package com.game.zombie;

final class FinishRunnable implements Runnable {
    
    final WorldMenuScrollerActivity activity;
 
    FinishRunnable(WorldMenuScrollerActivity activity) {
        this.activity = activity;
    }
            
    @Override
    public void run() {
            activity.finish();
    }
}
