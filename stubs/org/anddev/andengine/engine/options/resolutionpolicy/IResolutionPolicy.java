// Stand-in for the engine's interface of this name, written from this project's calls.
package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * How the game's surface is sized on the screen.
 */
public interface IResolutionPolicy {

}
