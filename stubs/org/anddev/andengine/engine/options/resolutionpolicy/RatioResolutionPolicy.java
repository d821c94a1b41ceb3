// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * Asks for a surface of the given width to height ratio. Here the surface fills its window and
 * touches are scaled from its size to the camera's, so nothing is drawn off that ratio.
 */
public class RatioResolutionPolicy implements IResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}

}
