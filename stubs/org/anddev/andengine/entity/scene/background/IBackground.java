// Stand-in for the engine's interface of this name, written from this project's calls.
package org.anddev.andengine.entity.scene.background;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;

/**
 * What a scene shows behind its layers; it is updated with the scene.
 */
public interface IBackground {

	void onUpdate(float pSecondsElapsed);

	void onDraw(GL10 pGL, Camera pCamera);

}
