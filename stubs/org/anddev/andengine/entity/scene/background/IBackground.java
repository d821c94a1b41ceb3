// Stand-in for the engine's interface of this name, written from this project's calls.
package org.anddev.andengine.entity.scene.background;

/**
 * What a scene shows behind its layers; it is updated with the scene.
 */
public interface IBackground {

	void onUpdate(float pSecondsElapsed);

}
