/*
 * Runnable that removes one shell from the physics world. It unregisters the shell's connector,
 * destroys the connector's body and returns the sprite to shellFactory.
 */
package com.game.zombie;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;

final class ShapeRemovalTask implements Runnable {
    final ParticlyActivity activity;
    private final TimedTriggerSprite shape;

    ShapeRemovalTask(ParticlyActivity owner, TimedTriggerSprite shape) {
        this.activity = owner;
        this.shape = shape;
    }

    @Override
    public final void run() {
        final PhysicsConnector shapeConnector = this.activity.physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(this.shape);
        // If the shell has no connector it is already out of the world, and nothing is destroyed
        // or recycled.
        if (shapeConnector != null) {
            this.activity.physicsWorld.unregisterPhysicsConnector(shapeConnector);
            this.activity.physicsWorld.destroyBody(shapeConnector.getBody());
            ParticlyActivity.shellFactory.recycle(this.shape);
        }
    }
}
