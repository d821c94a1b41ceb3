// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.runnable.RunnableHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;
import org.anddev.andengine.input.touch.controller.SingleTouchController;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * The game loop. While started it updates about every 16 ms on the main looper by the time
 * passed since the last update: first the runnables posted with runOnUpdateThread, then its update
 * handlers, then the scene, then the camera. Touches on its view reach the HUD first, then the
 * scene (and its child scene), in camera coordinates.
 */
public class Engine implements View.OnTouchListener {

	private static final long UPDATE_INTERVAL_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final RunnableHandler mUpdateThreadRunnableHandler = new RunnableHandler();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	/**
	 * Updates are posted to the main looper about every 16 ms in this stub, while AndEngine's
	 * engine runs them on an update thread of its own. So here they share one thread with touches
	 * and the UI.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mUpdateRunnable = this::onTick;
	private ITouchController mTouchController = new SingleTouchController();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;
	private int mViewWidth, mViewHeight;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mCamera = pEngineOptions.getCamera();
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public void setTouchController(final ITouchController pTouchController) {
		this.mTouchController = pTouchController;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Runs pRunnable at the start of the next update. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnableHandler.postRunnable(pRunnable);
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mUpdateRunnable, UPDATE_INTERVAL_MILLISECONDS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mUpdateRunnable);
	}

	private void onTick() {
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - this.mLastTick) / 1000f;
		this.mLastTick = now;
		this.onUpdate(secondsElapsed);
		if (this.mRunning) {
			this.mHandler.removeCallbacks(this.mUpdateRunnable);
			this.mHandler.postDelayed(this.mUpdateRunnable, UPDATE_INTERVAL_MILLISECONDS);
		}
	}

	protected void onUpdate(final float pSecondsElapsed) {
		this.mUpdateThreadRunnableHandler.onUpdate(pSecondsElapsed);
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		this.mCamera.onUpdate(pSecondsElapsed);
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		this.mViewWidth = pView.getWidth();
		this.mViewHeight = pView.getHeight();
		this.mTouchController.onHandleMotionEvent(pMotionEvent, this);
		return true;
	}

	/** A pointer's action at view pixels pX/pY, scaled to the camera's size. */
	public void onTouchEvent(final int pAction, final int pPointerID, final float pX, final float pY) {
		final float x = this.mViewWidth > 0 ? pX * this.mCamera.getWidth() / this.mViewWidth : pX;
		final float y = this.mViewHeight > 0 ? pY * this.mCamera.getHeight() / this.mViewHeight : pY;
		final TouchEvent touchEvent = new TouchEvent(pAction, pPointerID, x, y);
		// Because updates already run on the main looper in this stub, this only delays the touch
		// to the start of the next update rather than moving it to another thread.
		if (this.mEngineOptions.getTouchOptions().isRunOnUpdateThread()) {
			this.runOnUpdateThread(() -> this.onTouchEvent(touchEvent));
		} else {
			this.onTouchEvent(touchEvent);
		}
	}

	private boolean onTouchEvent(final TouchEvent pCameraTouchEvent) {
		final HUD hud = this.mCamera.getHUD();
		if (hud != null && hud.onTouch(pCameraTouchEvent, 0, 0)) {
			return true;
		}
		return this.mScene != null && this.mScene.onTouch(pCameraTouchEvent, this.mCamera.getMinX(), this.mCamera.getMinY());
	}

}
