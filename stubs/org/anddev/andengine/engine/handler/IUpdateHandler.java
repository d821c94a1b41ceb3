// Stand-in for the engine's interface of this name, written from this project's calls.
package org.anddev.andengine.engine.handler;

/**
 * Something the engine, a scene or an entity advances on every update by the seconds elapsed.
 */
public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);

	void reset();

}
