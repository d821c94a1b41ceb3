// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

/**
 * A scene fixed to the camera, over the one it shows: its coordinates are the camera's, and it
 * gets touches first.
 */
public class HUD extends Scene {

}
