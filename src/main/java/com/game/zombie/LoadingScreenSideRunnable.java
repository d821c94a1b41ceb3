/*
 * Enlarges the achievement sprite to 1.2, then queues openLevelMenuTask on menuHandler to run
 * later.
 */
package com.game.zombie;

final class LoadingScreenSideRunnable implements Runnable {
  final LoadingScreenSideSprite owner;

  LoadingScreenSideRunnable(LoadingScreenSideSprite owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.screen.achievementSprite.setScale(1.2f);
    owner.screen.menuHandler.post(owner.screen.openLevelMenuTask);
  }
}
