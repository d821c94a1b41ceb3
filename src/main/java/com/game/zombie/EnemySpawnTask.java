package com.game.zombie;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

/**
 * Spawns one pooled Zombie of the given type near the player and gives it a dynamic physics body.
 */
final class EnemySpawnTask implements Runnable {
    final ParticlyActivity activity;
    private final int type;

    EnemySpawnTask(ParticlyActivity owner, int t) {
        this.activity = owner;
        this.type = t;
    }

    @Override
    public final void run() {
        Zombie item = null;
        // Types 1 to 9 use item1Factory to item9Factory. Any other value, including 0 or a
        // negative one, uses item0Factory and is stored as type 0.
        switch (this.type) {
            case 1: {
                // x is player x minus 600 plus 0..1199, e.g. a player at 400 gives -200..999.
                item = ParticlyActivity.item1Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                // The stored type must match the factory, because EnemyRemovalTask picks where to
                // recycle from getType.
                item.setType(1);
                break;
            }
            case 2: {
                item = ParticlyActivity.item2Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                item.setType(2);
                break;
            }
            case 3: {
                item = ParticlyActivity.item3Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                item.setType(3);
                break;
            }
            case 4: {
                item = ParticlyActivity.item4Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                item.setType(4);
                break;
            }
            case 5: {
                item = ParticlyActivity.item5Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                item.setType(5);
                break;
            }
            case 6: {
                item = ParticlyActivity.item6Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                item.setType(6);
                break;
            }
            case 7: {
                item = ParticlyActivity.item7Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                item.setType(7);
                break;
            }
            case 8: {
                item = ParticlyActivity.item8Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                item.setType(8);
                break;
            }
            case 9: {
                item = ParticlyActivity.item9Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                item.setType(9);
                break;
            }
            default: {
                item = ParticlyActivity.item0Factory.obtain(this.activity.player.getX() - 600.0f + this.activity.random.nextInt(1200));
                item.setType(0);
                break;
            }
        }
        // The box body takes the sprite's bounds with bigCircleFixture. Every item shares
        // itemData as user data.
        final Body body = PhysicsFactory.createBoxBody(this.activity.physicsWorld, item, BodyType.DynamicBody, ParticlyActivity.bigCircleFixture);
        body.setUserData(ParticlyActivity.itemData);
        // The item is tracked in newItems as well as being connected to the world.
        this.activity.newItems.add(item);
        this.activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(item, body, true, true));
    }
}
