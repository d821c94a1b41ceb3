/*
 * Runnable that calls pauseAndShowMenu(false) on the activity held by its owning ButtonSprite.
 */
package com.game.zombie;

final class SceneStateRunnable implements Runnable {
    final ButtonSprite owner;

    SceneStateRunnable(ButtonSprite owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.activity.pauseAndShowMenu(false);
    }
}
