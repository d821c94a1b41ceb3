// Stand-in for the engine's interface of this name, written from this project's calls.
package org.anddev.andengine.entity;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

/**
 * A node of a scene: a place, rotation, scale, colour and visibility, children, and the update
 * handlers and entity modifiers that an update runs.
 */
public interface IEntity extends IUpdateHandler {

	float getX();

	float getY();

	void setPosition(float pX, float pY);

	float getRotation();

	void setRotation(float pRotation);

	void setScale(float pScale);

	void setAlpha(float pAlpha);

	boolean isVisible();

	void setVisible(boolean pVisible);

	IEntity getParent();

	void setParent(IEntity pParent);

	int getChildCount();

	IEntity getChild(int pIndex);

	void attachChild(IEntity pEntity);

	void detachChildren();

	void registerEntityModifier(IEntityModifier pEntityModifier);

	void clearEntityModifiers();

	void clearUpdateHandlers();

}
