// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.IBackground;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * The root of what the camera shows: layers (plain entities made with the scene), a background,
 * touch areas with their listeners, and a child scene (a menu, say) shown over the camera.
 * A child scene with modal update stops this scene's own updates while it shows; one with modal
 * touch takes every touch.
 */
public class Scene extends Entity {

	private IBackground mBackground;
	private boolean mBackgroundEnabled = true;
	private Scene mParentScene;
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();
	private IOnAreaTouchListener mOnAreaTouchListener;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingEnabled;
	private final HashMap<Integer, ITouchArea> mBoundTouchAreas = new HashMap<>();

	public Scene() {
	}

	public Scene(final int pLayerCount) {
		for (int i = 0; i < pLayerCount; i++) {
			this.attachChild(new Entity());
		}
	}

	public void setBackground(final IBackground pBackground) {
		this.mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
		this.mBackgroundEnabled = pBackgroundEnabled;
	}

	public Scene getChildScene() {
		return this.mChildScene;
	}

	public boolean hasChildScene() {
		return this.mChildScene != null;
	}

	/** Nothing is drawn here, so pModalDraw has no effect. */
	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		pChildScene.mParentScene = this;
		this.mChildScene = pChildScene;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		if (this.mChildScene != null) {
			this.mChildScene.mParentScene = null;
			this.mChildScene = null;
		}
	}

	/** Closes this scene's child scene and takes this scene off its parent scene. */
	public void back() {
		this.clearChildScene();
		if (this.mParentScene != null) {
			this.mParentScene.clearChildScene();
		}
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void clearTouchAreas() {
		this.mTouchAreas.clear();
		this.mBoundTouchAreas.clear();
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
		this.mOnAreaTouchListener = pOnAreaTouchListener;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/** While set, the moves and the release of a press that a touch area took go to that area. */
	public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
		this.mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mChildScene != null && this.mChildSceneModalUpdate) {
			this.mChildScene.onUpdate(pSecondsElapsed);
			return;
		}
		if (this.mBackground != null && this.mBackgroundEnabled) {
			this.mBackground.onUpdate(pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
		if (this.mChildScene != null) {
			this.mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * A touch at camera coordinates (from the camera's top-left): the child scene, shown over the
	 * camera, takes it as it is; this scene takes it moved by pOffsetX/pOffsetY into its own
	 * coordinates.
	 */
	public boolean onTouch(final TouchEvent pCameraTouchEvent, final float pOffsetX, final float pOffsetY) {
		if (this.mChildScene != null && (this.mChildScene.onTouch(pCameraTouchEvent, 0, 0) || this.mChildSceneModalTouch)) {
			return true;
		}
		return this.onSceneTouchEvent(pCameraTouchEvent.offset(pOffsetX, pOffsetY));
	}

	/**
	 * The touch areas that hold the point, last registered first: an area, or the area listener
	 * for it, that returns true takes the touch; else the scene touch listener gets it.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Integer pointerID = pSceneTouchEvent.getPointerID();
		final ITouchArea boundTouchArea = pSceneTouchEvent.isActionDown() ? null : this.mBoundTouchAreas.get(pointerID);
		if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
			this.mBoundTouchAreas.remove(pointerID);
		}
		if (boundTouchArea != null) {
			if (this.onAreaTouchEvent(boundTouchArea, pSceneTouchEvent)) {
				return true;
			}
		} else {
			final ITouchArea[] touchAreas = this.mTouchAreas.toArray(new ITouchArea[0]);
			for (int i = touchAreas.length - 1; i >= 0; i--) {
				if (touchAreas[i].contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
						&& this.onAreaTouchEvent(touchAreas[i], pSceneTouchEvent)) {
					if (this.mTouchAreaBindingEnabled && pSceneTouchEvent.isActionDown()) {
						this.mBoundTouchAreas.put(pointerID, touchAreas[i]);
					}
					return true;
				}
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private boolean onAreaTouchEvent(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])
				|| (this.mOnAreaTouchListener != null && this.mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pTouchArea, local[0], local[1]));
	}

	@Override
	public void reset() {
		super.reset();
		this.clearChildScene();
	}

	public interface ITouchArea {

		boolean contains(float pX, float pY);

		float[] convertSceneToLocalCoordinates(float pX, float pY);

		boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);

	}

	public interface IOnAreaTouchListener {

		boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY);

	}

	public interface IOnSceneTouchListener {

		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);

	}

}
