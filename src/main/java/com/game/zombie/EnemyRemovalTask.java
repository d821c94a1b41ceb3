/*
 * Runnable that takes one zombie out of play. It finds the zombie's physics connector, unregisters
 * it, destroys its body, and returns the zombie to the pool that matches its stored type.
 */
package com.game.zombie;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;

final class EnemyRemovalTask implements Runnable {
    final ParticlyActivity activity;
    private final Zombie zombie;

    EnemyRemovalTask(ParticlyActivity owner, Zombie zombie) {
        this.activity = owner;
        this.zombie = zombie;
    }

    @Override
    public final void run() {
        final PhysicsConnector enemyConnector = this.activity.physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(this.zombie);
        // Without a connector the zombie is already gone from the world, so a repeated removal
        // does nothing.
        if (enemyConnector != null) {
            this.activity.physicsWorld.unregisterPhysicsConnector(enemyConnector);
            this.activity.physicsWorld.destroyBody(enemyConnector.getBody());
            // Types 1 to 9 go back to item1Factory to item9Factory, and any other value, such as 0
            // or 12, goes to item0Factory. EnemySpawnTask stores 0 for its default pool, so each
            // zombie returns to the factory it was obtained from, as long as its type is not
            // changed in between.
            switch (this.zombie.getType()) {
                case 1: {
                    ParticlyActivity.item1Factory.recycle(this.zombie);
                    break;
                }
                case 2: {
                    ParticlyActivity.item2Factory.recycle(this.zombie);
                    break;
                }
                case 3: {
                    ParticlyActivity.item3Factory.recycle(this.zombie);
                    break;
                }
                case 4: {
                    ParticlyActivity.item4Factory.recycle(this.zombie);
                    break;
                }
                case 5: {
                    ParticlyActivity.item5Factory.recycle(this.zombie);
                    break;
                }
                case 6: {
                    ParticlyActivity.item6Factory.recycle(this.zombie);
                    break;
                }
                case 7: {
                    ParticlyActivity.item7Factory.recycle(this.zombie);
                    break;
                }
                case 8: {
                    ParticlyActivity.item8Factory.recycle(this.zombie);
                    break;
                }
                case 9: {
                    ParticlyActivity.item9Factory.recycle(this.zombie);
                    break;
                }
                default:
                    ParticlyActivity.item0Factory.recycle(this.zombie);
            }
        }
    }
}
