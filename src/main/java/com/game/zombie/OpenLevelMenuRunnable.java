/*
 * Opens the level menu for one chapter, passing the chapter and the static maxLevel as extras, and
 * closes the world menu.
 */
package com.game.zombie;

import android.content.Intent;

final class OpenLevelMenuRunnable implements Runnable {
    
    final WorldMenuScrollerActivity activity;
    private final int chapter;
    
    OpenLevelMenuRunnable(WorldMenuScrollerActivity activity, int chapter) {
        this.activity = activity;
        this.chapter = chapter;
    }
    
    @Override 
    public void run() {
        Intent myIntent = new Intent(activity.getBaseContext(), LevelMenuScrollerActivity.class);
        myIntent.putExtra("chapter",chapter);
        myIntent.putExtra("levels", WorldMenuScrollerActivity.maxLevel);
        activity.startActivity(myIntent);
        // Finishing after startActivity removes the world menu from the back stack, so going back
        // from the level menu does not return here.
        activity.finish();
        // selectedChapter goes back to -1 after launching.
        activity.selectedChapter = -1;
    }
}
