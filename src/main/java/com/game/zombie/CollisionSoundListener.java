/*
 * Box2D contact listener that plays impact sounds when a shell, item or bomb hits a wall hard
 * enough. beginContact reads each body's user-data map and matches the pair of "type" strings in
 * either order. It then measures the relative velocity of the two bodies at the first contact
 * point. Each pair has its own speed threshold and plays its sound only when the activity's static
 * soundOn flag is set. Every new contact also clears the activity's contactHandled flag.
 */
package com.game.zombie;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactListener;

import java.util.HashMap;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public final class CollisionSoundListener implements ContactListener {

    protected final ParticlyActivity activity;
    private Vector2 contactPoint;
    private Vector2 relativeVelocity;
    protected boolean enabled = true;
    private boolean ready;
    protected AnimatedSprite.IAnimationListener animationListener = new IdleAnimationListener(this);
    
    public CollisionSoundListener(ParticlyActivity activity) {
        this.ready = true;
        this.activity = activity;
    }
    
    // True when the two fixture types match the given pair in either order and the fixtures touch
    private static boolean isCollision(Contact contact, String typeA, String wantedA, String typeB, String wantedB) {
        boolean collides = false;
        if (typeB.equals(wantedA)&&typeA.equals(wantedB) || typeA.equals(wantedA)&&typeB.equals(wantedB)) {
            if (contact.isTouching())
                collides = true;
        }
        return collides;
    }
    
    @Override
    public void beginContact(Contact contact) {
        // Every body in the world must carry a HashMap user data with a String under "type"; a
        // missing map or type makes this method throw.
        HashMap<String, Object> f1Data = (HashMap<String, Object>) contact.getFixtureA().getBody().getUserData();
        HashMap<String, Object> f2Data = (HashMap<String, Object>) contact.getFixtureB().getBody().getUserData();

        // Cleared on every begin-contact, before any sound check and whether or not one matches.
        activity.contactHandled = false;

        if (isCollision(contact, (String)f1Data.get("type"), "shell", (String)f2Data.get("type"), "wall")) {
            contactPoint = contact.getWorldManifold().getPoints()[0];
            // Velocity of A minus velocity of B at that point; its length is the same whichever
            // body Box2D labels A.
            relativeVelocity = contact.getFixtureA().getBody().getLinearVelocityFromWorldPoint(contactPoint);
            relativeVelocity.sub(contact.getFixtureB().getBody().getLinearVelocityFromWorldPoint(contactPoint));
            if (relativeVelocity.len() >= 5) {
                if (ParticlyActivity.soundOn)
                    ParticlyActivity.shellSound.play();
            }
        }

        if (isCollision(contact, (String)f1Data.get("type"), "item", (String)f2Data.get("type"), "wall")) {
            contactPoint = contact.getWorldManifold().getPoints()[0];
            relativeVelocity = contact.getFixtureA().getBody().getLinearVelocityFromWorldPoint(contactPoint);
            relativeVelocity.sub(contact.getFixtureB().getBody().getLinearVelocityFromWorldPoint(contactPoint));
            if (relativeVelocity.len() >= 10) {
                if (ParticlyActivity.soundOn)
                    ParticlyActivity.itemFallDownSound.play();
            }
        }

        if (isCollision(contact, (String)f1Data.get("type"), "wall", (String)f2Data.get("type"), "bomb")) {
            contactPoint = contact.getWorldManifold().getPoints()[0];
            relativeVelocity = contact.getFixtureA().getBody().getLinearVelocityFromWorldPoint(contactPoint);
            relativeVelocity.sub(contact.getFixtureB().getBody().getLinearVelocityFromWorldPoint(contactPoint));
            // Strictly above 6, unlike the other two checks: a relative speed of exactly 6 plays
            // the shell sound for a shell but nothing for a bomb, and an item needs 10 or more.
            if (relativeVelocity.len() > 6) {
                if (ParticlyActivity.soundOn)
                    ParticlyActivity.bombDropSound.play();
            }
        }
        
    }   

    @Override 
    public void endContact(Contact contact) {
    }

    // The served Box2D listener also asks for these; the game needs neither.
    @Override
    public void preSolve(Contact contact, com.badlogic.gdx.physics.box2d.Manifold oldManifold) {
    }

    @Override
    public void postSolve(Contact contact, com.badlogic.gdx.physics.box2d.ContactImpulse impulse) {
    }
}
