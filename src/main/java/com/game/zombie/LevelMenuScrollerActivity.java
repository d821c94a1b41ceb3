package com.game.zombie;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnAreaTouchListener;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground.ParallaxEntity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.detector.ClickDetector;
import org.anddev.andengine.input.touch.detector.ClickDetector.IClickDetectorListener;
import org.anddev.andengine.input.touch.detector.ScrollDetector;
import org.anddev.andengine.input.touch.detector.ScrollDetector.IScrollDetectorListener;
import org.anddev.andengine.input.touch.detector.SurfaceScrollDetector;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Level-select screen of one chapter (extras "chapter" and "levels"). It lays out one button per
 * level in a horizontal strip that the player drags to scroll. Every scene touch is fed to both a
 * click detector and a scroll detector; a click on an unlocked level starts it.
 */
public class LevelMenuScrollerActivity extends BaseGameActivity
		implements IOnAreaTouchListener, IOnSceneTouchListener, IClickDetectorListener, IScrollDetectorListener {

	LevelButtonSprite hudBackSprite;

	int chapter;
	int levelCount;
	private Scene mScene;
	protected static int cameraWidth = 800;
	protected static int cameraHeight = 480;
	private Camera mCamera;
	private Texture mainTexture;
	private ArrayList<Sprite> levels;
	private TextureRegion backgroundRegion;
	private TextureRegion lockRegion;
	private TextureRegion levelRegion;
	private TextureRegion hudBackRegion;
	private int currentLevel;
	private SurfaceScrollDetector mScrollDetector;
	private ClickDetector clickDetector;
	protected static int levelSpacing = 40;
	private float scrollRange = 0;
	private float scrollOffset = 0;

	private Texture fontTexture;
	private Font font;
	protected static int fontSize = 50;

	int selectedLevel = -1;

	private HUD mHud;
	private boolean launching = false;

	final Handler handler = new Handler();
	final Runnable openChapterSelectTask = new LevelMenuUpdateRunnable(this);

	/**
	 * Builds the level strip. Levels up to the chapter's stored current level are unlocked; the
	 * others are dimmed and carry the lock icon.
	 */
	private void layoutLevels() {
		String name = "";
		if (chapter > 1)
			name += "_chapter" + chapter;

		// The same key and default as the chapter select reads.
		currentLevel = this.getSharedPreferences("BoxPref", Context.MODE_PRIVATE).getInt("currentLevel" + name, 1);

		float x = levelSpacing;
		final float y = cameraHeight / 2 - levelRegion.getHeight() / 2;
		for (int level = 1; level <= levelCount; level++) {
			Sprite button = new Sprite(x, y, levelRegion);
			Sprite lock = new Sprite(x + levelRegion.getWidth() / 2 - lockRegion.getWidth() / 2,
					y + levelRegion.getHeight() / 2 - lockRegion.getHeight() / 2, lockRegion);

			boolean unlocked = level <= currentLevel;
			if (unlocked) {
				button.setColor(1, 1, 1);
			} else {
				button.setColor(.5f, .5f, .5f);
			}

			levels.add(button);
			mScene.attachChild(button);
			mScene.registerTouchArea(button);
			lock.setVisible(!unlocked);
			mScene.attachChild(lock);

			String number = String.valueOf(level);
			mScene.attachChild(new ChangeableText(x + levelRegion.getWidth() / 2 - font.getStringWidth(number) / 2,
					y + levelRegion.getHeight() + 20, this.font, number, 3));

			x += levelRegion.getWidth() + levelSpacing;
		}

		// How far the camera may move right: strip end minus screen width.
		scrollRange = x - cameraWidth;
	}

	/**
	 * Posted by the back button once it has grown: opens the chapter select in place of this menu.
	 */
	void openChapterSelect() {
		startActivity(new Intent(getBaseContext(), WorldMenuScrollerActivity.class));
		finish();
	}

	void onLevelStarted() {
		selectedLevel = -1;
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		chapter = getIntent().getIntExtra("chapter", 1);
		levelCount = getIntent().getIntExtra("levels", 1);
	}

	/**
	 * A touched level button becomes the selection; the event goes on to the scene's detectors.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pAreaTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		selectedLevel = levels.indexOf(pTouchArea) + 1;
		return false;
	}

	@Override
	public void onClick(final ClickDetector pClickDetector, final TouchEvent pSceneTouchEvent) {

		// selectedLevel is 1-based; only unlocked levels start, and only the first of them.
		if (selectedLevel > 0 && selectedLevel <= currentLevel && selectedLevel <= levels.size() && !launching) {
			this.levels.get(selectedLevel - 1).setScale(1.2f);
			launching = true;
			this.runOnUiThread(new LevelStartRunnable(this, selectedLevel));
		}
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, cameraWidth, cameraHeight);

		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(cameraWidth, cameraHeight), this.mCamera);

		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {

		FontFactory.setAssetBasePath("font/");
		TextureRegionFactory.setAssetBasePath("tmx/");
		fontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.font = FontFactory.createFromAsset(this.fontTexture, this, "font.ttf", fontSize, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTextures(this.fontTexture);
		this.mEngine.getFontManager().loadFonts(this.font);

		// The level button is the start screen's play image, in the same 256x128 place.
		mainTexture = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.levelRegion = TextureRegionFactory.createFromAsset(mainTexture, this, "play.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mainTexture);

		// menu
		mainTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.hudBackRegion = TextureRegionFactory.createFromAsset(mainTexture, this, "hud_back.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mainTexture);

		// The background and the lock share a 1024x512 texture with the lock at x 900, as in the
		// chapter select.
		this.mainTexture = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.backgroundRegion = TextureRegionFactory.createFromAsset(mainTexture, this, "levelselect.png", 0, 0);
		this.lockRegion = TextureRegionFactory.createFromAsset(mainTexture, this, "lock.png", 900, 0);
		this.mEngine.getTextureManager().loadTexture(mainTexture);
	}

	@Override
	public Scene onLoadScene() {

		this.levels = new ArrayList<Sprite>();

		mScene = new Scene(2);

		AutoParallaxBackground background = new AutoParallaxBackground(0, 0, 0, 0);
		background.attachParallaxEntity(new ParallaxEntity(0, new Sprite(0, 0, cameraWidth, cameraHeight,
				backgroundRegion)));
		mScene.setBackground(background);

		mScrollDetector = new SurfaceScrollDetector(this);
		clickDetector = new ClickDetector(this);

		mScene.setOnSceneTouchListener(this);
		mScene.setTouchAreaBindingEnabled(true);
		mScene.setOnAreaTouchListener(this);

		// =========================================================
		// Menu
		// =========================================================
		mHud = new HUD();

		hudBackSprite = new LevelButtonSprite(this, cameraWidth - hudBackRegion.getWidth() - 5, cameraHeight
				- hudBackRegion.getHeight() - 5, hudBackRegion);

		mHud.attachChild(hudBackSprite);
		mHud.registerTouchArea(hudBackSprite);

		mCamera.setHUD(mHud);

		layoutLevels();

		return mScene;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

		this.clickDetector.onTouchEvent(pSceneTouchEvent);
		this.mScrollDetector.onTouchEvent(pSceneTouchEvent);

		// A selection lasts one touch, so a drag that began on a level does not start it later.
		if (pSceneTouchEvent.isActionUp())
			selectedLevel = -1;
		return true;
	}

	@Override
	public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY) {

		// A drag that would cross either end of the strip is dropped whole.
		if (scrollOffset - pDistanceX < 0 || scrollOffset - pDistanceX > scrollRange)
			return;

		this.mCamera.offsetCenter(-pDistanceX, 0f);
		scrollOffset -= pDistanceX;
	}
}
