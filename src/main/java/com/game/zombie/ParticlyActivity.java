/*
 * Runs one level of a side-scrolling zombie shooter on AndEngine with Box2D physics. onCreate
 * reads the level, chapter and level count, onLoadResources loads textures and the font, and
 * onLoadScene builds the pools, the per-kind lists, the menu, the physics world, the TMX map, the
 * HUD and seven guns. Static helpers that take the activity advance bullets, shells, items, bombs
 * and zombies. Each merges a newX list into its live list and removes finished entries through
 * doneX after the loop. damageZombie updates health, score and the counters that checkAchievements
 * and saveBestScore read, and resetGame disposes the world and calls onLoadScene again.
 */
package com.game.zombie;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import app.promo.GameFlow;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLoader;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObject;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObjectGroup;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnAreaTouchListener;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.anddev.andengine.entity.scene.menu.item.AnimatedSpriteMenuItem;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.ease.EaseBackOut;
import org.anddev.andengine.util.modifier.ease.EaseElasticOut;
import org.anddev.andengine.util.modifier.ease.EaseExponentialIn;
import org.anddev.andengine.util.modifier.ease.EaseExponentialOut;
import org.anddev.andengine.util.modifier.ease.EaseStrongIn;
import org.anddev.andengine.util.modifier.ease.EaseStrongOut;

