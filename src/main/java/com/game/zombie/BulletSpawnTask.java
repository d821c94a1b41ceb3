/*
 * Runnable that ejects a spent shell from the current gun. It takes a shell sprite from
 * shellFactory, gives it a spinning dynamic Box2D body tagged with shellData, and connects it to
 * the physics world.
 */
package com.game.zombie;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;

final class BulletSpawnTask implements Runnable {
    final ParticlyActivity activity;

    BulletSpawnTask(ParticlyActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void run() {
        // The shell starts at the horizontal middle of the selected gun and 15 below the gun's
        // top.
        final TimedTriggerSprite shell = ParticlyActivity.shellFactory.obtain(this.activity.guns.get(this.activity.gunIndex).getX() + this.activity.guns.get(this.activity.gunIndex).getWidth() * 0.5f, this.activity.guns.get(this.activity.gunIndex).getY() + 15.0f);
        final Body body = PhysicsFactory.createBoxBody(this.activity.physicsWorld, shell, BodyType.DynamicBody, ParticlyActivity.heavyBoxFixture);
        body.setAngularVelocity(6.5f);
        Vector2 velocity;
        // Horizontal speed opposes the facing direction: facing right gives -2 and facing left
        // gives 2. Vertical speed is -8 either way.
        if (this.activity.facingRight) {
            velocity = Vector2Pool.obtain(-2.0f, -8.0f);
        }
        else {
            velocity = Vector2Pool.obtain(2.0f, -8.0f);
        }
        body.setLinearVelocity(velocity);
        // The pooled vector can go back at once because setLinearVelocity reads its x and y during
        // the call.
        Vector2Pool.recycle(velocity);
        body.setUserData(ParticlyActivity.shellData);
        // The shell is tracked in newShells as well as being connected to the world.
        this.activity.newShells.add(shell);
        this.activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(shell, body, true, true));
    }
}
