package com.game.zombie;

final class LoadingScreenExitRunnable implements Runnable {
  final LoadingScreenExitSprite owner;

  LoadingScreenExitRunnable(LoadingScreenExitSprite owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    // Enlarges the rate-me button as feedback, then posts the continue-flow task.
    owner.screen.rateMeSprite.setScale(1.2f);
    owner.screen.rateMeHandler.post(owner.screen.continueFlowTask);
  }
}
