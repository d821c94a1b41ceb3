package com.game.zombie;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.HashMap;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Builds the objects of a level's map: "player" is where the player stands, "wall" a ground
 * rectangle that items, shells and bombs land on. Other types are left out.
 */
final class TmxObjectLoader {

    private TmxObjectLoader() {
    }

    static void createObject(ParticlyActivity activity, Scene scene, float x, float y, float w, float h,
            String type, HashMap props, TextureRegion region) {
        if (type.equals("player")) {
            // In-world sprites go on the scene's last child. resetGame clears the player's update
            // handlers, and onLoadScene builds a new player here that registers updateHandler
            // again.
            activity.player = new TimedSprite(x, y, (TiledTextureRegion) ParticlyActivity.tiledRegions.get("ball"));
            scene.getLastChild().attachChild(activity.player);
            activity.player.registerUpdateHandler(activity.updateHandler);
            activity.gameCamera.setChaseShape(activity.player);
        } else if (type.equals("wall")) {
            // The rectangle only gives the body its place and size; the tile layer draws the
            // ground. fallingFixture's mask takes in items, gibs, shells and bombs.
            final Body body = PhysicsFactory.createBoxBody(activity.physicsWorld, new Rectangle(x, y, w, h),
                    BodyType.StaticBody, ParticlyActivity.fallingFixture);
            final HashMap wallData = new HashMap();
            wallData.put("type", "wall");
            body.setUserData(wallData);
        }
    }
}
