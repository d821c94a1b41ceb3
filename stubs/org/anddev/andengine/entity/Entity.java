// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

/**
 * An update runs, unless the entity ignores updates, its update handlers, then its entity
 * modifiers (a finished one is dropped), then its children. Nothing is drawn here.
 */
public class Entity implements IEntity {

	protected float mX, mY;
	private final float mInitialX, mInitialY;
	/**
	 * Rotation, scale centres and colour are only stored in this stub, because nothing is drawn.
	 * In AndEngine they shape how the entity and its children are drawn.
	 */
	protected float mRotation, mRotationCenterX, mRotationCenterY;
	protected float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	protected float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private IEntity mParent;
	private Object mUserData;
	private final ArrayList<IEntity> mChildren = new ArrayList<>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mX = this.mInitialX = pX;
		this.mY = this.mInitialY = pY;
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getRotation() {
		return this.mRotation;
	}

	@Override
	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
	}

	public void setRotationCenterX(final float pRotationCenterX) {
		this.mRotationCenterX = pRotationCenterX;
	}

	@Override
	public void setScale(final float pScale) {
		this.mScaleX = this.mScaleY = pScale;
	}

	public void setScaleCenterX(final float pScaleCenterX) {
		this.mScaleCenterX = pScaleCenterX;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.setColor(pRed, pGreen, pBlue);
		this.mAlpha = pAlpha;
	}

	@Override
	public boolean isVisible() {
		return this.mVisible;
	}

	@Override
	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	@Override
	public IEntity getParent() {
		return this.mParent;
	}

	@Override
	public void setParent(final IEntity pParent) {
		this.mParent = pParent;
	}

	public void setUserData(final Object pUserData) {
		this.mUserData = pUserData;
	}

	@Override
	public int getChildCount() {
		return this.mChildren.size();
	}

	@Override
	public IEntity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public IEntity getFirstChild() {
		return this.mChildren.get(0);
	}

	public IEntity getLastChild() {
		return this.mChildren.get(this.mChildren.size() - 1);
	}

	@Override
	public void attachChild(final IEntity pEntity) {
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public void detachChildren() {
		for (final IEntity child : this.mChildren) {
			child.setParent(null);
		}
		this.mChildren.clear();
	}

	@Override
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	@Override
	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	@Override
	public void clearUpdateHandlers() {
		this.mUpdateHandlers.clear();
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		// Copies, so that a handler, modifier or child may add or remove others while this runs.
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (final IEntityModifier entityModifier : this.mEntityModifiers.toArray(new IEntityModifier[0])) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				this.mEntityModifiers.remove(entityModifier);
			}
		}
		for (final IEntity child : this.mChildren.toArray(new IEntity[0])) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Nothing is drawn here: there is no GL surface. */
	public void onDraw(final GL10 pGL, final Camera pCamera) {
	}

	/**
	 * Back to the place it was made at, unrotated, unscaled, white, opaque and visible; its
	 * modifiers and update handlers start over.
	 */
	@Override
	public void reset() {
		this.mX = this.mInitialX;
		this.mY = this.mInitialY;
		this.mRotation = 0;
		this.mScaleX = this.mScaleY = 1;
		this.mRed = this.mGreen = this.mBlue = this.mAlpha = 1;
		this.mVisible = true;
		for (final IEntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.reset();
		}
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			updateHandler.reset();
		}
	}

}
