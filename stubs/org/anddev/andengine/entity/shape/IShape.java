// Stand-in for the engine's interface of this name, written from this project's calls.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;

/**
 * An entity with a size, which can be touched.
 */
public interface IShape extends IEntity, ITouchArea {

	float getWidth();

	float getHeight();

}
