// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * A scene of menu items, shown as a child scene over another. Each item added is attached and
 * registered as a touch area; lifting the finger (ACTION_UP) on an item hands it to the click
 * listener. Other shapes attached to the scene only show.
 */
public class MenuScene extends Scene implements Scene.IOnAreaTouchListener {

	protected final Camera mCamera;
	protected final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera) {
		this.mCamera = pCamera;
		this.setOnAreaTouchListener(this);
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.attachChild(pMenuItem);
		this.registerTouchArea(pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (!(pTouchArea instanceof IMenuItem) || !this.mMenuItems.contains(pTouchArea)) {
			return false;
		}
		if (pSceneTouchEvent.isActionUp() && this.mOnMenuItemClickListener != null) {
			return this.mOnMenuItemClickListener.onMenuItemClicked(this, (IMenuItem) pTouchArea, pTouchAreaLocalX,
					pTouchAreaLocalY);
		}
		return true;
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