public class ParticlyActivity extends BaseGameActivity
implements IOnAreaTouchListener, IOnSceneTouchListener, IOnMenuItemClickListener {

	/**
	 * Static, so it is shared by every instance. onLoadComplete plays it only when it is non-null
	 * and soundOn is set. turnSoundOn, turnSoundOff, onPauseGame and onResumeGame call it
	 * directly, so it must be assigned before they run.
	 */
	public static Music backgroundMusic;
	
	public static Sound pickupItemSound;
	
	public static Sound perfectSound;
	
	public static Sound zombieBiteSound;
	
	public static Sound winSound;
	
	/**
	 * Level progress store. getMaxLevel decides whether the menu offers Next, and copyChapter
	 * fills levelData for the current level. A null value makes resourcesReady send the player
	 * back to LoadingScreen.
	 */
	public static SaveData progressStore;
	
	/**
	 * Textures that onLoadResources hands to the texture manager one by one. This class reads them
	 * but does not create them.
	 */
	public static ArrayList textures;
	
	/**
	 * Plain regions looked up by asset key, such as "menuNext" or "gunrevolver", and cast to
	 * TextureRegion at each use. A missing key gives a null region at the point of use.
	 */
	public static HashMap textureRegions;
	
	/**
	 * Tiled regions keyed the same way. They back the animated sprites: explosion, rocket, blood,
	 * zombies and the sound toggles.
	 */
	public static HashMap tiledRegions;
	
	public static Sound loseSound;
	
	/**
	 * damageZombie draws a random index into this array on every hit but plays the sound only when
	 * the hit kills.
	 */
	public static Sound[] zombieDieSounds;
	
	/**
	 * User-data maps attached to physics bodies so that contact handling can tell bodies apart by
	 * their "type" entry. fireGun replaces bombData with a fresh map for each bomb, so the static
	 * field holds only the latest one. onLoadScene rebuilds shellData and itemData.
	 */
	static HashMap bombData, shellData, itemData;
	
	/**
	 * Six pools for the six pieces thrown by spawnGibs, one pool per piece texture, "b1" to "b6".
	 */
	static EntityPool bullet1Factory, bullet2Factory, bullet3Factory, bullet4Factory,
	bullet5Factory, bullet6Factory;
	
	/**
	 * Pool of animated explosion sprites. updateBombs takes one and hands it to an
	 * ExpiringSpriteCallback timer 0.6 s later.
	 */
	static AnimatedSpritePool explosionFactory;
	
	static EntityPool bombFactory, flyBulletFactory;
	
	/**
	 * Ten pools, one per texture "item0" to "item9", created in onLoadScene.
	 */
	static ZombiePool2 item0Factory, item1Factory, item2Factory, item3Factory, item4Factory,
		item5Factory, item6Factory, item7Factory, item8Factory, item9Factory;
	
	/**
	 * Pool of particle systems for the burst that damageZombie spawns on every hit.
	 */
	static ParticleSystemPool particleFactory;
	
	static EntityPool shellFactory;
	
	/**
	 * Pools for zombie kinds 1, 2 and 3. spawnZombie takes from them, and recycleDeadZombies
	 * returns each hidden zombie to the pool that matches its kind.
	 */
	public static ZombiePool zombieFactory, zombie2Factory, zombie3Factory;
	
	public static Sound achievementSound, explosionSound, shotSound;
	
	public static Sound[] gunShotSounds;
	
	public static Sound[] gunSwitchSounds;
	
	public static Sound startSound, gameOverSound, levelSound;

	public static Sound shellSound, pumpSound, bombDropSound, itemFallDownSound, monsterSound;

	/**
	 * The arguments are density, elasticity, friction, sensor flag, category bits, mask bits and
	 * group index. Box2D lets two fixtures collide only when each one's category bits meet the
	 * other's mask. This category 1 fixture, with mask 23 (bits 1, 2, 4 and 16), therefore meets
	 * every other fixture defined here, including the category 4 heavy box and the category 16
	 * circles.
	 */
	public static final FixtureDef fallingFixture = PhysicsFactory.createFixtureDef(1.0f, 0.0f, 8.5f, false, (short) 1, (short) 23, (short) 0);

	/**
	 * Sensor fixture in category 1 with mask 3. Box2D reports its contacts to the contact listener
	 * but applies no collision response, so bodies pass through it.
	 */
	public static final FixtureDef staticFixture = PhysicsFactory.createFixtureDef(0.0f, 0.0f, 10.0f, true, (short) 1, (short) 3, (short) 0);
	
	/**
	 * This fixture and the next five share category 2 and mask 3 (bits 1 and 2) and differ only in
	 * density, elasticity and friction. They meet category 1 and each other, but not the category
	 * 4 heavy box or the category 16 circles, whose masks lack bit 2.
	 */
	public static final FixtureDef bodyFixture = PhysicsFactory.createFixtureDef(1.0f, 0.0f, 10.0f, false, (short) 2, (short) 3, (short) 0);

	public static final FixtureDef bombFixture = PhysicsFactory.createFixtureDef(1.0f, 0.1f, 0.1f, false, (short) 2, (short) 3, (short) 0);

	public static final FixtureDef boxFixture = PhysicsFactory.createFixtureDef(1.0f, 0.0f, 0.7f, false, (short) 2, (short) 3, (short) 0);

	public static final FixtureDef heavyFixture = PhysicsFactory.createFixtureDef(1.5f, 0.1f, 0.1f, false, (short) 2, (short) 3, (short) 0);

	public static final FixtureDef ballFixture = PhysicsFactory.createFixtureDef(1.0f, 1.0f, 0.8f, false, (short) 2, (short) 3, (short) 0);
	
	public static final FixtureDef heavyBallFixture = PhysicsFactory.createFixtureDef(3.5f, 0.0f, 0.3f, false, (short) 2, (short) 3, (short) 0);
	
	/**
	 * Category 4 with mask 1 and density 10. It collides only with category 1 fixtures whose mask
	 * has bit 4, which here is fallingFixture alone; the mask-3 static sensor ignores it.
	 */
	public static final FixtureDef heavyBoxFixture = PhysicsFactory.createFixtureDef(10.0f, 0.5f, 0.5f, false, (short) 4, (short) 1, (short) 0);
	
	/**
	 * Category 16 with mask 33 (bits 1 and 32). spawnGibs gives this fixture to its pieces, so
	 * gibs collide with fallingFixture bodies and pass through the category 2 bodies and the
	 * static sensor.
	 */
	public static final FixtureDef circleFixture = PhysicsFactory.createFixtureDef(1.0f, 0.1f, 0.1f, false, (short) 16, (short) 33, (short) 0);
	
	/**
	 * Same filtering as circleFixture, but with density 100 a body using it outweighs the gibs a
	 * hundredfold.
	 */
	public static final FixtureDef bigCircleFixture = PhysicsFactory.createFixtureDef(100.0f, 0.1f, 1.0f, false, (short) 16, (short) 33, (short) 0);
	
	/**
	 * Static, so the choice outlives one activity. buildWinMenu overwrites it from the "sound"
	 * flag in the "BoxPref" preferences, and onMenuItemClicked writes that flag back.
	 */
	public static boolean soundOn = true;
	
	public static boolean paused = false;
	
    public static final long[] delayTimes = {100,100,100,100,100,100,100,100,100,100};
	public static final long[] intervalTimes = {100,100,100,100,100,100,100,100,100,100};
	
    /**
     * Set when damageZombie announces a new record. clearBonus and resetGame clear it.
     */
    static boolean bonusActive = false;
	
	/**
	 * Camera with a shake effect. onLoadScene sets its bounds from the map size. Its min and max X
	 * give the visible window that the bullet and rocket hit tests use.
	 */
	public ShakeCamera gameCamera;
	
	/**
	 * Weapons in a fixed index order: 0 sword, 1 revolver, 2 shotgun, 3 MP5, 4 machine gun, 5 bomb
	 * thrower, 6 rocket launcher. gunIndex, selectGun, the pickup types in onAreaTouched and
	 * fireGun's guns.get(5) all rely on this order.
	 */
	public ArrayList<MovingSprite> guns;
	
	public ArrayList spawnList;
	
	public HashMap stateMap;
	
	/**
	 * Null before the first onLoadScene and again briefly inside resetGame. onSceneTouchEvent
	 * tests it before acting, and resetGame runs its teardown only when it is non-null.
	 */
	public CappedStepPhysicsWorld physicsWorld;
	
	/**
	 * Read throughout for position and health. onLoadScene places the arm sprite from its position
	 * after the map objects are created, so it must be set by then.
	 */
	public TimedSprite player;
	
	/**
	 * Scene whose child 1 receives the TMX layers and whose last child receives the gun sprites,
	 * effect sprites and floating texts.
	 */
	public Scene mainScene;
	
	public HashMap objectProps;
	
	/**
	 * Bombs in flight. fireGun adds to newBombs, updateBombs merges them into bombs and moves
	 * expired ones through doneBombs. Bullets, shells and items use the same three lists.
	 */
	ArrayList bombs, newBombs, doneBombs;
	
	/**
	 * Live zombies. The hit helpers iterate this list, so they only hide a dead zombie and leave
	 * its removal to recycleDeadZombies.
	 */
	public ArrayList zombies;
	
	/**
	 * Scratch list, filled and cleared within recycleDeadZombies.
	 */
	public ArrayList deadZombies;
	
	private HUD hud;
	
	/**
	 * Pickups, held as Zombie objects that carry a type. onAreaTouched applies their effect, and
	 * updateItems removes the dead ones.
	 */
	ArrayList items, newItems, doneItems;
	
	ChangeableText achievementText;
	
	Sprite armSprite;
	
	ChangeableText ammoText;
	
	LayeredBackground background;
	
	AnimatedSprite bloodSprite;
	
	private ContactListener contactListener;
	
	/**
	 * Shared throttle. selectGun sets its delay to the current gun's cooldown in milliseconds.
	 */
	ThrottleGate fireGate;
	
	private Sprite criticalSprite;
	
    Sprite critRateIcon, critRateText, doubleDamageIcon, doubleDamageText;
	
	Rectangle critRateBar, damageBar;
	
	/**
	 * Set on every kill from damageZombie's power argument: 6 from bullets and bombs, 5 from the
	 * sword and 20 from rockets. After a record it is 20 for every kill.
	 */
	float blastPower;
	
	ArrayList bullets, newBullets, doneBullets;
	
	private TMXTiledMap tiledMap;
	
	private Texture fontTexture, tempTexture;
	
	private ChangeableText scoreText;
	
	Rectangle healthBar;
	
	/**
	 * Scratch value, used only inside moveRight and moveLeft.
	 */
	float playerX;
	
	ArrayList shells, newShells, doneShells;
	
	private Font mainFont;
	
	private ChangeableText damageText;
	
	private Sprite newRecordSprite;
	
	Sprite perfectSprite;
	
	private Sprite lifeSprite;
	
	private Line aimLine;
	
	/**
	 * Built in buildWinMenu. Its items map is keyed by "menuWin", "star1" to "star3",
	 * "menuSelect", "menuReset", "menuNext" and "menuSound".
	 */
	GameMenu gameMenu;
	
	AnimatedSprite soundToggle;
	
	Sprite achievementSprite;
	
	private TextureRegion backRegion, bottomRegion, midRegion;
	
	/**
	 * A single rocket sprite is reused for each shot, so firing again restarts the one in flight.
	 */
	AnimatedSprite rocketSprite;
	
	ChangeableText pointsText;
	
	private float elapsed = 0;
	
	public Random random = new Random();

	/**
	 * Chooses the TMX file Level<n>.tmx. It is compared with progressStore.getMaxLevel to decide
	 * whether Next is offered.
	 */
	int levelNumber = 0;
	
	private int levelsCount = 0;
	
	/**
	 * Chooses the asset folder Chapter<n> for the background images and for the map.
	 */
	private int chapter = 0;
	
	// bit 2: level running, bit 4: game over, bit 8: menu shown
	int gameState = 1;
	
	private boolean levelFinished = false;
	
	private boolean touchReleased = true;
	
	private float touchX = 0, touchY = 0;
	
    int starCount = 3;
    
    long startTime = 0;
	
	/**
	 * Filled by progressStore.copyChapter for the current level and cleared in resetGame. Being
	 * final, the same map instance is reused across resets.
	 */
	public final HashMap levelData = new HashMap<>();
	
	private Vector2 gravity = new Vector2(0, 9.80665f);
	
	/**
	 * Set true in both onPauseGame and onResumeGame, and false in resetGame.
	 */
	private boolean resumed = false;
    
    public boolean gameStarted = false;
    
    private boolean firstTouch = true;
    
    public boolean playing = false;

	private boolean aiming = false;
	
	/**
	 * moveRight and moveLeft act only while their flag is set. onSceneTouchEvent clears both on
	 * any touch release.
	 */
	boolean movingRight = false, movingLeft = false;
    
	/**
	 * Decides the sprite flip, the muzzle side, the knockback direction and the swing sign.
	 * resetSpriteFlip sets it back to true.
	 */
	boolean facingRight = true;
	
	String[] phrases = { "", "C\u1ee9u !!", "", "T\u00f4i gh\u00e9t x\u00e1c s\u1ed1ng!", "",
			"", "", "l\u1ea1nh!", "", "",
			"", "", "t\u1ee9c th\u1eadt!", "", "C\u1ee9u t\u00f4i!",
			"", "x\u00e1c s\u1ed1ng !!", "", "", "",
			"l\u1ea1i \u0111\u00e2y!", "", "", "", "",
			"", "", "", "", "",
			"k\u00e9m l\u1eafm", "", "", "" };
	
    /**
     * Set while one of the per-frame list passes runs. dropItem, ejectShell and the bullet branch
     * of fireGun drop their request while it is set; they do not defer it.
     */
    boolean updatingBullets = false;
    
    /**
     * spawnGibs uses bulletSpeed as the lifetime in seconds of each gib's timer: 2 normally and 5
     * after a record. shotPower is the power that bullets and bombs pass to damageZombie.
     */
    float bulletSpeed = 2, shotPower = 6;
    
    /**
     * Counts zombies taken from the pools since the last reset.
     */
    public int spawnedCount = 0;
    
    /**
     * survivalKills starts far below the survival goals (100, 500, 1000), so those achievements
     * stay out of reach until resetSurvivalKills sets it to 0. From -20000 the first goal would
     * take 20100 kills.
     */
    int killsTotal = 0, bombKills = 0, swordKills = 0, zombieKills = 0, survivalKills = -20000;
    
    /**
     * Thresholds compared in checkAchievements. Each counter has three goals, except bomb kills,
     * which have one.
     */
    int killGoalSmall = 100, killGoalMedium = 250, killGoalLarge = 500, bombGoal = 20,
    swordGoalSmall = 100, swordGoalMedium = 300, swordGoalLarge = 500,
    zombieGoalSmall = 1000, zombieGoalMedium = 3000, zombieGoalLarge = 10000,
    survivalGoalSmall = 100, survivalGoalMedium = 500, survivalGoalLarge = 1000;
    
    /**
     * Latches for the thirteen achievements, in checkAchievements order. Each is set once, saved
     * in onPauseGame and reloaded in onResumeGame, so an achievement is announced at most once
     * across sessions.
     */
    boolean achieve1 = false, achieve2 = false, achieve3 = false, achieve4 = false, achieve5 = false,
    achieve6 = false, achieve7 = false, achieve8 = false, achieve9 = false, achieve10 = false,
    achieve11 = false, achieve12 = false, achieve13 = false;
    
    /**
     * killCount is the score shown in the HUD; it is saved as the best score and submitted at game
     * over. comboCount counts the kills of one bomb and is zeroed after each bomb.
     */
    int killCount = 0, comboCount = 0;
    
    /**
     * Timestamps and intervals in milliseconds. spawnInterval starts at 1200, and speedUpSpawns
     * lowers it to 700. onLoadScene sets lastDropTime and lastItemTime to the load time.
     */
    long lastSideSpawnTime = 0, spawnInterval = 1200, lastDropTime = 0, dropInterval = 10000,
    lastItemTime = 0, itemInterval = 8000;
        
    int gunIndex = 0;

    /**
     * Set while onAreaTouched walks items. updateItems skips its whole pass while it is set.
     */
    boolean handlingTouch = false;

    boolean contactHandled = false;
    
    /**
     * A critical needs random.nextInt(critChance) to return 0. The default of 20 gives a 1 in 20
     * chance, and the critical bonus's 5 gives 1 in 5.
     */
    int critChance = 20;
    
    /**
     * Pixels moved per moveRight or moveLeft call.
     */
    float playerStep = 3.0f;
    
    /**
     * Loaded in onResumeGame and written by saveBestScore. A value of 0 means there is no earlier
     * record, and damageZombie then skips the record banner.
     */
    private int bestScore = 0;
    
    private boolean hasBeatBest = false;
    
    int achievementTicks = 0;
    
    int monsterSoundTicks = 0;
    
    public Handler handler = new ParticleMessageHandler(this);
    
	public IUpdateHandler updateHandler = new ActivityUpdateHandler(this);
	
	/**
	 * Bound to this activity. showBlood passes it to the blood animation.
	 */
	protected IAnimationListener animationListener = new HideOnAnimationEndListener(this);
	
	protected IEntityModifierListener modifierListener = new NoOpModifierListener(this);
    
    /**
     * The flip is set on the texture region, not the sprite, so it would carry into a rebuilt
     * scene that reuses the same static regions. This undoes it for the player, the current gun
     * and the arm before a reset or before leaving the level. It does nothing when the player
     * already faces right.
     */
    private void resetSpriteFlip(){
    	if(facingRight == false){
    		player.getTextureRegion().setFlippedHorizontal(false);
    		guns.get(gunIndex).getTextureRegion().setFlippedHorizontal(false);
    		armSprite.getTextureRegion().setFlippedHorizontal(false);
    	}
		facingRight = true;
    }

    /**
     * Keeps the larger of this game's kills and the stored best. With a best of 40, a game of 55
     * kills writes 55, and a game of 30 writes 40 again. commit writes synchronously.
     */
    final void saveBestScore() {
    	
    	final SharedPreferences settings = getSharedPreferences("gamezombie", MODE_PRIVATE);
    	final SharedPreferences.Editor editor = settings.edit();
    	if (killCount > bestScore)
    		bestScore = killCount;
    	editor.putInt("bestscore", bestScore);
    	
    	editor.commit();
    }

    /**
     * Shows the bonus icon and a full 145 px bar. updateDamageBonus shrinks the bar by 3.625 px
     * per call, so the bonus lasts 40 calls before resetDamage undoes it. A second pickup refills
     * the bar.
     */
    private void activateDoubleBonus() {
    	doubleDamageIcon.setVisible(true);
		doubleDamageText.setVisible(true);
		damageBar.setVisible(true);
		damageBar.setWidth(145);
		if (guns.size() > 0)
		{  			
			for (MovingSprite gun:guns) {
				gun.doubleDamage();
			}
		}		
	}
    
    /**
     * Item ids 1 to 4 are the cases onMenuItemClicked switches on: Next, Reset, Select and Sound.
     * The three star sprites sit 70 px apart at y 30. Tile 0 of the sound item means sound is on.
     */
    private void buildWinMenu(){
    	gameMenu = new GameMenu(gameCamera);
		AnimatedSpriteMenuItem menuTitle = new AnimatedSpriteMenuItem(0, (TiledTextureRegion)tiledRegions.get("menuWin"));
		menuTitle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuTitle.setCurrentTileIndex(0);
		SpriteMenuItem menuNext = new SpriteMenuItem(1, (TextureRegion)textureRegions.get("menuNext"));
		menuNext.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		SpriteMenuItem menuReset = new SpriteMenuItem(2, (TextureRegion)textureRegions.get("menuReset"));
		menuReset.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		SpriteMenuItem menuSelect = new SpriteMenuItem(3, (TextureRegion)textureRegions.get("menuSelect"));
		menuSelect.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		final SharedPreferences settings = getSharedPreferences("BoxPref", MODE_PRIVATE);
		// Because the preference is read here, the stored choice overrides soundOn every time the
		// menu is built.
		soundOn = settings.getBoolean("sound", true);	
		AnimatedSpriteMenuItem soundSprite = new AnimatedSpriteMenuItem(4, (TiledTextureRegion)tiledRegions.get("menuSound"));
		soundSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		if(soundOn){
			soundSprite.setCurrentTileIndex(0);
		}else{
			soundSprite.setCurrentTileIndex(1);
		}
		gameMenu.add("menuWin", menuTitle).nextRow()
		.add("star1", new Sprite(200.0f, 30.0f, (TextureRegion)textureRegions.get("largeStarGlow")))
		.add("star2", new Sprite(270.0f, 30.0f, (TextureRegion)textureRegions.get("largeStarGlow")))
		.add("star3", new Sprite(340.0f, 30.0f, (TextureRegion)textureRegions.get("largeStarGlow"))).nextRow().add("menuSelect", menuSelect)
		.add("menuReset", menuReset).add("menuNext", menuNext).add("menuSound", soundSprite).nextRow();
		gameMenu.setLayout(new MenuLayout((byte) 0));
		gameMenu.buildAnimations();
		gameMenu.setBackgroundEnabled(false);
		gameMenu.setOnMenuItemClickListener(this); 
	}
    
    /**
     * Tile 1 of the HUD toggle means off, as it does on the menu's sound item. The music is paused
     * rather than stopped, and turnSoundOn calls play on the same Music.
     */
    static void turnSoundOff(ParticlyActivity activity) {
    	soundOn = false;
    	backgroundMusic.pause();
    	activity.soundToggle.setCurrentTileIndex(1);
    }
    
    /**
     * If any static resource holder is null, this finishes the activity and starts LoadingScreen.
     * Callers must stop when it returns false, as onLoadResources and onLoadScene do.
     */
    private boolean resourcesReady()
    {
    	if(progressStore == null || textureRegions == null || tiledRegions == null || textures == null)
        {
    		finish();
        	startActivity(new Intent(getBaseContext(), LoadingScreen.class));
            return false;
        }
    	return true;
    }
    
    static void turnSoundOn(ParticlyActivity activity) {
    	soundOn = true;
    	backgroundMusic.play();
    	activity.soundToggle.setCurrentTileIndex(0);
    }
    
    static void resetGunIndex(ParticlyActivity activity) {
    	activity.gunIndex = 0;
    }
    
    /**
     * Ejects a shell on the update thread. It is skipped entirely while a list pass is in
     * progress.
     */
    static void ejectShell(ParticlyActivity activity) {
    	if (!activity.updatingBullets) {
    		activity.runOnUpdateThread(new BulletSpawnTask(activity));
    	}
    }
    
    /**
     * Running modifiers are cleared first, so a new swing restarts instead of stacking. Facing
     * right, the gun pivots on its left edge, swings to minus the swing angle over 0.2 s and
     * returns in 0.1 s. Facing left, it pivots on its right edge and swings with the opposite
     * sign.
     */
    static void swingGun(ParticlyActivity activity) {
    	MovingSprite gun = activity.guns.get(activity.gunIndex);
    	gun.clearEntityModifiers();
    	if (activity.facingRight) {
    		gun.setRotationCenterX(0);
    		gun.registerEntityModifier(new SequenceEntityModifier(
    				new RotationModifier(0.2f, 0, -gun.getSwingAngle()),
    				new RotationModifier(0.1f, -gun.getSwingAngle(), 0)));
    	} else {
    		gun.setRotationCenterX(gun.getWidth());
    		gun.registerEntityModifier(new SequenceEntityModifier(
    				new RotationModifier(0.2f, 0, gun.getSwingAngle()),
    				new RotationModifier(0.1f, gun.getSwingAngle(), 0)));
    	}
    }
    
    static void resetBulletSpeed(ParticlyActivity activity) {
    	activity.bulletSpeed = 2;
    }
    
    /**
     * -200000 keeps killsTotal far below the kill goals (100, 250, 500) until something sets it
     * back to 0, as onAreaTouched does when health first reaches its cap.
     */
    static void resetKillsTotal(ParticlyActivity activity) {
    	activity.killsTotal = -200000;
    }
    
    static void resetSurvivalKills(ParticlyActivity activity) {
    	activity.survivalKills = 0;
    }

    /**
     * The vertices are in metres: pixel half-extents divided by PIXEL_TO_METER_RATIO_DEFAULT. The
     * apex is at the top, because screen y grows downward, and the base corners are at the bottom.
     * A 64 by 32 px shape gives half-extents of 32 and 16 px before the division. The triangle
     * spans the shape's full width and height, so it is equilateral only when the shape's
     * proportions make it so.
     */
    public static Body createTriangleBody(final CappedStepPhysicsWorld world, final Shape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
            final float halfForSidesLengthOfEquilateralTriangle = pShape.getWidthScaled() * 0.5f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
            final float heightOfEquilateralTriangle = pShape.getHeightScaled()* 0.5f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

            final Vector2[] vertices = {
                    new Vector2(0, -heightOfEquilateralTriangle),
                    new Vector2(halfForSidesLengthOfEquilateralTriangle, heightOfEquilateralTriangle),
                    new Vector2(-halfForSidesLengthOfEquilateralTriangle, heightOfEquilateralTriangle)
            };

            return PhysicsFactory.createPolygonBody(world, pShape, vertices, pBodyType, pFixtureDef);
    }
    
    /**
     * quakeRadius is in metres, like D, and the impulse falls off linearly with distance. With
     * power 100 and radius 20, a body 5 m away gets F = 15/20 × 100 = 75, and a body 20 m or more
     * away gets nothing. Every body in the world is visited.
     */
    private void applyExplosionForce(float posX, float posY, float quakePower, float quakeRadius)
    {
      float D, phi, F;
      for(Body body: physicsWorld.getBodies())
      {
        Vector2 pos1 = Vector2Pool.obtain(posX/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, posY/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
        Vector2 bodyPos = Vector2Pool.obtain(body.getPosition().x, body.getPosition().y);
        Random r = new Random();
        
        D = (float) Math.sqrt((pos1.x - bodyPos.x) * (pos1.x - bodyPos.x)
                                  + (pos1.y - bodyPos.y) * (pos1.y - bodyPos.y)); // distance between points           
        if (D < quakeRadius) {           
             F = (quakeRadius-D)/quakeRadius * quakePower;          
             // atan2 of explosion position minus body position points from the body toward the
             // blast. The division by -1 below reverses that direction, so the impulse pushes the
             // body away.
             phi = (float) Math.atan2(pos1.y - bodyPos.y, pos1.x - bodyPos.x); // angle from explosion point to body
             
             // Adds a random spin impulse from -10 to 9 so that thrown bodies tumble.
             body.applyAngularImpulse(r.nextInt(20)-10, true);
             Vector2 velOriginal = Vector2Pool.obtain(((float)Math.cos(phi))*F/(-1), (F*((float)Math.sin(phi)))/(-1));
             
             body.applyLinearImpulse(velOriginal, body.getPosition(), true);
             Vector2Pool.recycle(velOriginal);
        }         
        // Both pooled vectors are returned on each pass, whether or not the body was in range.
        Vector2Pool.recycle(pos1);
        Vector2Pool.recycle(bodyPos);
      }
    }
	
	/**
	 * The spawn runs on the update thread. While updatingBullets is set, the request is dropped,
	 * not retried. The dropItem(3) in onLoadScene runs with the flag clear.
	 */
	private void dropItem(int type) {
		if (updatingBullets == false)
			runOnUpdateThread(new EnemySpawnTask(this, type));
	}
	
	/**
	 * Six pieces from six pools, laid out in two columns 10 px apart and three rows 15 px apart.
	 * All six share one "bodyobject" user-data map. Each piece gets its own expiry timer of
	 * bulletSpeed seconds: 2 s normally, 5 s after a record.
	 */
	static void spawnGibs(ParticlyActivity activity, float x, float y) {
		HashMap userData = new HashMap<>();
		userData.put("type", "bodyobject");
		
		TimedTriggerSprite part1 = bullet1Factory.obtain(x, y);
		Body body1 = PhysicsFactory.createCircleBody(activity.physicsWorld, part1, BodyType.DynamicBody, circleFixture);
		body1.setUserData(userData);
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(part1, body1, true, true));
		activity.getEngine().registerUpdateHandler(new TimerHandler(activity.bulletSpeed, new Bullet1ExpiryTimer(activity, part1, body1)));
		
		TimedTriggerSprite part2 = bullet2Factory.obtain(x + 10, y);
		Body body2 = PhysicsFactory.createCircleBody(activity.physicsWorld, part2, BodyType.DynamicBody, circleFixture);
		body2.setUserData(userData);
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(part2, body2, true, true));
		activity.getEngine().registerUpdateHandler(new TimerHandler(activity.bulletSpeed, new Bullet2ExpiryTimer(activity, part2, body2)));
		
		TimedTriggerSprite part3 = bullet3Factory.obtain(x, y + 15);
		Body body3 = PhysicsFactory.createCircleBody(activity.physicsWorld, part3, BodyType.DynamicBody, circleFixture);
		body3.setUserData(userData);
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(part3, body3, true, true));
		activity.getEngine().registerUpdateHandler(new TimerHandler(activity.bulletSpeed, new Bullet3ExpiryTimer(activity, part3, body3)));
		
		TimedTriggerSprite part4 = bullet4Factory.obtain(x + 10, y + 15);
		Body body4 = PhysicsFactory.createCircleBody(activity.physicsWorld, part4, BodyType.DynamicBody, circleFixture);
		body4.setUserData(userData);
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(part4, body4, true, true));
		activity.getEngine().registerUpdateHandler(new TimerHandler(activity.bulletSpeed, new Bullet4ExpiryTimer(activity, part4, body4)));
		
		TimedTriggerSprite part5 = bullet5Factory.obtain(x, y + 30);
		Body body5 = PhysicsFactory.createCircleBody(activity.physicsWorld, part5, BodyType.DynamicBody, circleFixture);
		body5.setUserData(userData);
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(part5, body5, true, true));
		activity.getEngine().registerUpdateHandler(new TimerHandler(activity.bulletSpeed, new Bullet5ExpiryTimer(activity, part5, body5)));
		
		TimedTriggerSprite part6 = bullet6Factory.obtain(x + 10, y + 30);
		Body body6 = PhysicsFactory.createCircleBody(activity.physicsWorld, part6, BodyType.DynamicBody, circleFixture);
		body6.setUserData(userData);
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(part6, body6, true, true));
		activity.getEngine().registerUpdateHandler(new TimerHandler(activity.bulletSpeed, new Bullet6ExpiryTimer(activity, part6, body6)));
	}
	
	/**
	 * Radius 4 m, compared with the 20 m of a bomb blast in updateBombs.
	 */
	static void applySmallExplosion(ParticlyActivity activity, float x, float y, float power) {
		activity.applyExplosionForce(x, y, power, 4.0f);
	}
	
	/**
	 * Type 2 uses the second pool with 60 health, type 3 the third pool with 240, and any other
	 * type the first pool with 100. The stored kind is the type as given, and recycleDeadZombies
	 * picks the pool by that kind.
	 */
	static void spawnZombie(ParticlyActivity activity, float x, float y, int type, float speed) {
		ZombieSprite zombie;
		switch (type) {
			case 2:
				zombie = zombie2Factory.obtain(x, y);
				zombie.setHealth(60.0f);
				break;
			case 3:
				zombie = zombie3Factory.obtain(x, y);
				zombie.setHealth(240.0f);
				break;
			default:
				zombie = zombieFactory.obtain(x, y);
				zombie.setHealth(100.0f);
				break;
		}
		zombie.setCullingEnabled(true);
		zombie.setKind(type);
		zombie.setSpeed(speed);
		zombie.animateWalk();
		activity.zombies.add(zombie);
		activity.spawnedCount++;
	}
	
	/**
	 * Earlier modifiers are cleared so that a new phrase restarts the rise. Over 4 s the text
	 * rises 80 px above the player's position at call time while fading to transparent. It does
	 * not follow the player afterwards.
	 */
	static void showPhrase(ParticlyActivity activity, String text) {
		activity.pointsText.clearEntityModifiers();
		activity.pointsText.setText(text);
		activity.pointsText.registerEntityModifier(new ParallelEntityModifier(
				new MoveModifier(4.0f, activity.player.getX(), activity.player.getX(), activity.player.getY(),
						activity.player.getY() - 80, EaseBackOut.getInstance()),
				new AlphaModifier(4.0f, 1.0f, 0.0f)));
		activity.pointsText.setAlpha(1.0f);
		activity.pointsText.setVisible(true);
	}
	
	/**
	 * Applies one hit. Damage is the current gun's damage, doubled on a critical. A revolver
	 * hit (60) kills a type 2 zombie (60 health) outright and leaves a type 3 (240) at 180; a
	 * critical takes 120. A kill hides the zombie, and that hidden flag is what recycleDeadZombies
	 * collects.
	 */
	final void damageZombie(ZombieSprite zomb, float power)
	{     		
		// The sound index is drawn on every hit, but the sound plays only on a kill.
		int sound = random.nextInt(zombieDieSounds.length);
		final float hitX = zomb.getX();
		final float hitY = zomb.getY();
		// The burst is placed 20 px right of and 40 px below the zombie's top-left corner.
		final ParticleSystem particleSystem = particleFactory.obtainSystemAt(
				hitX + 20, hitY + 40);
		particleSystem.addParticleInitializer(new ParticleVelocityInitializer(this, (BaseParticleEmitter) particleSystem.getParticleEmitter()));
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,	GL10.GL_ONE); 
		particleSystem.addParticleInitializer(new AccelerationInitializer(-100,
				100, -100, 100));
		particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		particleSystem.addParticleInitializer(new ColorInitializer(1.0f, 0.0f, 0.0f));
		particleSystem.addParticleModifier(new ScaleModifier(0.5f, 3.0f, 0.0f,
				1.5f));
		particleSystem.addParticleModifier(new org.anddev.andengine.entity.particle.modifier.AlphaModifier(
				1.0f, 0.0f, 0.0f, 1.5f));
		particleSystem.addParticleModifier(new ColorModifier(1.0f, 1.0f, 0.0f, 1.0f,
				0.0f, 1.0f, 0.0f, 1.5f));
		// At 0.2 s the system is handed to StopSpawnCallback, and at 1.0 s to
		// ParticleTimerCallback.
		mEngine.registerUpdateHandler(new TimerHandler(0.2f, new StopSpawnCallback(this, particleSystem)));
		mEngine.registerUpdateHandler(new TimerHandler(1.0f, new ParticleTimerCallback(this, particleSystem)));
		
		int multiplier = 1;
		float damage = guns.get(gunIndex).getDamage();
		float ix = zomb.getX();
		float iy = zomb.getY();
		// The gunIndex > 0 test excludes the sword, so sword hits never critical. With critChance
		// at 20, about one hit in 20 does double damage.
		if (random.nextInt(critChance) == 0 && gunIndex > 0) {
			criticalSprite.clearEntityModifiers();
			criticalSprite.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(1.8f, 
					ix, ix, iy, iy-100, EaseElasticOut.getInstance()),
					new MoveModifier(0.1f,
					ix, ix, -100, -200, EaseStrongIn.getInstance())));
			multiplier++;
		}
		damage *= multiplier;
		float health = (zomb.getHealth()-damage);
		zomb.setHealth(health);
		ix = zomb.getX()+20;
		iy = zomb.getY();
		damageText.clearEntityModifiers();
		// Shown as an int, so fractional damage is truncated.
		damageText.setText(""+(int) damage);
		damageText.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(1.8f, ix, 
				ix, iy, iy - 90, EaseElasticOut.getInstance()),
				new MoveModifier(0.1f,
				ix, ix, -400, -200, EaseStrongIn.getInstance())));
		// A surviving zombie is pushed 10 px away from the player over 0.5 s; facingRight gives
		// the direction.
		if (health > 0) {
			if (facingRight)
				zomb.registerEntityModifier(new MoveXModifier(.5f, zomb.getX(), zomb.getX() + 10, EaseExponentialOut.getInstance()));
			else
				zomb.registerEntityModifier(new MoveXModifier(.5f, zomb.getX(), zomb.getX() - 10, EaseExponentialOut.getInstance()));
		} else {
	    	if (soundOn){
	    		zombieDieSounds[sound].play();
			}
	    	// Hidden is the death marker. recycleDeadZombies returns hidden zombies to their pool,
	    	// and updateBombs skips them.
	    	zomb.setHidden(true);
	    	killCount++; 
	    	scoreText.setText("TI\u00caU DI\u1ec6T: " + killCount);
	    	killsTotal++;
    		// Only kills made while the sword is selected count toward the sword achievements.
    		if (gunIndex == 0)
    			swordKills++;
    		zombieKills++;
    		survivalKills++;
		    // bestScore != 0 keeps the first recorded game from announcing a record, and
		    // hasBeatBest limits the announcement to once per game. The announcement also raises
		    // gib lifetime to 5 s and raises the blast power to 20.
		    if (killCount > bestScore && bestScore != 0 && !hasBeatBest) {
				hasBeatBest = true; power = 20; bonusActive = true;
				bulletSpeed = 5;
				newRecordSprite.registerEntityModifier(new SequenceEntityModifier(
				new MoveModifier(0.5f, -newRecordSprite.getWidth(), 
				0.5f * (800-newRecordSprite.getWidth()), 100, 100, 
				EaseStrongIn.getInstance()),
				new DelayModifier(2.5f),
				new MoveModifier(0.8f, 0.5f * (800-newRecordSprite.getWidth()),
				850, 100, 100,
				EaseStrongOut.getInstance()),
				new MoveModifier(0.1f, 850, 850,
						100, -400,
				EaseStrongOut.getInstance())));
				// On the record path, this activity is handed to ActivityResetTimer after 1.5 s.
				this.getEngine().registerUpdateHandler(new TimerHandler(1.5f, new ActivityResetTimer(this)));
			}
		    
		    // Every kill sets blastPower, not only a record-breaking one.
		    this.blastPower = power;
		    
			// The effect is placed at the position captured before knockback and runs on the
			// update thread.
			runOnUpdateThread(new SpawnEffectTask(this, hitX, hitY));
		}
	}
	
	/**
	 * Hides every gun at (-200,-200), stops its updates and refills its ammo, then shows only gun
	 * i beside the player. gunSwitchSounds needs an entry for every gun index. Switching also zeroes
	 * bombKills and swordKills, so those achievements count kills since the last switch.
	 */
	final void selectGun(int i) {
		if(soundOn){
			gunSwitchSounds[i].play();
		}
    	if(guns.size() > 0){
    		for (MovingSprite gun:guns)
    		{
    			gun.setPosition(-200, -200);
    			gun.setIgnoreUpdate(true);
    			gun.setVisible(false);
    			gun.refillAmmo();
    		}
    	}
    	// Facing right, the gun sits offsetX to the right of the player; facing left, pivotX is
    	// used instead. For the revolver that is player x + 26 or player x - 26, both at player y
    	// + 40.
    	if(facingRight){
    		guns.get(i).getTextureRegion().setFlippedHorizontal(false);
    		guns.get(i).setPosition(player.getX() + guns.get(i).getOffsetX(),
    				guns.get(i).getPivotY() + player.getY());
    	}else{
    		guns.get(i).getTextureRegion().setFlippedHorizontal(true);
    		guns.get(i).setPosition(player.getX() + guns.get(i).getPivotX(),
    				guns.get(i).getPivotY() + player.getY());
    	}	
		guns.get(i).setIgnoreUpdate(false);
		guns.get(i).setVisible(true);
		// The throttle's delay becomes the gun's cooldown, for example 200 ms for the revolver and
		// 10 ms for the MP5.
		fireGate.setDelay(guns.get(i).getCooldown());
		gunIndex = i;
		ammoText.setText(""+guns.get(i).getAmmo());
		// Zeroed on every switch, including switches made by item pickups.
		bombKills = 0; swordKills = 0;
	}
	
	static void requestItemDrop(ParticlyActivity activity, int type) {
		activity.dropItem(type);
	}
	
	static void gameOver(ParticlyActivity activity) {
		if (soundOn) {
			gameOverSound.play();
		}
		// Setting gameState to exactly 4 clears both the running bit and the menu bit.
		activity.gameState = 4;
		activity.saveBestScore();
		// gameState was just set to 4, so the running-bit test below is false. When a child scene
		// is already open, the menu is left as it is.
		if (activity.mainScene.hasChildScene()) {
			if ((activity.gameState & 0x2) == 0x2) {
				activity.gameMenu.back();
				activity.gameState &= ~0x8;
				((IShape) activity.gameMenu.items.get("star3")).setVisible(false);
				((IShape) activity.gameMenu.items.get("star2")).setVisible(false);
				((IShape) activity.gameMenu.items.get("star1")).setVisible(false);
				((AnimatedSpriteMenuItem) activity.gameMenu.items.get("menuWin")).setVisible(false);
			}
		} else {
			((IShape) activity.gameMenu.items.get("star3")).setVisible(false);
			((IShape) activity.gameMenu.items.get("star2")).setVisible(false);
			((IShape) activity.gameMenu.items.get("star1")).setVisible(false);
			((AnimatedSpriteMenuItem) activity.gameMenu.items.get("menuWin")).setCurrentTileIndex(0);
			// Next shows only when a later level is unlocked.
			boolean showNext = progressStore.getMaxLevel() > activity.levelNumber;
			((IMenuItem) activity.gameMenu.items.get("menuNext")).setVisible(showNext);
			activity.gameMenu.buildAnimations();
			// With these flags the level stays drawn under the menu, but its updates and touches
			// pause.
			activity.mainScene.setChildScene(activity.gameMenu, false, true, true);
			// Bit 8 marks the menu as shown; onSceneTouchEvent tests it.
			activity.gameState |= 0x8;
		}
		GameFlow.show();
		activity.playing = false;
		// The submitted score is killCount.
		GameFlow.submitScore(activity.killCount);
	}
	
	/**
	 * The type selects the weapon behaviour. Types 1 to 4 fire a straight bullet, 5 throws a
	 * physics bomb, 6 launches the rocket, and any other type, including 0, plays a melee swing.
	 */
	static void fireGun(ParticlyActivity activity, int type) {
		switch (type) {
			case 1:
			case 2:
			case 3:
			case 4:
				// Dropped, not queued, while a list pass runs, because the bullet goes into
				// newBullets.
				if (!activity.updatingBullets) {
					// Taken from the pool off-screen at (-100, -100); the move modifier then
					// places it at the muzzle.
					TimedTriggerSprite bullet = flyBulletFactory.obtain(-100, -100);
					bullet.clearEntityModifiers();
					MovingSprite gun = activity.guns.get(activity.gunIndex);
					if (activity.facingRight) {
						bullet.getTextureRegion().setFlippedHorizontal(false);
						float fromX = gun.getX() + gun.getMuzzleRightX();
						// The target is 1000 px past the gun, reached over 6 s with an elastic
						// ease.
						float toX = gun.getX() + 800 + 200;
						float bulletY = gun.getY() + gun.getMuzzleRightY();
						bullet.registerEntityModifier(new MoveModifier(6.0f, fromX, toX, bulletY, bulletY, EaseElasticOut.getInstance()));
					} else {
						bullet.getTextureRegion().setFlippedHorizontal(true);
						float fromX = gun.getX() + gun.getMuzzleLeftX();
						float toX = gun.getX() - 800 - 200;
						float bulletY = gun.getY() + gun.getMuzzleLeftY();
						bullet.registerEntityModifier(new MoveModifier(6.0f, fromX, toX, bulletY, bulletY, EaseElasticOut.getInstance()));
					}
					activity.newBullets.add(bullet);
				}
				break;
			case 5: {
				// The bomb always starts from the bomb gun's position at index 5, not from the
				// current gun.
				float x = activity.guns.get(5).getX();
				float y = activity.guns.get(5).getY();
				// A fresh map for each bomb, tagged "bomb" for contact handling.
				bombData = new HashMap<>();
				TimedTriggerSprite bomb = bombFactory.obtain(x, y);
				bomb.useShortDelay();
				Body body = PhysicsFactory.createCircleBody(activity.physicsWorld, bomb, BodyType.DynamicBody, bombFixture);
				bombData.put("type", "bomb");
				body.setUserData(bombData);
				// The bomb spins at -5 rad/s with angular damping 0.5 and is thrown at 4 m/s
				// sideways and 6 m/s upward, since negative y is up.
				body.setAngularVelocity(-5.0f);
				body.setAngularDamping(0.5f);
				Vector2 velocity;
				if (activity.facingRight) {
					velocity = Vector2Pool.obtain(4.0f, -6.0f);
				} else {
					velocity = Vector2Pool.obtain(-4.0f, -6.0f);
				}
				body.setLinearVelocity(velocity);
				Vector2Pool.recycle(velocity);
				// The sprite also keeps its body as user data. updateBombs finds the body through
				// the connector instead.
				bomb.setUserData(body);
				activity.newBombs.add(bomb);
				activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(bomb, body, true, true));
				break;
			}
			case 6: {
				// Re-enables updates on the single rocket sprite, shows it, shakes the camera and
				// parks it off-screen before the new flight.
				activity.rocketSprite.setIgnoreUpdate(false);
				activity.rocketSprite.setVisible(true);
				activity.gameCamera.shake(5.0f);
				activity.rocketSprite.setPosition(-200, -200);
				activity.rocketSprite.animate(100L, true);
				activity.rocketSprite.clearEntityModifiers();
				MovingSprite gun = activity.guns.get(activity.gunIndex);
				if (activity.facingRight) {
					activity.rocketSprite.getTextureRegion().setFlippedHorizontal(false);
					float fromX = gun.getX() + gun.getMuzzleRightX();
					// The rocket accelerates to 800 px past the gun's centre in 1 s. It then jumps
					// beyond the camera edge and moves up to y -400, leaving the view.
					float toX = gun.getWidth() * 0.5f + gun.getX() + 800;
					float rocketY = gun.getY() + gun.getMuzzleRightY();
					float hideX = 100 + activity.gameCamera.getMaxX();
					activity.rocketSprite.registerEntityModifier(new SequenceEntityModifier(
							new MoveModifier(1.0f, fromX, toX, rocketY, rocketY, EaseExponentialIn.getInstance()),
							new MoveModifier(0.1f, hideX, hideX, 100, -400, EaseStrongOut.getInstance())));
					// This break ends the facing-right branch; the code after the if is the
					// facing-left path.
					break;
				}
				activity.rocketSprite.getTextureRegion().setFlippedHorizontal(true);
				float fromX = gun.getX() + gun.getMuzzleLeftX();
				float toX = gun.getWidth() * 0.5f + gun.getX() - 800;
				float rocketY = gun.getY() + gun.getMuzzleLeftY();
				float hideX = activity.gameCamera.getMinX() - 200;
				activity.rocketSprite.registerEntityModifier(new SequenceEntityModifier(
						new MoveModifier(1.0f, fromX, toX, rocketY, rocketY, EaseExponentialIn.getInstance()),
						new MoveModifier(0.1f, hideX, hideX, 100, -400, EaseStrongOut.getInstance())));
				break;
			}
			default: {
				MovingSprite gun = activity.guns.get(activity.gunIndex);
				gun.clearEntityModifiers();
				// Pivot at (7.5, 68) in the gun's own coordinates. The rotation signs here are the
				// reverse of swingGun's.
				gun.setRotationCenter(7.5f, 68.0f);
				if (activity.facingRight) {
					gun.registerEntityModifier(new SequenceEntityModifier(
							new RotationModifier(0.2f, 0, gun.getSwingAngle(), EaseElasticOut.getInstance()),
							new RotationModifier(0.1f, gun.getSwingAngle(), 0)));
					break;
				}
				gun.registerEntityModifier(new SequenceEntityModifier(
						new RotationModifier(0.2f, 0, -gun.getSwingAngle(), EaseElasticOut.getInstance()),
						new RotationModifier(0.1f, -gun.getSwingAngle(), 0)));
				break;
			}
		}
	}
	
	/**
	 * New bullets are merged in from newBullets, and finished ones are collected in doneBullets
	 * and dropped after the loop. Removing inside the for-each would throw
	 * ConcurrentModificationException.
	 */
	static void updateFlyingBullets(ParticlyActivity activity) {
		activity.updatingBullets = true;
		if (activity.newBullets.size() > 0) {
			activity.bullets.addAll(activity.newBullets);
			activity.newBullets.clear();
		}
		if (activity.bullets.size() > 0) {
			for (TimedTriggerSprite bullet : (ArrayList<TimedTriggerSprite>) activity.bullets) {
				if (bullet != null) {
					bullet.updateReady();
					if (bullet.isReady()) {
						activity.doneBullets.add(bullet);
						continue;
					}
					if (activity.zombies.size() > 0) {
						for (ZombieSprite zomb : (ArrayList<ZombieSprite>) activity.zombies) {
							// Only zombies at least partly inside the camera window are hit. With
							// minX 0 and a 40 px wide zombie, x must lie between -40 and maxX.
							if (zomb != null && zomb.getX() < activity.gameCamera.getMaxX()
									&& zomb.getX() > activity.gameCamera.getMinX() - zomb.getWidth()
									&& bullet.collidesWith(zomb) && !bullet.isReady()) {
								// Once the bullet is marked ready, the isReady test in the
								// condition keeps it from damaging a second zombie in this pass.
								bullet.markReady();
								// damageZombie only hides a killed zombie and queues its other
								// work on the update thread. That is what allows it to be called
								// inside this iteration over zombies.
								activity.damageZombie(zomb, activity.shotPower);
								bullet.clearEntityModifiers();
								bullet.setVisible(false);
							}
						}
					}
				}
			}
		}
		if (activity.doneBullets.size() > 0) {
			for (TimedTriggerSprite bullet : (ArrayList<TimedTriggerSprite>) activity.doneBullets) {
				// Finished bullets are removed and returned to the pool only after the loop, for
				// the same reason.
				activity.bullets.remove(bullet);
				flyBulletFactory.recycle(bullet);
			}
			activity.doneBullets.clear();
		}
		activity.updatingBullets = false;
	}
	
	/**
	 * Runs whenever the sword is visible, so an overlapping zombie takes a hit on every call, not
	 * once per swing. The damage is the sword's 10; the 5 only feeds blastPower.
	 */
	static void checkSwordHits(ParticlyActivity activity) {
		if (activity.guns.get(0).isVisible() && activity.zombies.size() > 0) {
			for (ZombieSprite zomb : (ArrayList<ZombieSprite>) activity.zombies) {
				if (zomb != null && activity.guns.get(0).collidesWith(zomb)) {
					activity.damageZombie(zomb, 5.0f);
				}
			}
		}
	}
	
	/**
	 * Uses the same camera-window filter as bullets. Unlike a bullet, the rocket is not spent by a
	 * hit, so it damages every zombie it overlaps on each call while it is visible.
	 */
	static void checkRocketHits(ParticlyActivity activity) {
		if (activity.zombies.size() > 0 && activity.rocketSprite.isVisible()) {
			for (ZombieSprite zomb : (ArrayList<ZombieSprite>) activity.zombies) {
				if (zomb != null && zomb.getX() < activity.gameCamera.getMaxX()
						&& zomb.getX() > activity.gameCamera.getMinX() - zomb.getWidth()
						&& activity.rocketSprite.collidesWith(zomb) && activity.rocketSprite.isVisible()) {
					activity.damageZombie(zomb, 20.0f);
				}
			}
		}
	}
	
	/**
	 * Same merge, scan and delete scheme as the bullet pass. Finished shells, however, are removed
	 * through a ShapeRemovalTask on the update thread instead of being returned to a pool.
	 */
	static void updateShells(ParticlyActivity activity) {
		activity.updatingBullets = true;
		if (activity.newShells.size() > 0) {
			activity.shells.addAll(activity.newShells);
			activity.newShells.clear();
		}
		if (activity.shells.size() > 0) {
			for (TimedTriggerSprite shell : (ArrayList<TimedTriggerSprite>) activity.shells) {
				if (shell != null) {
					shell.updateReady();
					if (shell.isReady()) {
						activity.doneShells.add(shell);
					}
				}
			}
		}
		if (activity.doneShells.size() > 0) {
			for (TimedTriggerSprite shell : (ArrayList<TimedTriggerSprite>) activity.doneShells) {
				activity.shells.remove(shell);
				activity.runOnUpdateThread(new ShapeRemovalTask(activity, shell));
			}
			activity.doneShells.clear();
		}
		activity.updatingBullets = false;
	}
	
	/**
	 * Skipped entirely while a touch is being handled, since onAreaTouched walks items too.
	 */
	static void updateItems(ParticlyActivity activity) {
		if (!activity.handlingTouch) {
			activity.updatingBullets = true;
			if (activity.newItems.size() > 0) {
				activity.items.addAll(activity.newItems);
				activity.newItems.clear();
			}
			if (activity.items.size() > 0) {
				for (Zombie zomb : (ArrayList<Zombie>) activity.items) {
					if (zomb != null) {
						// updateLife is called on each live item, and getDead then decides whether
						// the item is collected for removal after the loop.
						zomb.updateLife();
						if (zomb.getDead()) {
							activity.doneItems.add(zomb);
						}
					}
				}
			}
			if (activity.doneItems.size() > 0) {
				for (Zombie zomb : (ArrayList<Zombie>) activity.doneItems) {
					activity.items.remove(zomb);
					activity.runOnUpdateThread(new EnemyRemovalTask(activity, zomb));
				}
				activity.doneItems.clear();
			}
			activity.updatingBullets = false;
		}
	}
	
	static void clearBonus() {
		bonusActive = false;
	}
	
	/**
	 * Unlike the other list passes, this one does not set updatingBullets.
	 */
	static void updateBombs(ParticlyActivity activity) {
		if (activity.newBombs.size() > 0) {
			activity.bombs.addAll(activity.newBombs);
			activity.newBombs.clear();
		}
		if (activity.bombs.size() > 0) {
			for (TimedTriggerSprite bomb : (ArrayList<TimedTriggerSprite>) activity.bombs) {
				if (bomb != null) {
					bomb.updateReady();
					if (bomb.isReady()) {
						activity.doneBombs.add(bomb);
					}
				}
			}
		}
		if (activity.doneBombs.size() > 0) {
			for (TimedTriggerSprite bomb : (ArrayList<TimedTriggerSprite>) activity.doneBombs) {
				// The physics body is unregistered and destroyed before the sprite goes back to
				// the pool, so the old body no longer drives the sprite.
				PhysicsConnector connector = activity.physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(bomb);
				if (connector != null) {
					activity.physicsWorld.unregisterPhysicsConnector(connector);
					activity.physicsWorld.destroyBody(connector.getBody());
				}
				activity.bombs.remove(bomb);
				// The position is read here, before the sprite is handed back to the pool.
				float x = bomb.getX();
				float y = bomb.getY();
				bombFactory.recycle(bomb);
				if (activity.zombies.size() > 0) {
					for (ZombieSprite zomb : (ArrayList<ZombieSprite>) activity.zombies) {
						// The blast zone runs from 150 px left to 120 px right of the bomb's x and
						// is checked on x only. A bomb at 400 hits zombies with 250 < x < 520.
						// Hidden zombies are skipped.
						if (zomb != null && !zomb.isHidden() && zomb.getX() > x - 150 && zomb.getX() < 120 + x) {
							// The damage is the currently selected gun's damage: 300 while the
							// bomb thrower is selected, enough for any zombie type, but 10 if the
							// sword has been selected in the meantime.
							activity.damageZombie(zomb, activity.shotPower);
							// A zombie that is hidden right after the call was killed by this
							// bomb.
							if (zomb.isHidden()) {
								activity.comboCount++;
								activity.bombKills++;
							}
						}
					}
				}
				// five or more kills from one bomb show the "perfect" banner
				if (activity.comboCount >= 5) {
					if (soundOn) {
						perfectSound.play();
					}
					activity.perfectSprite.registerEntityModifier(new SequenceEntityModifier(
							new MoveModifier(0.8f, activity.gameCamera.getMaxX() - 800 - activity.perfectSprite.getWidth(),
									activity.gameCamera.getCenterX() - 0.5f * activity.perfectSprite.getWidth(), 200, 200,
									EaseStrongIn.getInstance()),
							new DelayModifier(1.5f),
							new MoveModifier(0.8f, activity.gameCamera.getCenterX() - 0.5f * activity.perfectSprite.getWidth(),
									10 + activity.gameCamera.getMaxX(), 200, 200, EaseStrongOut.getInstance()),
							new MoveModifier(0.1f, 10 + activity.gameCamera.getMaxX(), 10 + activity.gameCamera.getMaxX(), 200,
									-400, EaseStrongOut.getInstance())));
				}
				activity.comboCount = 0;
				// Pushes physics bodies with power 100 over a 20 m radius.
				activity.applyExplosionForce(x, y, 100.0f, 20.0f);
				// Centres the explosion tile horizontally on x + 16 and vertically on y. With a
				// 128 px wide tile, the sprite starts at x - 48.
				float explosionX = x - (((TiledTextureRegion) tiledRegions.get("explosion")).getTileWidth() - 32) * 0.5f;
				float explosionY = y - ((TiledTextureRegion) tiledRegions.get("explosion")).getTileHeight() * 0.5f;
				AnimatedSprite explosion = explosionFactory.obtain(explosionX, explosionY);
				explosion.animate(100L, false);
				activity.gameCamera.shake(15.0f);
				// The explosion sprite is handed to ExpiringSpriteCallback after 0.6 s.
				activity.mEngine.registerUpdateHandler(new TimerHandler(0.6f, new ExpiringSpriteCallback(activity, explosion)));
				if (soundOn) {
					explosionSound.play();
				}
			}
			activity.doneBombs.clear();
		}
	}
	
	static void moveRight(ParticlyActivity activity) {
		// The bound is checked before the step, so the player can end up to one step past it. With
		// a bounds width of 1600, the last move starts at 1550 or less and can reach 1553.
		if (activity.movingRight && activity.player.getX() <= activity.gameCamera.getBoundsWidth() - 50) {
			activity.playerX = activity.player.getX();
			activity.playerX += activity.playerStep;
			activity.player.setPosition(activity.playerX, activity.player.getY());
		}
	}
	
	/**
	 * Runs in two phases so that zombies is not edited while being iterated.
	 */
	static void recycleDeadZombies(ParticlyActivity activity) {
		if (activity.zombies.size() > 0) {
			for (ZombieSprite zomb : (ArrayList<ZombieSprite>) activity.zombies) {
				if (zomb != null && zomb.isHidden()) {
					activity.deadZombies.add(zomb);
				}
			}
		}
		if (activity.deadZombies.size() > 0) {
			for (ZombieSprite zomb : (ArrayList<ZombieSprite>) activity.deadZombies) {
				switch (zomb.getKind()) {
					case 1:
						zombieFactory.recycle(zomb);
						activity.zombies.remove(zomb);
						break;
					case 2:
						zombie2Factory.recycle(zomb);
						activity.zombies.remove(zomb);
						break;
					case 3:
						zombie3Factory.recycle(zomb);
						activity.zombies.remove(zomb);
						break;
					default:
						break;
				}
			}
			activity.deadZombies.clear();
		}
	}
	
	static void updateDamageBonus(ParticlyActivity activity) {
		// When the bar reaches zero width, every gun's resetDamage runs and the bonus icon, text
		// and bar are hidden.
		if (activity.damageBar.isVisible()) {
			if (activity.damageBar.getWidth() <= 0) {
				if (activity.guns.size() > 0) {
					for (MovingSprite gun : activity.guns) {
						gun.resetDamage();
					}
				}
				activity.doubleDamageIcon.setVisible(false);
				activity.doubleDamageText.setVisible(false);
				activity.damageBar.setVisible(false);
			} else {
				activity.damageBar.setWidth(activity.damageBar.getWidth() - 3.625f);
			}
		}
	}
	
	static void updateCritBonus(ParticlyActivity activity) {
		// Same 40-call countdown as the damage bonus. At the end, critChance returns to 20.
		if (activity.critRateBar.isVisible()) {
			if (activity.critRateBar.getWidth() <= 0) {
				activity.critChance = 20;
				activity.critRateIcon.setVisible(false);
				activity.critRateText.setVisible(false);
				activity.critRateBar.setVisible(false);
			} else {
				activity.critRateBar.setWidth(activity.critRateBar.getWidth() - 3.625f);
			}
		}
	}
	
	/**
	 * Slides the banner down from just above the screen (y = -height) to y 0 in 1 s, holds it for
	 * 3 s and slides it back in 0.8 s. The text, scaled to 0.6, follows 183 px lower. offsetX
	 * shifts the text from the banner's left edge.
	 */
	private void showAchievement(String text, float offsetX) {
		if (soundOn) {
			achievementSound.play();
		}
		achievementText.setText(text);
		achievementText.setScale(0.6f);
		achievementText.setPosition(offsetX + achievementSprite.getX(), 183 + achievementSprite.getY());
		int height = ((TextureRegion) textureRegions.get("newachievement")).getHeight();
		achievementSprite.registerEntityModifier(new SequenceEntityModifier(
				new MoveModifier(1.0f, achievementSprite.getX(), achievementSprite.getX(),
						achievementSprite.getY(), 0, EaseStrongIn.getInstance()),
				new DelayModifier(3.0f),
				new MoveModifier(0.8f, achievementSprite.getX(), achievementSprite.getX(), 0,
						-height, EaseStrongOut.getInstance())));
		achievementText.registerEntityModifier(new SequenceEntityModifier(
				new MoveModifier(1.0f, achievementText.getX(), achievementText.getX(),
						achievementText.getY(), 183, EaseStrongIn.getInstance()),
				new DelayModifier(3.0f),
				new MoveModifier(0.8f, achievementText.getX(), achievementText.getX(), 183,
						-height + 183, EaseStrongOut.getInstance())));
	}
	
	/**
	 * Each check fires once because of its latch. When several fire in the same call, each
	 * registers its own modifiers on the same banner and text.
	 */
	static void checkAchievements(ParticlyActivity activity) {
		if (activity.killsTotal >= activity.killGoalSmall && !activity.achieve1) {
			activity.achieve1 = true;
			activity.showAchievement("Ti\u00eau Di\u1ec7t X\u00e1c S\u1ed1ng", 0);
		}
		if (activity.killsTotal >= activity.killGoalMedium && !activity.achieve2) {
			activity.achieve2 = true;
			activity.showAchievement("S\u00e1t Th\u1ee7 X\u00e1c S\u1ed1ng", -30);
		}
		if (activity.killsTotal >= activity.killGoalLarge && !activity.achieve3) {
			activity.achieve3 = true;
			activity.showAchievement("Th\u1ee3 S\u0103n X\u00e1c S\u1ed1ng", 0);
		}
		if (activity.bombKills >= activity.bombGoal && !activity.achieve4) {
			activity.achieve4 = true;
			activity.showAchievement("Cao Th\u1ee7 Bom", 70);
		}
		if (activity.swordKills >= activity.swordGoalSmall && !activity.achieve5) {
			activity.achieve5 = true;
			activity.showAchievement("S\u00e1t Th\u1ee7 Ki\u1ebfm  I", 20);
		}
		if (activity.swordKills >= activity.swordGoalMedium && !activity.achieve6) {
			activity.achieve6 = true;
			activity.showAchievement("S\u00e1t Th\u1ee7 Ki\u1ebfm  II", 10);
		}
		if (activity.swordKills >= activity.swordGoalLarge && !activity.achieve7) {
			activity.achieve7 = true;
			activity.showAchievement("S\u00e1t Th\u1ee7 Ki\u1ebfm  III", 0);
		}
		if (activity.zombieKills >= activity.zombieGoalSmall && !activity.achieve8) {
			activity.achieve8 = true;
			activity.showAchievement("Bi\u1ec7t \u0110\u1ed9i I", 30);
		}
		if (activity.zombieKills >= activity.zombieGoalMedium && !activity.achieve9) {
			activity.achieve9 = true;
			activity.showAchievement("Bi\u1ec7t \u0110\u1ed9i II", 20);
		}
		if (activity.zombieKills >= activity.zombieGoalLarge && !activity.achieve10) {
			activity.achieve10 = true;
			activity.showAchievement("Bi\u1ec7t \u0110\u1ed9i III", 10);
		}
		if (activity.survivalKills >= activity.survivalGoalSmall && !activity.achieve11) {
			activity.achieve11 = true;
			activity.showAchievement("S\u1ed1ng S\u00f3t I", 30);
		}
		if (activity.survivalKills >= activity.survivalGoalMedium && !activity.achieve12) {
			activity.achieve12 = true;
			activity.showAchievement("S\u1ed1ng S\u00f3t II", 20);
		}
		if (activity.survivalKills >= activity.survivalGoalLarge && !activity.achieve13) {
			activity.achieve13 = true;
			activity.showAchievement("S\u1ed1ng S\u00f3t III", 10);
		}
	}
	
	static void moveLeft(ParticlyActivity activity) {
		// The left-edge counterpart of moveRight. Movement runs while x ≥ 0, so the player can
		// reach -3 with the default 3 px step.
		if (activity.movingLeft && activity.player.getX() >= 0) {
			activity.playerX = activity.player.getX();
			activity.playerX -= activity.playerStep;
			activity.player.setPosition(activity.playerX, activity.player.getY());
		}
	}
	
	static void speedUpSpawns(ParticlyActivity activity) {
		// Cuts spawnInterval from its starting 1200 ms to 700 ms until the next reset.
		activity.spawnInterval = 700;
	}
	
    /**
     * Builds the HUD in 800 by 480 screen coordinates. The controls are registered as HUD touch
     * areas, so they stay fixed on screen while the camera moves.
     */
    private void buildHud() 
    {
    	hud = new HUD();
		// The text holds 18 characters. The label with its colon and space takes 11, leaving 7 for
		// the kill count.
		scoreText = new ChangeableText(280,425, mainFont, "Ti\u00eau di\u1ec7t:", 18);
		scoreText.setColor(1.0f, 1.0f, 1.0f);
		hud.attachChild(scoreText);
		scoreText.setText( "TI\u00caU DI\u1ec6T: " + killCount);

		soundToggle = new SoundToggleSprite(this, (TiledTextureRegion)tiledRegions.get("menuSound"));
		if(soundOn){
			soundToggle.setCurrentTileIndex(0);
		}else{
			soundToggle.setCurrentTileIndex(1);
		}
		
		hud.attachChild(soundToggle); hud.registerTouchArea(soundToggle);
		
		lifeSprite = new Sprite(69,74, (TextureRegion)textureRegions.get("life"));
		hud.attachChild(lifeSprite);
		
		ButtonSprite backButton = new ButtonSprite(this, (TextureRegion)textureRegions.get("menuMain"));
		hud.attachChild(backButton);hud.registerTouchArea(backButton);
		
		LeftButtonSprite leftButton = new LeftButtonSprite(this, 480 - ((TextureRegion)textureRegions.get("moveLeft")).getHeight(),
				(TextureRegion)textureRegions.get("moveLeft"));
		hud.attachChild(leftButton);hud.registerTouchArea(leftButton);
		
		RightButtonSprite rightButton = new RightButtonSprite(this, 480 - ((TextureRegion)textureRegions.get("moveRight")).getHeight(),
				(TextureRegion)textureRegions.get("moveRight"));
		hud.attachChild(rightButton);hud.registerTouchArea(rightButton);
		
		FireButtonSprite fireButton = new FireButtonSprite(this, 480 - ((TextureRegion)textureRegions.get("mMenuFire")).getHeight(),
				(TextureRegion)textureRegions.get("mMenuFire"));
		hud.attachChild(fireButton);hud.registerTouchArea(fireButton);
		
		// Inset 3 px inside the life frame. Its width later follows the player's health, capped
		// at 252 in onAreaTouched.
		healthBar = new Rectangle(3 + lifeSprite.getX(),3 + lifeSprite.getY(),249,15);
		healthBar.setColor(0.827451f, 0.02745098f, 0.02745098f);
		healthBar.setScaleCenterX(0);
		hud.attachChild(healthBar);
		
		Sprite armorSprite = new Sprite(16,120, (TextureRegion)textureRegions.get("armor"));
		hud.attachChild(armorSprite);
		
		// Four characters, enough for the largest ammo count set in onLoadScene (50).
		ammoText = new ChangeableText(69,126, mainFont, "", 4);
		ammoText.setColor(1.0f,1.0f,1.0f);
		hud.attachChild(ammoText);ammoText.setText( "0");
		
		// Starts centred horizontally, just above the top edge, which is where showAchievement
		// slides it from.
		achievementSprite = new Sprite(0.5f * (800-((TextureRegion)textureRegions.get("newachievement")).getWidth()),
				-((TextureRegion)textureRegions.get("newachievement")).getHeight(), (TextureRegion)textureRegions.get("newachievement"));
		hud.attachChild(achievementSprite);
		achievementText = new ChangeableText(43+achievementSprite.getX(), 183+achievementSprite.getY(), mainFont, "", 20);
		achievementText.setScaleCenterX(0);
		achievementText.setColor(0.0f,0.0f,0.0f);
		hud.attachChild(achievementText);
		
		// Parked off-screen at x -500 and centred vertically until a record slides it in.
		newRecordSprite = new Sprite(-500,0.5f * (480-((TextureRegion)textureRegions.get("newrecord")).getHeight()),
				(TextureRegion)textureRegions.get("newrecord"));
		hud.attachChild(newRecordSprite);
		
		doubleDamageIcon =  new Sprite(583,125, (TextureRegion)textureRegions.get("doubledamage"));
		doubleDamageIcon.setVisible(false);
		hud.attachChild(doubleDamageIcon);
		
		// 145 px wide, the width that activateDoubleBonus restores and the countdown shrinks.
		damageBar = new Rectangle(638,132,145,28);
		damageBar.setColor(1.0f, 0.0f, 0.0f, 0.6f);
		damageBar.setScaleCenterX(0);
		damageBar.setVisible(false);
		hud.attachChild(damageBar);
		doubleDamageText =  new Sprite(doubleDamageIcon.getX()+doubleDamageIcon.getWidth()+10,130, (TextureRegion)textureRegions.get("doubledamagetext"));
		doubleDamageText.setVisible(false);
		hud.attachChild(doubleDamageText);
		
		critRateIcon = new Sprite(583,175, (TextureRegion)textureRegions.get("doublecriticalstrikerate"));
		critRateIcon.setVisible(false);
		hud.attachChild(critRateIcon);
		critRateBar = new Rectangle(638,184,145,28);
		critRateBar.setColor(1.0f, 0.0f, 0.0f, 0.6f);
		critRateBar.setScaleCenterX(0);
		critRateBar.setVisible(false);
		hud.attachChild(critRateBar);
		critRateText =  new Sprite(doubleDamageIcon.getX()+doubleDamageIcon.getWidth()+10,183, (TextureRegion)textureRegions.get("doublecriticalstrikeratetext"));
		critRateText.setVisible(false);
		hud.attachChild(critRateText);
		
		gameCamera.setHUD(hud);
    }
    
    /**
     * On the first call, from onCreate, physicsWorld is still null, so only fields are reset.
     * Later calls strip every child layer of the scene, dispose the physics world and call
     * onLoadScene to rebuild everything. They then set the engine's scene to null and back, so the
     * engine switches to the new mainScene that onLoadScene created.
     */
    private void resetGame()
    {
        resumed = false;
		starCount = 3; startTime = 0; levelData.clear();
		elapsed = 0;
		touchReleased = true;
		levelFinished = false;
		aimLine = new Line(1, 1, 1, 1);
		aimLine.setAlpha(0.7f);
		aimLine.setLineWidth(5);

		stateMap = new HashMap();
		
		bonusActive = false;
		
		movingRight = false;
		movingLeft = false;

		killCount = 0; spawnedCount = 0; killsTotal = 0; bombKills = 0;
		swordKills = 0; zombieKills = 0; survivalKills = -20000; comboCount = 0;
		
		bulletSpeed = 2; shotPower = 6;
		
		gunIndex = 0;
		
		hasBeatBest = false;
		
		spawnInterval = 1200;
		
		if (physicsWorld != null)
		{		
			// The world is unregistered from both the engine and the scene before disposal, so
			// neither steps it afterwards.
			mEngine.unregisterUpdateHandler(physicsWorld);
			mEngine.getScene().unregisterUpdateHandler(physicsWorld);
			
			for (int i = 0; i < mainScene.getChildCount(); i++) {
				mainScene.getChild(i).detachChildren();
				mainScene.getChild(i).clearEntityModifiers();
				mainScene.getChild(i).clearUpdateHandlers();
			}
			
			mainScene.reset();
			mainScene.detachChildren();
			
			player.clearUpdateHandlers();
			mainScene.clearUpdateHandlers();
			mainScene.clearTouchAreas();
			
			physicsWorld.clearPhysicsConnectors();
	
			physicsWorld.dispose();
			physicsWorld = null;

			// onLoadScene replaces mainScene, physicsWorld, the pools and all the lists.
			onLoadScene();
			
			mEngine.setScene(null);

			mEngine.setScene(mainScene);
		}
    }
    
	/**
	 * Works as a toggle. If a child scene is showing and the level is running, it is closed and
	 * the menu bit cleared. Otherwise the menu opens with the win title and stars hidden, and Next
	 * shows when offerNext is true or a later level is unlocked.
	 */
	public final void pauseAndShowMenu(final boolean offerNext) {
		// The best score is saved whenever the menu is opened or closed.
		saveBestScore();
		((IShape) gameMenu.items.get("star3")).setVisible(false);
		
		((IShape) gameMenu.items.get("star2")).setVisible(false);
		
		((IShape) gameMenu.items.get("star1")).setVisible(false);
		
		((AnimatedSpriteMenuItem) gameMenu.items.get("menuWin")).setVisible(false);
		
		if((this.mainScene.hasChildScene()))
		{
			// In the game-over state (4) the running bit is clear, so an open menu stays open.
			if ((gameState & 0x2) == 0x2){
				gameMenu.back(); gameState &= ~0x8; 
			}
			return;
		}	
			
			boolean showNext = offerNext;
			
			if (progressStore.getMaxLevel() > levelNumber)
				showNext = true;
			
			((IMenuItem) gameMenu.items.get("menuNext")).setVisible(showNext);
			gameMenu.buildAnimations();
			this.mainScene.setChildScene(gameMenu, false, true, true);
			gameState |= 0x8;
	}
	
	/**
	 * On touch down, any live hit whose sprite is the touched area is killed and its type applied.
	 * 1 refills the current gun's ammo, 2 starts double damage, 3 to 8 switch to guns 1 to 6, and
	 * 9 starts the critical bonus (1 in 5). Any other type adds 80 to the player's health.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent event, ITouchArea touchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (event.isActionDown()) {
				if (items.size() > 0) {
					handlingTouch = true;
					for (Zombie zomb : (ArrayList<Zombie>) items) {
						// The touched area is matched with equals. Items that are already dead are
						// skipped, so one pickup applies only once.
						if (zomb != null && !zomb.getDead() && touchArea.equals(zomb))
						{
							if(soundOn){
								pickupItemSound.play();
							}
							zomb.kill();
			                switch (zomb.getType())
			                {
			                	case 1:guns.get(gunIndex).refillAmmo();
				                	   ammoText.setText(""+ guns.get(gunIndex).getAmmo()); 
	                				break;
	           					
			                	case 2:activateDoubleBonus();
			                	break;	
			                	
			                	case 3:selectGun(1);
			                		break;
			                			
			                	case 4:selectGun(2);
			                		break;
			                				                		
			                	case 5:selectGun(3);
	                				break;
	                				
			                	case 6:selectGun(4);
	                				break;
	                				
			                	case 7:selectGun(5);
	                				break;
	                				
			                	case 8:selectGun(6);
	                				break;
			                	
			                	// Uses the same 145 px bar and 40-call countdown as double damage,
			                	// with critChance lowered to 5.
			                	case 9:critRateIcon.setVisible(true);
			                	critRateText.setVisible(true);
			                	critRateBar.setVisible(true);
			                	critRateBar.setWidth(145);
			                	critChance = 5;
			                	break;
	                				
	                				default:
	                				// Health is capped at 252: from 200 it would reach 280 and
	                				// is clamped. Reaching the cap from below also zeroes
	                				// killsTotal, and every hit of this kind puts survivalKills back
	                				// to -20000.
	                				long previous = player.getHealth();
	                				long healed = 80 + player.getHealth();
										if (healed >= 252) {
											healed = 252;
											if (previous < 252)
												killsTotal = 0;
										}
										survivalKills = -20000;
										player.setHealth(healed);
										// The health bar's width equals the health, floored at
										// 0.
										healthBar.setWidth(
												player.getHealth() <= 0 ? 0 : player
												.getHealth());	
			                }
						}
					}
					handlingTouch = false;
				}	
				// Every down event is reported as handled, whether or not an item was hit.
				return true;
		} else
			return false;
	}
	
	@Override
    public void onBackPressed()
    {
		// Returns to the level list with the current chapter and level count, then finishes this
		// activity.
		Intent intent = new Intent(getBaseContext(), LevelMenuScrollerActivity.class);
    	intent.putExtra("chapter", chapter);
		intent.putExtra("levels", levelsCount);
		startActivity(intent);
    	this.finish();
    }
	
    @Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
        GameFlow.init(this);
        GameFlow.show();
        GameFlow.load();
        
        final Bundle extras = getIntent().getExtras();
        // Saved state wins, then intent extras, then defaults of level 1, chapter 1 and 0 levels.
        // A 0 at any step counts as unset. With no saved state and an extras level of 4,
        // levelNumber becomes 4.
        levelNumber = (pSavedInstanceState != null) ? pSavedInstanceState.getInt("level") : 0;
        if (levelNumber == 0)
			levelNumber = (extras != null) ? extras.getInt("level") : 1;
        chapter = (pSavedInstanceState != null) ? pSavedInstanceState.getInt("chapter") : 0;
        if (chapter == 0)
			chapter = (extras != null) ? extras.getInt("chapter") : 1;
        levelsCount = (pSavedInstanceState != null) ? pSavedInstanceState.getInt("levels") : 0;
        if (levelsCount == 0)
			levelsCount = (extras != null) ? extras.getInt("levels") : 0;
        
		// At first creation physicsWorld is null, so this call only resets fields; onLoadScene
		// builds the scene later.
		resetGame();
    }

    @Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Back always toggles the menu. The menu key does so only on key down and while the
		// level-running bit is set.
		if (pKeyCode == KeyEvent.KEYCODE_BACK || (pKeyCode == KeyEvent.KEYCODE_MENU
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN && (gameState & 0x2) == 0x2)) {
			pauseAndShowMenu(false);
			GameFlow.onBack();
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

    @Override
    public void onLoadComplete()
    {
        // Plays only when the music is loaded and sound is on.
        if (backgroundMusic != null
				&& soundOn)
			backgroundMusic.play();
        System.gc();
    }
    
    @Override
    public Engine onLoadEngine()
    {
    	gameCamera = new ShakeCamera();
        // Fullscreen, landscape, with a ratio policy that keeps the 800 by 480 aspect.
        final EngineOptions engineOptions = new EngineOptions(
        		true,
        		ScreenOrientation.LANDSCAPE,
        		new RatioResolutionPolicy(800, 480),
        		gameCamera)
        		.setNeedsSound(true).setNeedsMusic(true);

        // Touch events are delivered on the update thread, the same thread that runs scene updates
        // and runOnUpdateThread tasks.
        engineOptions.getTouchOptions().setRunOnUpdateThread(true);
        
        final Engine engine = new Engine(engineOptions);

        // Without multi-touch support, the engine keeps its default touch controller. The
        // exception is ignored.
        try {
			if (MultiTouch.isSupported(this)) {
				engine.setTouchController(new MultiTouchController());
			}
		} catch (final MultiTouchException e) {
		}

		return engine;
    }

	/**
	 * Loads resources used by the game
	 */
    @Override
    public void onLoadResources()
    {
    	// Chapter images below are loaded relative to this base path.
    	TextureRegionFactory.setAssetBasePath("tmx/");
	        // Nothing is loaded when resources are missing, because resourcesReady has already
	        // started LoadingScreen.
	        if(resourcesReady())
	        {        	
	        	for(final Texture t : (ArrayList<Texture>) textures)
	    	    {
	            	mEngine.getTextureManager().loadTexture(t);
	            }
	 
	    		tempTexture = new Texture(1024, 1024, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
	    		// The back image goes at (0, 0) and the mid image at (0, 512) in one 1024 square
	    		// texture, so each must fit in 1024 by 512 to avoid overlapping.
	    		backRegion = TextureRegionFactory.createFromAsset(tempTexture, this, "Chapter" + chapter + "/back.png", 0, 0);
	    		midRegion = TextureRegionFactory.createFromAsset(tempTexture, this, "Chapter" + chapter + "/mid.png", 0, 512);
	    		mEngine.getTextureManager().loadTexture(tempTexture);
	    		
	    		// A separate 1024 by 256 texture holds the bottom strip, with nearest filtering.
	    		tempTexture = new Texture(1024, 256, TextureOptions.NEAREST_PREMULTIPLYALPHA); 
	    		bottomRegion = TextureRegionFactory.createFromAsset(tempTexture, this, "Chapter" + chapter + "/bottom.png", 0, 0);
	    		mEngine.getTextureManager().loadTexture(tempTexture);
	    		
	    	    fontTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    	    
	    	    // Size 44, antialiased, with a 1 px black stroke.
	    	    mainFont = new StrokeFont(fontTexture,
		        		Typeface.createFromAsset(getAssets(), "font/font.ttf"), 44, true, Color.argb(255, 249, 214, 6), 1, Color.BLACK);
		        // Pre-renders glyphs for the digits, '+', ':', '!' and the ASCII letters.
		        mainFont.prepareLettes("+1234567890:!ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray());
	    	    
	    	    mEngine.getTextureManager().loadTexture(fontTexture);
	    	    
	    	    mEngine.getFontManager().loadFont(mainFont);
	        }
    }
    
    @Override
    public Scene onLoadScene()
    {
		// Returns no scene when resources are missing, because the activity is already finishing.
		if(!resourcesReady())
			return null;
		
		shellData = new HashMap();
		shellData.put("type", "shell");
    	itemData = new HashMap();
    	itemData.put("type", "item");
    	
    	shellFactory = new EntityPool((TextureRegion)textureRegions.get("shell"), this);
    	
    	flyBulletFactory = new EntityPool((TextureRegion)textureRegions.get("flybullet"), this);
    	
    	bombFactory = new EntityPool((TextureRegion)textureRegions.get("bomb"), this);
    	
    	explosionFactory = new AnimatedSpritePool((TiledTextureRegion)tiledRegions.get("explosion"), this);
    	
    	bullet1Factory = new EntityPool((TextureRegion)textureRegions.get("b1"), this);
    	
    	bullet2Factory = new EntityPool((TextureRegion)textureRegions.get("b2"), this);
    	
    	bullet3Factory = new EntityPool((TextureRegion)textureRegions.get("b3"), this);
    	
    	bullet4Factory = new EntityPool((TextureRegion)textureRegions.get("b4"), this);
    	
    	bullet5Factory = new EntityPool((TextureRegion)textureRegions.get("b5"), this);
    	
    	bullet6Factory = new EntityPool((TextureRegion)textureRegions.get("b6"), this);
    	
    	zombieFactory = new ZombiePool((TiledTextureRegion)tiledRegions.get("zombie"), this);
    	
    	zombie2Factory = new ZombiePool((TiledTextureRegion)tiledRegions.get("zombie2"), this);
    	
    	zombie3Factory = new ZombiePool((TiledTextureRegion)tiledRegions.get("zombie3"), this);
    	
    	item0Factory = new ZombiePool2((TextureRegion)textureRegions.get("item0"), this);
    	
    	item1Factory = new ZombiePool2((TextureRegion)textureRegions.get("item1"), this);
    	
    	item2Factory = new ZombiePool2((TextureRegion)textureRegions.get("item2"), this);
    	
    	item3Factory = new ZombiePool2((TextureRegion)textureRegions.get("item3"), this);
    	
    	item4Factory = new ZombiePool2((TextureRegion)textureRegions.get("item4"), this);
    	
    	item5Factory = new ZombiePool2((TextureRegion)textureRegions.get("item5"), this);
    	
    	item6Factory = new ZombiePool2((TextureRegion)textureRegions.get("item6"), this);
    	
    	item7Factory = new ZombiePool2((TextureRegion)textureRegions.get("item7"), this);
    	
    	item8Factory = new ZombiePool2((TextureRegion)textureRegions.get("item8"), this);
    	
    	item9Factory = new ZombiePool2((TextureRegion)textureRegions.get("item9"), this);
    	
    	particleFactory = new ParticleSystemPool((TextureRegion)textureRegions.get("particle"), this);
    	
    	// Shared singleton; selectGun sets its delay later.
    	fireGate = ThrottleGate.getInstance();
    	
    	shells = new ArrayList();

    	newShells = new ArrayList();

    	doneShells = new ArrayList();
    	
    	bullets = new ArrayList();

    	newBullets = new ArrayList();

    	doneBullets = new ArrayList();

    	bombs = new ArrayList();

    	newBombs = new ArrayList();

    	doneBombs = new ArrayList();
    	
    	items = new ArrayList();
    	
    	newItems = new ArrayList();
    	
    	doneItems = new ArrayList();
    	
    	zombies = new ArrayList();
    	
    	deadZombies = new ArrayList();
    	
    	guns = new ArrayList();
    	
    	stateMap = new HashMap();
    	
    	spawnList = new ArrayList();
    	
    	objectProps = new HashMap();
    	
    	levelFinished = false;
    	
    	// This assignment sets the running bit and clears the game-over and menu bits left by a
    	// previous game.
    	gameState = 0x2;
    	
        buildWinMenu();
    	
    	// A new world with gravity of 9.80665 m/s² pointing down the screen.
    	physicsWorld = new CappedStepPhysicsWorld(new Vector2(0, 9.80665f));
    	
    	mainScene = new SlowMotionScene(this);
    	
    	background = new LayeredBackground();
		background.addLayer(new ScrollingLayer(-0.050f, new Sprite(0, 0, midRegion)));
		background.addLayer(new ScrollingLayer(-0.062f, new Sprite(0, 0, backRegion)));
        background.addLayer(new ScrollingLayer(-1f, new Sprite(0, 287, bottomRegion)));
    
		mainScene.setBackground(background);
		
		try {
			// The map path is tmx/Chapter<chapter>/Level<level>.tmx.
			tiledMap = new TMXLoader(this, mEngine.getTextureManager(), TextureOptions.BILINEAR_PREMULTIPLYALPHA).loadFromAsset(this, "tmx/Chapter" + chapter + "/Level" + levelNumber + ".tmx");
		} catch (final TMXLoadException tmxle) {
			Log.i("TMX File Error", tmxle.toString());
		}
		float lTotalHeight = 0;
		float lTotalwidth = 0;
		
		for (final TMXLayer tmxLayer : tiledMap.getTMXLayers()) {
			// Only the first layer's size is kept, since both totals are still 0 only for that
			// layer. That size later sets the camera bounds.
			if (lTotalwidth == 0 &&
					lTotalHeight == 0) {
				lTotalwidth = tmxLayer.getWidth();
				lTotalHeight = tmxLayer.getHeight();
			}
			// Every layer is attached to scene child 1.
			this.mainScene.getChild(1).attachChild(tmxLayer);
		}
		
		progressStore.copyChapter(Integer.valueOf(levelNumber), levelData);
		
		ArrayList groups = tiledMap.getTMXObjectGroups();
		
		// an object without its own tile keeps the last tile region seen
		TextureRegion properTexture = null;

		for (final TMXObjectGroup group :
			(ArrayList<TMXObjectGroup>) groups) {
        	 
             for (final TMXObject object : 
            	 group.getTMXObjects()) {
                     
                     // The default type for a group's objects is the value of the group's first
                     // property, or an empty string when the group has none.
                     String previous = group.getTMXObjectGroupProperties().size() > 0
                    		 ? group.getTMXObjectGroupProperties().get(0).getValue() : "";
                     
                     HashMap properties = new HashMap();
                     
                     int numOfChildren = object.getTMXObjectProperties().size();
                     
                     for (int i = 0; i<numOfChildren; i++) {
                    	properties.put(object.getTMXObjectProperties().get(i).getName(), 
                    			object.getTMXObjectProperties().get(i).getValue());
                     }
                     
                     // An object's own "type" property overrides the group default.
                     String type = properties.containsKey("type") ? (String) properties.get("type") : previous;
                     
                     if (object.getGID() != 0) 
                     {
                    	 properTexture = tiledMap.getTextureRegionFromGlobalTileID(object.getGID());
                     }
                                        	 
                     // TmxObjectLoader receives the object's pixel bounds, its type, all its
                     // properties and the current tile region.
                     TmxObjectLoader.createObject(this, mainScene, object.getX(), object.getY(), object.getWidth(), object.getHeight(), type, properties, properTexture);
              }
			}

		// Holds up to 15 characters of showPhrase's text.
		pointsText = new ChangeableText(-100, -100, mainFont, "0", 15);
		pointsText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		pointsText.setVisible(false);
		mainScene.getLastChild().attachChild(pointsText);
		
		// The damage number shown by damageZombie, holding 10 characters and drawn at 1.5 scale.
		damageText = new ChangeableText(-100, -100, mainFont, "0", 10);
		damageText.setScale(1.5f);
		damageText.setCullingEnabled(true);
		mainScene.getLastChild().attachChild(damageText);
		
		// Starts off-screen with its animation stopped and updates ignored; fireGun's type 6 wakes
		// it.
		rocketSprite = new AnimatedSprite(-200, 0, (TiledTextureRegion)tiledRegions.get("rocket"));
		rocketSprite.stopAnimation();
		rocketSprite.setIgnoreUpdate(true);
		mainScene.getLastChild().attachChild(rocketSprite);
		
		perfectSprite = new Sprite(-500,0.5f * (480-((TextureRegion)textureRegions.get("perfect")).getHeight()),
				(TextureRegion)textureRegions.get("perfect"));
		mainScene.getLastChild().attachChild(perfectSprite);
		
		criticalSprite = new Sprite(-500,300, (TextureRegion)textureRegions.get("criticalstrike"));
		mainScene.getLastChild().attachChild(criticalSprite);
		
		// x spans 0 to the map width, and y spans from 100 px above the map top to the map height.
		gameCamera.setBounds(0, lTotalwidth, -100, lTotalHeight);
		gameCamera.setBoundsEnabled(true);
		
        this.contactListener = new CollisionSoundListener(this);
		physicsWorld.setContactListener(contactListener);
		
		mainScene.setOnSceneTouchListener(this);
        
        // The scene steps the physics world as one of its update handlers.
        mainScene.registerUpdateHandler(physicsWorld);
		
        // buildHud needs mainFont from onLoadResources and the camera from onLoadEngine.
        buildHud();
        
		 // Guns are added in index order 0 to 6. Each sets shell ejection, ammo and maximum ammo,
		 // a radius, the placement offsets that selectGun uses, a cooldown in milliseconds for
		 // fireGate, and the damage that damageZombie applies.
		 MovingSprite gunSword = new MovingSprite((TextureRegion)textureRegions.get("gunsword"));
		 gunSword.setEjectsShells(false);
		 gunSword.setAmmo(0L);
		 gunSword.setMaxAmmo(0L);
		 gunSword.setRadius(80.0f);
		 gunSword.setOffsetX(36.0f);
		 gunSword.setPivotY(-2.0f);
		 gunSword.setPivotX(16.0f);
		 gunSword.setTargetX(36.0f);
		 gunSword.setVelocityX(6.0f);
		 gunSword.setTargetY(0.0f);
		 gunSword.setVelocityY(6.0f);
		 gunSword.setCooldown(0L);
		 gunSword.setDamage(10.0f);
		 gunSword.setBaseDamage(10L);
		 gunSword.setCullingEnabled(true);
		 gunSword.setIgnoreUpdate(true);
		 gunSword.setVisible(false);
		 guns.add(gunSword);
		 mainScene.getLastChild().attachChild(gunSword);
		 
		 // Revolver: 30 rounds and 200 ms cooldown. Its 60 damage kills a kind 2 zombie (60
		 // health) in one hit and a kind 1 (100) in two.
		 MovingSprite gunRevolver = new MovingSprite((TextureRegion)textureRegions.get("gunrevolver"));
		 gunRevolver.setEjectsShells(true);
		 gunRevolver.setAmmo(30L);
		 gunRevolver.setMaxAmmo(30L);
		 gunRevolver.setRadius(5.0f);
		 gunRevolver.setOffsetX(26.0f);
		 gunRevolver.setPivotY(40.0f);
		 gunRevolver.setPivotX(-26.0f);
		 gunRevolver.setTargetX(36.0f);
		 gunRevolver.setVelocityX(6.0f);
		 gunRevolver.setTargetY(0.0f);
		 gunRevolver.setVelocityY(6.0f);
		 gunRevolver.setCooldown(200L);
		 gunRevolver.setDamage(60.0f);
		 gunRevolver.setBaseDamage(60L);
		 gunRevolver.setCullingEnabled(true);
		 gunRevolver.setIgnoreUpdate(true);
		 gunRevolver.setVisible(false);
		 guns.add(gunRevolver);
		 mainScene.getLastChild().attachChild(gunRevolver);
		 
		 // Shotgun: 120 damage kills a kind 1 zombie in one hit and a kind 3 (240) in two.
		 MovingSprite gunShot = new MovingSprite((TextureRegion)textureRegions.get("gunshot"));
		 gunShot.setEjectsShells(true);
		 gunShot.setAmmo(15L);
		 gunShot.setMaxAmmo(15L);
		 gunShot.setRadius(15.0f);
		 gunShot.setOffsetX(28.0f);
		 gunShot.setPivotY(44.0f);
		 gunShot.setPivotX(-43.0f);
		 gunShot.setTargetX(48.0f);
		 gunShot.setVelocityX(4.0f);
		 gunShot.setTargetY(2.0f);
		 gunShot.setVelocityY(2.0f);
		 gunShot.setCooldown(500L);
		 gunShot.setDamage(120.0f);
		 gunShot.setBaseDamage(120L);
		 gunShot.setCullingEnabled(true);
		 gunShot.setIgnoreUpdate(true);
		 gunShot.setVisible(false);
		 guns.add(gunShot);
		 mainScene.getLastChild().attachChild(gunShot);
		
		 // MP5: 50 rounds with only a 10 ms cooldown.
		 MovingSprite gunMP5 = new MovingSprite((TextureRegion)textureRegions.get("gunmp5"));
		 gunMP5.setEjectsShells(true);
		 gunMP5.setAmmo(50L);
		 gunMP5.setMaxAmmo(50L);
		 gunMP5.setRadius(3.0f);
		 gunMP5.setOffsetX(7.0f);
		 gunMP5.setPivotY(40.0f);
		 gunMP5.setPivotX(-37.0f);
		 gunMP5.setTargetX(62.0f);
		 gunMP5.setVelocityX(10.0f);
		 gunMP5.setTargetY(2.0f);
		 gunMP5.setVelocityY(10.0f);
		 gunMP5.setCooldown(10L);
		 gunMP5.setDamage(60.0f);
		 gunMP5.setBaseDamage(60L);
		 gunMP5.setCullingEnabled(true);
		 gunMP5.setIgnoreUpdate(true);
		 gunMP5.setVisible(false);
		 guns.add(gunMP5);
		 mainScene.getLastChild().attachChild(gunMP5);
		 
		 // Machine gun: a zero cooldown with 120 damage.
		 MovingSprite gunMachine = new MovingSprite((TextureRegion)textureRegions.get("gunmachine"));
		 gunMachine.setEjectsShells(true);
		 gunMachine.setAmmo(50L);
		 gunMachine.setMaxAmmo(50L);
		 gunMachine.setRadius(1.0f);
		 gunMachine.setOffsetX(7.0f);
		 gunMachine.setPivotY(46.0f);
		 gunMachine.setPivotX(-65.0f);
		 gunMachine.setTargetX(94.0f);
		 gunMachine.setVelocityX(22.0f);
		 gunMachine.setTargetY(2.0f);
		 gunMachine.setVelocityY(22.0f);
		 gunMachine.setCooldown(0L);
		 gunMachine.setDamage(120.0f);
		 gunMachine.setBaseDamage(120L);
		 gunMachine.setCullingEnabled(true);
		 gunMachine.setIgnoreUpdate(true);
		 gunMachine.setVisible(false);
		 guns.add(gunMachine);
		 mainScene.getLastChild().attachChild(gunMachine);
		 
		 // Bomb thrower: 5 bombs at 600 ms apart. Its 300 damage exceeds every zombie kind's
		 // health.
		 MovingSprite gunBomb = new MovingSprite((TextureRegion)textureRegions.get("bomb"));
		 gunBomb.setEjectsShells(false);
		 gunBomb.setAmmo(5L);
		 gunBomb.setMaxAmmo(5L);
		 gunBomb.setRadius(0.0f);
		 gunBomb.setOffsetX(21.0f);
		 gunBomb.setPivotY(61.0f);
		 gunBomb.setPivotX(16.0f);
		 gunBomb.setTargetX(11.0f);
		 gunBomb.setVelocityX(61.0f);
		 gunBomb.setTargetY(26.0f);
		 gunBomb.setVelocityY(61.0f);
		 gunBomb.setCooldown(600L);
		 gunBomb.setDamage(300.0f);
		 gunBomb.setBaseDamage(300L);
		 gunBomb.setCullingEnabled(true);
		 gunBomb.setIgnoreUpdate(true);
		 gunBomb.setVisible(false);
		 guns.add(gunBomb);
		 mainScene.getLastChild().attachChild(gunBomb);
		 
		 MovingSprite gunRocket = new MovingSprite((TextureRegion)textureRegions.get("gunrocket"));
		 gunRocket.setEjectsShells(false);
		 gunRocket.setAmmo(3L);
		 gunRocket.setMaxAmmo(3L);
		 gunRocket.setRadius(0.0f);
		 gunRocket.setOffsetX(-25.0f);
		 gunRocket.setPivotY(19.0f);
		 gunRocket.setPivotX(-34.0f);
		 gunRocket.setTargetX(75.0f);
		 gunRocket.setVelocityX(14.0f);
		 gunRocket.setTargetY(-78.0f);
		 gunRocket.setVelocityY(14.0f);
		 gunRocket.setCooldown(1000L);
		 gunRocket.setDamage(300.0f);
		 gunRocket.setCullingEnabled(true);
		 gunRocket.setIgnoreUpdate(true);
		 gunRocket.setVisible(false);
		 guns.add(gunRocket);
		 mainScene.getLastChild().attachChild(gunRocket);
		 
		 // Shows the gun at gunIndex, which is 0 after a reset, so each level starts with the
		 // sword.
		 selectGun( gunIndex );
		 
		 // Requests one item drop of type 3 at level start.
		 dropItem( 3 );
		 
		 // The arm is placed 17 px right of and 39 px below the player's top-left corner.
		 armSprite = new Sprite(player.getX() + 17, player.getY() + 39, (TextureRegion)textureRegions.get("arm"));
		 mainScene.getLastChild().attachChild(armSprite);
	
		 // Parked off-screen until showBlood moves it.
		 bloodSprite = new AnimatedSprite(-300, 0, (TiledTextureRegion)tiledRegions.get("blood"));
		 bloodSprite.stopAnimation();
		 mainScene.getLastChild().attachChild(bloodSprite);
		 
		 startTime = System.currentTimeMillis();
		 
        lastDropTime = System.currentTimeMillis();
        lastItemTime = System.currentTimeMillis();
        
        // The per-frame handler is registered after all lists, pools and guns exist.
        mainScene.registerUpdateHandler(new GameUpdateHandler(this));

        mainScene.setOnAreaTouchListener(this);
		 
		System.gc();
		return mainScene;    	
    }
    
    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
    	boolean result = true;
    	switch (pMenuItem.getID()) {
    		case 1:
    			// Next only closes the menu and clears the menu bit. When Next is hidden, the
    			// click falls through to return true.
    			if (((IMenuItem) gameMenu.items.get("menuNext")).isVisible()) {
    				gameMenu.back();
    				gameState &= ~0x8;
    				return result;
    			}
    			break;
    		case 2:
    			// The sprites are unflipped before the rebuild, since the flip state lives on the
    			// shared regions.
    			resetSpriteFlip();
    			mainScene.clearChildScene();
    			resetGame();
    			return result;
    		case 3:
    			resetSpriteFlip();
    			if (((IMenuItem) gameMenu.items.get("menuSelect")).isVisible()) {
    				// Select leaves the level through LoadingScreen.
    				startActivity(new Intent(getBaseContext(), LoadingScreen.class));
    				finish();
    				return result;
    			}
    			break;
    		case 4: {
    			// Tile 0 means sound was on before the click. From tile 0, the stored flag becomes
    			// false, the tile becomes 1 and soundOn becomes false. From tile 1, the flag and
    			// soundOn become true. The music is neither started nor paused here.
    			final SharedPreferences.Editor editor = getSharedPreferences("BoxPref", MODE_PRIVATE).edit();
    			int currentTileIndex = ((AnimatedSpriteMenuItem) gameMenu.items.get("menuSound")).getCurrentTileIndex();
    			editor.putBoolean("sound", currentTileIndex != 0);
    			editor.commit();
    			((AnimatedSpriteMenuItem) gameMenu.items.get("menuSound")).setCurrentTileIndex(currentTileIndex == 0 ? 1 : 0);
    			if (currentTileIndex != 0) {
    				result = false;
    			}
    			soundOn = !result;
    			return false;
    		}
    		default:
    			return false;
    	}
    	return true;
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    	final Bundle extras = intent.getExtras();
    	// Unlike onCreate, there is no saved-state step, and a missing key reads as 0 from the
    	// extras.
    	levelNumber = (extras != null) ? extras.getInt("level") : 1;
    	chapter = (extras != null) ? extras.getInt("chapter") : 1;
    	levelsCount = (extras != null) ? extras.getInt("levels") : 0;
    	// Rebuilds the scene for the new level when a world already exists.
    	resetGame();
    }
    
    @Override
    public void onPauseGame() {
    	super.onPauseGame();
    	// The music is paused only when sound is on, matching onResumeGame, which plays it only
    	// then.
    	if (soundOn) {
    		backgroundMusic.pause();
    	}
    	resumed = true;
    	saveBestScore();
    	// Achievement latches are saved under the keys "achieve1" to "achieve13", in the same
    	// "gamezombie" preferences as the best score.
    	final SharedPreferences.Editor editor = getSharedPreferences("gamezombie", MODE_PRIVATE).edit();
    	editor.putBoolean("achieve1", achieve1);
    	editor.putBoolean("achieve2", achieve2);
    	editor.putBoolean("achieve3", achieve3);
    	editor.putBoolean("achieve4", achieve4);
    	editor.putBoolean("achieve5", achieve5);
    	editor.putBoolean("achieve6", achieve6);
    	editor.putBoolean("achieve7", achieve7);
    	editor.putBoolean("achieve8", achieve8);
    	editor.putBoolean("achieve9", achieve9);
    	editor.putBoolean("achieve10", achieve10);
    	editor.putBoolean("achieve11", achieve11);
    	editor.putBoolean("achieve12", achieve12);
    	editor.putBoolean("achieve13", achieve13);
    	editor.commit();
    }
    
    @Override
    public void onResumeGame() {
    	if (soundOn) {
    		backgroundMusic.play();
    	}
    	resumed = true;
    	// Reloads the best score and the achievement latches before super.onResumeGame runs.
    	bestScore = getSharedPreferences("gamezombie", MODE_PRIVATE).getInt("bestscore", 0);
    	final SharedPreferences settings = getSharedPreferences("gamezombie", MODE_PRIVATE);
    	achieve1 = settings.getBoolean("achieve1", false);
    	achieve2 = settings.getBoolean("achieve2", false);
    	achieve3 = settings.getBoolean("achieve3", false);
    	achieve4 = settings.getBoolean("achieve4", false);
    	achieve5 = settings.getBoolean("achieve5", false);
    	achieve6 = settings.getBoolean("achieve6", false);
    	achieve7 = settings.getBoolean("achieve7", false);
    	achieve8 = settings.getBoolean("achieve8", false);
    	achieve9 = settings.getBoolean("achieve9", false);
    	achieve10 = settings.getBoolean("achieve10", false);
    	achieve11 = settings.getBoolean("achieve11", false);
    	achieve12 = settings.getBoolean("achieve12", false);
    	achieve13 = settings.getBoolean("achieve13", false);
    	super.onResumeGame();
    }
    
    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
    	// Acts only when a world exists, the running bit is set and the menu bit is clear.
    	if (physicsWorld != null && (gameState & 0x2) == 0x2 && (gameState & 0x8) != 0x8) {
    		// A touch release anywhere on the scene clears both movement flags and stops the
    		// player's animation on frame 0. Returning false leaves the event unconsumed.
    		if (pSceneTouchEvent.isActionUp()) {
    			touchReleased = true;
    			player.stopAnimation(0);
    			movingRight = false;
    			movingLeft = false;
    		}
    	}
    	return false;
    }
    
	/**
	 * Positions the blood 62 px left of and 41 px above the player, plays it once at 300 ms per
	 * frame, and passes animationListener for the end of the animation.
	 */
	public final void showBlood() {
		bloodSprite.setVisible(true);
		bloodSprite.setPosition(player.getX() - 62, player.getY() - 41);
		bloodSprite.animate(300, false, animationListener);	
	}
}
