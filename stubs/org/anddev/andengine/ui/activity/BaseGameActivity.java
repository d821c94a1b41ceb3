// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;

/**
 * An activity that runs a game: its engine is made when it is created; on the first resume its
 * resources and scene are loaded (a null scene is simply not shown) and onLoadComplete follows;
 * every resume then goes to onResumeGame, which starts the engine, and every pause to
 * onPauseGame, which stops it. Its view hands touches to the engine.
 */
public abstract class BaseGameActivity extends Activity {

	// Public: the game's timer callbacks reach it through their activity.
	public Engine mEngine;
	private boolean mGameLoaded;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onLoadEngine();
		final EngineOptions engineOptions = this.mEngine.getEngineOptions();
		if (engineOptions.isFullscreen()) {
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		final View view = new View(this);
		view.setOnTouchListener(this.mEngine);
		this.setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!this.mGameLoaded) {
			this.mGameLoaded = true;
			this.onLoadResources();
			final Scene scene = this.onLoadScene();
			if (scene != null) {
				this.mEngine.setScene(scene);
			}
			this.onLoadComplete();
		}
		this.onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.onPauseGame();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.mEngine.stop();
	}

	public void onResumeGame() {
		this.mEngine.start();
	}

	public void onPauseGame() {
		this.mEngine.stop();
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
	}

}
