/*
 * Chapter-select screen on an 800 by 480 landscape camera. onLoadResources loads the font, one
 * door image per chapter and the arrow, back, background and lock images. onLoadScene builds the
 * scene and a HUD back button, then calls layoutDoors, which lays the doors out left to right with
 * lock overlays and progress text read from shared preferences. Scene touches feed a click
 * detector and a scroll detector: dragging pans the camera along the door strip and moves the
 * scroll bar and arrows, and a click on the chosen chapter starts its level menu once.
 */
package com.game.zombie;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.primitive.Rectangle;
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

public class WorldMenuScrollerActivity extends BaseGameActivity
		implements IOnAreaTouchListener, IOnSceneTouchListener, IClickDetectorListener, IScrollDetectorListener {

	Sprite backButton;

	private int currentChapter;
	private Scene mScene;
	/**
	 * The camera size drives the camera, the resolution policy and every layout and scroll
	 * calculation below.
	 */
	protected static int cameraWidth = 800;
	protected static int cameraHeight = 480;
	private Camera mCamera;
	private Texture mainTexture;
	private ArrayList<Sprite> doors;
	private List<TextureRegion> chapters = new ArrayList<TextureRegion>();
	private TextureRegion backgroundRegion;
	private TextureRegion lockRegion;
	private boolean[] chapterUnlocked;
	private SurfaceScrollDetector mScrollDetector;

	private Sprite leftArrow;
	private Sprite rightArrow;
	private TextureRegion menuLeftRegion;
	private TextureRegion menuRightRegion;
	/**
	 * With the default 100, the first door sits at (60, 20), and each later door starts 120 px
	 * past the previous door's right edge.
	 */
	protected static int levelSpacing = 100;
	private Rectangle scrollBar;
	private float maxScroll = 0;
	/**
	 * How far the camera can pan: the door strip's total width minus the camera width, set by
	 * layoutDoors.
	 */
	private float scrollRange = 0;
	/**
	 * Distance the camera has panned from its start. It is tracked apart from the camera so that a
	 * drag can be bounds-checked before the camera moves.
	 */
	private float scrollOffset = 0;
	private ChangeableText progressText;

	private Texture fontTexture;
	private Font font;
	protected static int fontSize = 50;
	/**
	 * Sets how many door images load (world0.png up to world3.png for 4) and the length of
	 * chapterUnlocked.
	 */
	protected static int chapterCount = 4;
	protected static int maxLevel = 45;

	/**
	 * 1-based number of the chapter onClick acts on; -1 means none.
	 */
	int selectedChapter = -1;

	// =========================================================
	// Menu
	// =========================================================
	private TextureRegion hudBackRegion;
	private HUD mHud;
	/**
	 * Set by the first accepted click and not cleared in this class, so later clicks start no
	 * second level menu.
	 */
	private boolean launching = false;

	final Handler handler = new Handler();
	final Runnable finishRunnable = new FinishRunnable(this);

	private ClickDetector clickDetector;

	/**
	 * Builds the door strip. It needs the regions from onLoadResources, and the scene, doors and
	 * chapterUnlocked created in onLoadScene. Each door goes levelSpacing + 20 + the previous door's
	 * width to the right.
	 */
	private void layoutDoors() {
		int doorX = levelSpacing - 40;
		int doorY = levelSpacing - 80;
		int loc = 0;
		// Running x where the next door starts; after the loop it marks the strip's right end.
		int level = doorX;
		int chapter = 1;
		for (loc = 0; loc < chapters.size(); loc++) {

			Sprite level1 = new ChapterSelectSprite(this, doorX, doorY, chapters.get(loc), chapter);
			// Centres the lock on its door: the door position plus half the door size, minus half
			// the lock size.
			Sprite locks = new Sprite(doorX + (chapters.get(loc).getWidth() / 2) - lockRegion.getWidth() / 2,
					doorY + (chapters.get(loc).getHeight() / 2) - lockRegion.getHeight() / 2, lockRegion);

			currentChapter = chapter;

			// Chapter 1 reads "currentLevel"; later chapters read "currentLevel_chapter" plus
			// their number, e.g. "currentLevel_chapter3". A missing key reads as 1.
			String name = "";
			if (currentChapter > 1)
				name += "_chapter" + currentChapter;

			Integer currentLevel = this.getSharedPreferences("BoxPref", Context.MODE_PRIVATE).getInt("currentLevel" + name, 1);

			// Shows completed levels: a stored 10 displays 9/45, the default 1 displays 0/45, and
			// anything above 45, such as 46, displays 45/45.
			int levelLocal = currentLevel > maxLevel ? maxLevel : currentLevel - 1;

			chapterUnlocked[0] = true;
			// A chapter unlocks the next one only after its stored level exceeds maxLevel. The
			// last chapter has no successor, and this guard keeps loc + 1 inside chapterUnlocked.
			if (loc < chapters.size() - 1) {
				if (currentLevel > maxLevel) {
					chapterUnlocked[loc + 1] = true;
				} else {
					chapterUnlocked[loc + 1] = false;
				}
			}

			// chapterUnlocked[loc] was written in the previous pass, or just above for the first
			// door, so the loop must run in increasing order. Locked doors are drawn at half
			// brightness.
			if (this.chapterUnlocked[loc]) {
				level1.setColor(1, 1, 1);
			} else {
				level1.setColor(.5f, .5f, .5f);
			}

			chapter++;

			doors.add(level1);
			mScene.attachChild(level1);
			mScene.registerTouchArea(level1);
			locks.setVisible(!this.chapterUnlocked[loc]);
			mScene.attachChild(locks);

			// Placed 100 px right of the door's left edge and 20 px below the door, with room for
			// 20 characters.
			progressText = new ChangeableText(doorX + 100, doorY + chapters.get(loc).getHeight() + 20, this.font, "0",
					20);

			progressText
					.setText(levelLocal + "/" + maxLevel);

			mScene.attachChild(progressText);

			// E.g. with doors 300 px wide, they start at 60, 480, 900 and 1320, leaving level at
			// 1740.
			level += levelSpacing + 20 + level1.getWidth();
			doorX = level;
		}

		// With that strip, scrollRange is 1740 - 800 = 940.
		scrollRange = level - cameraWidth;

		// The bar's width is the camera's share of the strip: 800 / (1740 / 800) ≈ 368 px. The
		// division is done in float because scrollRange is a float.
		float bar = cameraWidth / ((scrollRange + cameraWidth) / cameraWidth);
		float barPadding = 0;
		scrollBar = new Rectangle(barPadding, cameraHeight - 6, bar, 6);
		scrollBar.setColor(.5f, .5f, .5f);

		mScene.attachChild(scrollBar);
		leftArrow = new Sprite(0, cameraHeight / 2 - menuLeftRegion.getHeight() / 2, menuLeftRegion);
		rightArrow = new Sprite(cameraWidth - menuRightRegion.getWidth(), cameraHeight / 2
				- menuRightRegion.getHeight() / 2, menuRightRegion);
		mScene.attachChild(rightArrow);
		leftArrow.setVisible(false);
		mScene.attachChild(leftArrow);

		// The bar and both arrows are attached to the scene but start hidden; onScroll shows them.
		scrollBar.setVisible(false);
		rightArrow.setVisible(false);
		leftArrow.setVisible(false);

	}

	@Override
	public boolean onAreaTouched(TouchEvent pAreaTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return false;
	}

	@Override
	public void onClick(final ClickDetector pClickDetector, final TouchEvent pSceneTouchEvent) {

		// selectedChapter is a 1-based chapter number. Keeping it within 1..chapterUnlocked.length
		// keeps doors.get(selectedChapter - 1) in range.
		if (selectedChapter > 0 && selectedChapter <= this.chapterUnlocked.length) {

			// The chosen door is enlarged to 1.2 on every in-range click, even after a launch has
			// begun.
			this.doors.get(selectedChapter - 1).setScale(1.2f);

			if (selectedChapter != -1 && !launching) {

				// Set before the runnable is queued, so any later click is turned away even before
				// that runnable runs.
				launching = true;
				this.runOnUiThread(new OpenLevelMenuRunnable(this, selectedChapter));

			}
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

		// Touch events are delivered on the engine's update thread, so onClick and onScroll run
		// there, and onClick passes its UI work to runOnUiThread.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		return new Engine(engineOptions);

	}

	@Override
	public void onLoadResources() {

		// The base paths must be set before the createFromAsset calls below, which resolve file
		// names against them.
		FontFactory.setAssetBasePath("font/");
		TextureRegionFactory.setAssetBasePath("tmx/");
		fontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.font = FontFactory.createFromAsset(this.fontTexture, this, "font.ttf", fontSize, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTextures(this.fontTexture);
		this.mEngine.getFontManager().loadFonts(this.font);

		for (int chapter = 0; chapter < chapterCount; chapter++) {
			// Each chapter gets its own 512 by 512 texture with its image at the origin.
			Texture chapterTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			TextureRegion doorRegion = TextureRegionFactory.createFromAsset(chapterTexture, this, "world" + chapter
					+ ".png", 0, 0);
			mEngine.getTextureManager().loadTexture(chapterTexture);
			chapters.add(doorRegion);

		}

		// The left arrow is at x 0 and the right arrow at x 64 on one 128 by 64 texture, so each
		// arrow must fit in 64 by 64 for the regions to stay apart.
		mainTexture = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.menuLeftRegion = TextureRegionFactory.createFromAsset(mainTexture, this, "menu_left.png", 0, 0);
		this.menuRightRegion = TextureRegionFactory.createFromAsset(mainTexture, this, "menu_right.png", 64, 0);
		mEngine.getTextureManager().loadTexture(mainTexture);

		// menu
		mainTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.hudBackRegion = TextureRegionFactory.createFromAsset(mainTexture, this, "hud_back.png", 0, 0);

		mEngine.getTextureManager().loadTexture(mainTexture);

		// mainTexture is reused for each atlas; each earlier atlas is handed to the texture
		// manager before the field is replaced.
		this.mainTexture = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.backgroundRegion = TextureRegionFactory.createFromAsset(mainTexture, this, "levelselect.png", 0, 0);
		// The lock sits at x 900 on the 1024-wide atlas, so the background must be at most 900
		// wide and the lock at most 124 wide for the regions not to overlap.
		this.lockRegion = TextureRegionFactory.createFromAsset(mainTexture, this, "lock.png", 900, 0);

		this.mEngine.getTextureManager().loadTexture(mainTexture);

	}

	@Override
	public Scene onLoadScene() {

		this.doors = new ArrayList<Sprite>();
		this.chapterUnlocked = new boolean[chapterCount];

		mScene = new Scene(2);

		// With zero colour and zero parallax speed, the single background sprite, stretched to the
		// camera size, never moves.
		AutoParallaxBackground background = new AutoParallaxBackground(0, 0, 0, 0);

		background.attachParallaxEntity(new ParallaxEntity(0, new Sprite(0, 0, cameraWidth, cameraHeight,
				backgroundRegion)));
		mScene.setBackground(background);

		mScrollDetector = new SurfaceScrollDetector(this);
		clickDetector = new ClickDetector(this);

		mScene.setOnSceneTouchListener(this);

		// With binding on, a touch area that takes a down event also receives that touch's later
		// move and up events.
		mScene.setTouchAreaBindingEnabled(true);

		mScene.setOnAreaTouchListener(this);

		// =========================================================
		// Menu
		// =========================================================
		mHud = new HUD();

		// The back button lives on the HUD, so it stays in the bottom-right corner while the
		// camera pans over the scene.
		backButton = new MenuItemSprite(this, cameraWidth - hudBackRegion.getWidth() - 5, cameraHeight
				- hudBackRegion.getHeight() - 5, hudBackRegion);

		mHud.attachChild(backButton);
		mHud.registerTouchArea(backButton);

		mCamera.setHUD(mHud);

		layoutDoors();

		return mScene;

	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

		// Every event goes to both detectors, the click detector first, and the scene always
		// reports the event as handled.
		this.clickDetector.onTouchEvent(pSceneTouchEvent);
		this.mScrollDetector.onTouchEvent(pSceneTouchEvent);

		return true;
	}

	@Override
	public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY) {

		// Handle arrows
		if (mCamera.getMinX() <= 15f)
			leftArrow.setVisible(false);
		else
			leftArrow.setVisible(true);
		// Both arrow checks use the camera position from before this drag is applied, so the
		// arrows lag by one event; each arrow hides within 15 px of its end of the strip.
		if (mCamera.getMinX() > scrollRange - 15)
			rightArrow.setVisible(false);
		else
			rightArrow.setVisible(true);

		// Handle bounds
		if (scrollOffset - pDistanceX < maxScroll || scrollOffset - pDistanceX > scrollRange)
			return;

		// The camera moves opposite to the finger. The bounds check above drops the whole move
		// rather than clamping it: with scrollOffset at 930 of 940, a pDistanceX of -20 would
		// reach 950 and is dropped, leaving the camera 10 px short.
		this.mCamera.offsetCenter(-pDistanceX, 0f);
		scrollOffset -= pDistanceX;

		// The bar is a scene child, so its x starts at the camera's left edge and adds that edge's
		// share of the strip times the camera width. E.g. for a left edge of 470, 470 / 1740 * 800
		// ≈ 216, so the bar sits 216 px into the view. At 940 it sits ≈ 432 px in, and with its ≈
		// 368 px width it ends at the view's right edge.
		float scrollBarX = mCamera.getCenterX() - cameraWidth / 2;
		scrollBarX += (scrollBarX / (scrollRange + cameraWidth)) * (cameraWidth);
		scrollBar.setPosition(scrollBarX, scrollBar.getY());
		scrollBar.setVisible(true);
		rightArrow.setPosition(mCamera.getCenterX() + cameraWidth / 2 - rightArrow.getWidth(), rightArrow.getY());
		leftArrow.setPosition(mCamera.getCenterX() - cameraWidth / 2, leftArrow.getY());

		if (mCamera.getMinX() < 0) {
			mCamera.offsetCenter(0f, 0f);
			scrollOffset = 0f;
		}

	}
}
