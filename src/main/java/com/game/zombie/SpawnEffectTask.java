package com.game.zombie;

/**
 * Shows a hit effect at a fixed point, plus a spark whose offset depends on facing.
 */
final class SpawnEffectTask implements Runnable {
    final ParticlyActivity activity;
    private final float posX;
    private final float posY;

    SpawnEffectTask(ParticlyActivity owner, float posX, float posY) {
        this.activity = owner;
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public final void run() {
        ParticlyActivity.spawnGibs(this.activity, this.posX, this.posY);
        // The spark goes 10 right of posX when facing right and 40 right when facing left. It is
        // always 40 down, and both use the current blastPower.
        if (this.activity.facingRight) {
            ParticlyActivity.applySmallExplosion(this.activity, 10.0f + this.posX, this.posY + 40.0f, this.activity.blastPower);
        }
        else {
            ParticlyActivity.applySmallExplosion(this.activity, this.posX + 40.0f, this.posY + 40.0f, this.activity.blastPower);
        }
    }
}
