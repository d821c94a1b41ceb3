/*
 * Calls the static setResourcesLoaded on the screen first, then enlarges the play sprite to 1.2
 * and queues startGameTask on the screen's handler to run later.
 */
package com.game.zombie;

final class LoadingScreenStartRunnable implements Runnable {
  final LoadingScreenStartSprite owner;

  LoadingScreenStartRunnable(LoadingScreenStartSprite owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    LoadingScreen.setResourcesLoaded(owner.screen);
    owner.screen.playSprite.setScale(1.2f);
    owner.screen.handler.post(owner.screen.startGameTask);
  }
}
