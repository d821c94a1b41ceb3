package com.game.zombie;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;

/**
 * Detaches one item from physics and returns it to the pool chosen by its type.
 */
final class EnemyRemovalTask implements Runnable {
    final ParticlyActivity activity;
    private final Zombie item;

    EnemyRemovalTask(ParticlyActivity owner, Zombie item) {
        this.activity = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        final PhysicsConnector connector = this.activity.physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(this.item);
        // Without a connector nothing happens, so a second run cannot destroy or recycle the
        // item twice.
        if (connector != null) {
            // The connector is unregistered before its body is destroyed, so it stops syncing the
            // sprite first.
            this.activity.physicsWorld.unregisterPhysicsConnector(connector);
            this.activity.physicsWorld.destroyBody(connector.getBody());
            // This mirrors EnemySpawnTask: types 1 to 9 go back to their own factory. Type 0 and
            // any other value go to item0Factory.
            switch (this.item.getType()) {
                case 1: {
                    ParticlyActivity.item1Factory.recycle(this.item);
                    break;
                }
                case 2: {
                    ParticlyActivity.item2Factory.recycle(this.item);
                    break;
                }
                case 3: {
                    ParticlyActivity.item3Factory.recycle(this.item);
                    break;
                }
                case 4: {
                    ParticlyActivity.item4Factory.recycle(this.item);
                    break;
                }
                case 5: {
                    ParticlyActivity.item5Factory.recycle(this.item);
                    break;
                }
                case 6: {
                    ParticlyActivity.item6Factory.recycle(this.item);
                    break;
                }
                case 7: {
                    ParticlyActivity.item7Factory.recycle(this.item);
                    break;
                }
                case 8: {
                    ParticlyActivity.item8Factory.recycle(this.item);
                    break;
                }
                case 9: {
                    ParticlyActivity.item9Factory.recycle(this.item);
                    break;
                }
                default:
                    ParticlyActivity.item0Factory.recycle(this.item);
            }
        }
    }
}
