package com.game.zombie;

final class LoadingScreenExitRunnable implements Runnable {
  final LoadingScreenExitSprite owner;

  LoadingScreenExitRunnable(LoadingScreenExitSprite owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    // Enlarges the exit button as feedback, then posts the ready task.
    owner.screen.rateMeSprite.setScale(1.2f);
    owner.screen.updateHandler.post(owner.screen.readyTask);
  }
}
