/*
 * Runnable that spawns one zombie of a chosen type near the player. It obtains a Zombie from the
 * matching item factory at a random x and stamps the type on it. It then builds a dynamic box body
 * tagged with itemData, records the zombie in newItems and connects it to the physics world.
 * EnemyRemovalTask later reads the stamped type to send the zombie back to the same factory.
 */
package com.game.zombie;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

final class EnemySpawnTask implements Runnable {
    final ParticlyActivity activity;
    /**
     * Pool selector: 1 to 9 pick item1Factory to item9Factory, and any other value picks
     * item0Factory and is stored as 0.
     */
    private final int type;

    EnemySpawnTask(ParticlyActivity owner, int t) {
        this.activity = owner;
        this.type = t;
    }

    @Override
    public final void run() {
        // Only the default case handles 0 and out-of-range values, so item2 is never null after
        // the switch.
        Zombie item2 = null;
        // Each case places the zombie at player.getX() - 600 + nextInt(1200), which runs from 600
        // left of the player to 599 right of it. For a player at x 300 that gives -300 to 899. The
        // value passed to setType must match the factory, because removal picks the recycle pool
        // from it.
        switch (this.type) {
            case 1: {
                item2 = ParticlyActivity.item1Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                item2.setType(1);
                break;
            }
            case 2: {
                item2 = ParticlyActivity.item2Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                item2.setType(2);
                break;
            }
            case 3: {
                item2 = ParticlyActivity.item3Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                item2.setType(3);
                break;
            }
            case 4: {
                item2 = ParticlyActivity.item4Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                item2.setType(4);
                break;
            }
            case 5: {
                item2 = ParticlyActivity.item5Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                item2.setType(5);
                break;
            }
            case 6: {
                item2 = ParticlyActivity.item6Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                item2.setType(6);
                break;
            }
            case 7: {
                item2 = ParticlyActivity.item7Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                item2.setType(7);
                break;
            }
            case 8: {
                item2 = ParticlyActivity.item8Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                item2.setType(8);
                break;
            }
            case 9: {
                item2 = ParticlyActivity.item9Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                item2.setType(9);
                break;
            }
            default: {
                item2 = ParticlyActivity.item0Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                item2.setType(0);
                break;
            }
        }
        final Body body2 = PhysicsFactory.createBoxBody(this.activity.physicsWorld, item2, BodyType.DynamicBody, ParticlyActivity.bigCircleFixture);
        body2.setUserData(ParticlyActivity.itemData);
        // The zombie is tracked in newItems as well as being connected to the world.
        this.activity.newItems.add(item2);
        this.activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(item2, body2, true, true));
    }
}
