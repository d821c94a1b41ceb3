// Stand-in for the engine's interface of this name, written from this project's calls.
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.entity.shape.IShape;

/**
 * A shape in a menu scene that can be clicked; its ID tells the click listener which it was.
 */
public interface IMenuItem extends IShape, ITouchArea {

	int getID();
}
