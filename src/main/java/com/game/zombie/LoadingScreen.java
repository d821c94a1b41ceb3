/*
 * Runs the title screen of an AndEngine game and prepares the assets the gameplay activity needs.
 * The engine is set to an 800x480 landscape view. onLoadResources starts a thread running
 * LoadingScreenThirdTask, then loads the title textures and the font. onLoadScene builds a scene
 * with a background, a pulsing logo, an optional best-score line and three animated touch sprites.
 * Static helpers take the screen as an argument: loadGameResources fills ParticlyActivity's static
 * texture maps, texture list and sound arrays, and startGame or openLevelMenu load saved progress
 * into ParticlyActivity.progressStore before launching the next activity and finishing this one.
 */
package com.game.zombie;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnAreaTouchListener;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground.ParallaxEntity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.ease.EaseStrongIn;

import app.promo.GameFlow;

public class LoadingScreen extends BaseGameActivity implements IOnAreaTouchListener {

    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs it. For
     * an activity that is the main thread, so anything posted through these three runs there.
     */
    final Handler handler = new Handler();
    final Handler menuHandler = new Handler();
    final Handler rateMeHandler = new Handler();
    /**
     * Starts false for each new activity instance and is set to true only through
     * setResourcesLoaded.
     */
    boolean resourcesLoaded = false;
    private ChangeableText bestScoreText;
    protected TextureRegion backgroundRegion;
    private TextureRegion playRegion;
    private TextureRegion rateMeRegion;
    private TextureRegion achievementRegion;
    private TextureRegion logoRegion;
    private Texture texture;
    private Texture backgroundTexture;
    private Font font;
    private Sprite logoSprite;
    private Scene scene;
    protected Camera camera;
    /**
     * Read from the "bestscore" preference in onLoadScene. The default of 0 also decides that no
     * score line is shown.
     */
    private int bestScore = 0;
    Sprite playSprite;
    Sprite rateMeSprite;
    Sprite achievementSprite;
    /**
     * Cleared at the start of loadGameResources and set again only when that method reaches its
     * last line, after every texture and sound in it has been created.
     */
    boolean gameReady = false;
    /**
     * Read from the "startcount" preference in onLoadScene, then incremented and written back by
     * startGame. Both steps use the same "gamezombie" preference file.
     */
    int startCount = 0;
    /**
     * Each of these Runnables is given this screen when it is built. That lets it reach the
     * package-private fields and the static helpers that take a LoadingScreen argument.
     */
    final Runnable startGameTask = new LoadingScreenFirstTask(this);
    final Runnable openLevelMenuTask = new LoadingScreenInitTask(this);
    final Runnable continueFlowTask = new LoadingScreenSecondTask(this);

    /**
     * Static and without arguments, so it can be called without holding a screen instance. It only
     * forwards to GameFlow.
     */
    static void continueFlow() {
        GameFlow.continueFlow();
    }

    /**
     * Loads progress first, because the game reads progressStore. It then counts this start,
     * launches ParticlyActivity at chapter 1 with levels 1 and level 1, and finishes this activity
     * so it leaves the back stack. startCount should already have been read by onLoadScene: for
     * example, a stored 3 becomes 4. If it was never read, counting continues from the field's
     * initial 0.
     */
    static void startGame(LoadingScreen screen) {
        loadProgress(screen);
        screen.startCount++;
        // commit writes synchronously, so the new count is on disk before the activity is finished
        // below.
        SharedPreferences.Editor editor = screen.getSharedPreferences("gamezombie", Context.MODE_PRIVATE).edit();
        editor.putInt("startcount", screen.startCount);
        editor.commit();
        Intent intent = new Intent(screen.getBaseContext(), ParticlyActivity.class);
        intent.putExtra("chapter", 1);
        intent.putExtra("levels", 1);
        intent.putExtra("level", 1);
        screen.startActivity(intent);
        screen.finish();
    }

    /** The game reads progressStore, so both ways into it (Play and the level menu) load it first. */
    static void loadProgress(LoadingScreen screen) {
        // A fresh SaveData with the same name pair serves two roles: it performs the load, and it
        // is the fallback store when load returns null.
        SaveData defaultStats = new SaveData("stats_data", "_chapter1");
        SaveData savedStats = defaultStats.load(screen);
        if (savedStats != null) {
            ParticlyActivity.progressStore = savedStats;
            // The loaded object gets the same pair of names that the default was built with.
            savedStats.setFileName("stats_data", "_chapter1");
        } else {
            ParticlyActivity.progressStore = defaultStats;
        }
        SharedPreferences levelPrefs = screen.getSharedPreferences("BoxPref", Context.MODE_PRIVATE);
        // If there is no "currentLevel" preference yet, the level reads as 1 before it is passed
        // to updateMaxLevel.
        int currentLevel = levelPrefs.getInt("currentLevel", 1);
        ParticlyActivity.progressStore.updateMaxLevel(currentLevel);
        SharedPreferences.Editor levelEditor = levelPrefs.edit();
        // Writes back the value progressStore now holds, so the preference and the store agree. On a
        // first run this stores 1.
        levelEditor.putInt("currentLevel", ParticlyActivity.progressStore.getMaxLevel());
        levelEditor.commit();
    }

    /**
     * Fills ParticlyActivity's sound fields from the "sfx/" assets. The three arrays must already
     * be allocated by loadGameResources: their lengths set how many files are read, and a null
     * array would fail at .length. Any IOException ends the whole block, so every sound after the
     * failing file, and the music, stays unset, and the only trace is the log line.
     */
    final void loadSounds() {
        SoundManager soundManager = new SoundManager();
        // The asset base path is global state shared by every SoundFactory call, so it is set
        // right before this batch.
        SoundFactory.setAssetBasePath("sfx/");
        try {
            int length;
            length = ParticlyActivity.zombieDieSounds.length;
            for (int i = 0; i < length; i++) {
                // Die sounds are numbered from 1, so with 5 slots the files read are
                // zombie_die1.ogg through zombie_die5.ogg.
                ParticlyActivity.zombieDieSounds[i] = SoundFactory.createSoundFromAsset(soundManager, this, "zombie_die" + (i + 1) + ".ogg");
            }
            length = ParticlyActivity.gunSwitchSounds.length;
            for (int i = 0; i < length; i++) {
                // Switch and shot sounds are numbered from 0, so 7 slots read gunswitch0.ogg to
                // gunswitch6.ogg, and likewise gunshot0.ogg to gunshot6.ogg.
                ParticlyActivity.gunSwitchSounds[i] = SoundFactory.createSoundFromAsset(soundManager, this, "gunswitch" + i + ".ogg");
            }
            length = ParticlyActivity.gunShotSounds.length;
            for (int i = 0; i < length; i++) {
                ParticlyActivity.gunShotSounds[i] = SoundFactory.createSoundFromAsset(soundManager, this, "gunshot" + i + ".ogg");
            }
            ParticlyActivity.shellSound = SoundFactory.createSoundFromAsset(soundManager, this, "shell.ogg");
            ParticlyActivity.zombieBiteSound = SoundFactory.createSoundFromAsset(soundManager, this, "zombie_bite.ogg");
            ParticlyActivity.pumpSound = SoundFactory.createSoundFromAsset(soundManager, this, "pump.ogg");
            ParticlyActivity.bombDropSound = SoundFactory.createSoundFromAsset(soundManager, this, "bombdrop.ogg");
            ParticlyActivity.explosionSound = SoundFactory.createSoundFromAsset(soundManager, this, "bombbang.ogg");
            ParticlyActivity.itemFallDownSound = SoundFactory.createSoundFromAsset(soundManager, this, "itemfalldown.ogg");
            ParticlyActivity.pickupItemSound = SoundFactory.createSoundFromAsset(soundManager, this, "pickupitem.ogg");
            ParticlyActivity.gameOverSound = SoundFactory.createSoundFromAsset(soundManager, this, "lose.ogg");
            ParticlyActivity.perfectSound = SoundFactory.createSoundFromAsset(soundManager, this, "perfect.ogg");
            ParticlyActivity.monsterSound = SoundFactory.createSoundFromAsset(soundManager, this, "monster.ogg");
            ParticlyActivity.achievementSound = SoundFactory.createSoundFromAsset(soundManager, this, "achieve.ogg");
            /* init music */
            MusicFactory.setAssetBasePath("sfx/");
            // The music uses its own new MusicManager. It is set to loop at half volume, but it is
            // not started here.
            ParticlyActivity.backgroundMusic = MusicFactory.createMusicFromAsset(new MusicManager(), this, "music.mp3");
            ParticlyActivity.backgroundMusic.setLooping(true);
            ParticlyActivity.backgroundMusic.setVolume(0.5f);
        } catch (IOException e) {
            Log.i("TMX File Error", e.toString());
        }
    }

    /**
     * Follows the same progress load as startGame, then opens the level menu for chapter 1 with 13
     * levels and finishes this screen. Unlike startGame, it does not touch the start count.
     */
    static void openLevelMenu(LoadingScreen screen) {
        loadProgress(screen);
        Intent intent = new Intent(screen.getBaseContext(), LevelMenuScrollerActivity.class);
        intent.putExtra("chapter", 1);
        intent.putExtra("levels", 13);
        screen.startActivity(intent);
        screen.finish();
    }

    /**
     * Replaces ParticlyActivity's region maps, texture list and sound arrays with fresh ones on
     * every call, so a repeated call drops everything registered before. Each texture is an atlas;
     * regions are cut from it at the given pixel offsets and stored under string keys, and the
     * texture itself is added to ParticlyActivity.textures. This method only builds and lists the
     * textures and never hands them to a TextureManager. The sound array sizes 5, 7 and 7 set how
     * many files loadSounds reads.
     */
    static void loadGameResources(LoadingScreen screen) {
        screen.gameReady = false;
        ParticlyActivity.textureRegions = new HashMap<>();
        ParticlyActivity.tiledRegions = new HashMap<>();
        ParticlyActivity.textures = new ArrayList<>();
        ParticlyActivity.zombieDieSounds = new Sound[5];
        ParticlyActivity.gunSwitchSounds = new Sound[7];
        ParticlyActivity.gunShotSounds = new Sound[7];
        // The TextureRegionFactory base path is static and shared, so it is set here rather than
        // relying on onLoadResources, which may run in any order relative to this method.
        TextureRegionFactory.setAssetBasePath("tmx/");
        // Installs a new BufferObjectManager as the active instance before any regions are
        // created.
        BufferObjectManager.setActiveInstance(new BufferObjectManager());
        // A 32x128 atlas holding three images stacked at y = 0, 32 and 64.
        Texture particleTexture = new Texture(32, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("particle",
                TextureRegionFactory.createFromAsset(particleTexture, screen, "particle_point.png", 0, 0));
        ParticlyActivity.textureRegions.put("particleWaypoint",
                TextureRegionFactory.createFromAsset(particleTexture, screen, "particle_waypoint.png", 0, 32));
        ParticlyActivity.textureRegions.put("particleLauncher",
                TextureRegionFactory.createFromAsset(particleTexture, screen, "particle_launcher.png", 0, 64));
        ParticlyActivity.textures.add(particleTexture);
        // The image is split into 11 columns and 1 row, giving 11 animation frames for the "ball"
        // key.
        Texture dudeTexture = new Texture(1024, 128, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.tiledRegions.put("ball",
                TextureRegionFactory.createTiledFromAsset(dudeTexture, screen, "dude.png", 0, 0, 11, 1));
        ParticlyActivity.textures.add(dudeTexture);
        Texture armTexture = new Texture(32, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("arm", TextureRegionFactory.createFromAsset(armTexture, screen, "arm.png", 0, 0));
        ParticlyActivity.textures.add(armTexture);
        // Menu atlas layout: four plain regions along the top row at x = 0, 128, 256 and 384, the
        // win image at y = 128, and the two-frame sound image at y = 328.
        Texture menuTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("menuReset",
                TextureRegionFactory.createFromAsset(menuTexture, screen, "menu_reset.png", 0, 0));
        ParticlyActivity.textureRegions.put("menuNext",
                TextureRegionFactory.createFromAsset(menuTexture, screen, "menu_next.png", 128, 0));
        ParticlyActivity.textureRegions.put("menuSelect",
                TextureRegionFactory.createFromAsset(menuTexture, screen, "menu_select.png", 256, 0));
        ParticlyActivity.tiledRegions.put("menuWin",
                TextureRegionFactory.createTiledFromAsset(menuTexture, screen, "menu_win.png", 0, 128, 1, 1));
        ParticlyActivity.tiledRegions.put("menuSound",
                TextureRegionFactory.createTiledFromAsset(menuTexture, screen, "menu_sound.png", 0, 328, 2, 1));
        ParticlyActivity.textureRegions.put("menuMain",
                TextureRegionFactory.createFromAsset(menuTexture, screen, "menu_main.png", 384, 0));
        ParticlyActivity.textures.add(menuTexture);
        Texture starGlowTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("largeStarGlow",
                TextureRegionFactory.createFromAsset(starGlowTexture, screen, "large_star_glow.png", 0, 0));
        ParticlyActivity.textures.add(starGlowTexture);
        Texture moveLeftTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("moveLeft",
                TextureRegionFactory.createFromAsset(moveLeftTexture, screen, "move_left.png", 0, 0));
        ParticlyActivity.textures.add(moveLeftTexture);
        Texture moveRightTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("moveRight",
                TextureRegionFactory.createFromAsset(moveRightTexture, screen, "move_right.png", 0, 0));
        ParticlyActivity.textures.add(moveRightTexture);
        Texture fireButtonTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("mMenuFire",
                TextureRegionFactory.createFromAsset(fireButtonTexture, screen, "fire_btn.png", 0, 0));
        ParticlyActivity.textures.add(fireButtonTexture);
        Texture lifeTexture = new Texture(256, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("life", TextureRegionFactory.createFromAsset(lifeTexture, screen, "life.png", 0, 0));
        ParticlyActivity.textures.add(lifeTexture);
        Texture armorTexture = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("armor", TextureRegionFactory.createFromAsset(armorTexture, screen, "armor.png", 0, 0));
        ParticlyActivity.textures.add(armorTexture);
        Texture doubleDamageTexture = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("doubledamage",
                TextureRegionFactory.createFromAsset(doubleDamageTexture, screen, "doubledamage.png", 0, 0));
        ParticlyActivity.textures.add(doubleDamageTexture);
        Texture doubleCriticalTexture = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("doublecriticalstrikerate",
                TextureRegionFactory.createFromAsset(doubleCriticalTexture, screen, "doublecriticalstrikerate.png", 0, 0));
        ParticlyActivity.textures.add(doubleCriticalTexture);
        Texture doubleDamageTextTexture = new Texture(128, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("doubledamagetext",
                TextureRegionFactory.createFromAsset(doubleDamageTextTexture, screen, "doubledamagetext.png", 0, 0));
        ParticlyActivity.textures.add(doubleDamageTextTexture);
        Texture doubleCriticalTextTexture = new Texture(128, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("doublecriticalstrikeratetext",
                TextureRegionFactory.createFromAsset(doubleCriticalTextTexture, screen, "doublecriticalstrikeratetext.png", 0, 0));
        ParticlyActivity.textures.add(doubleCriticalTextTexture);
        Texture bloodTexture = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Two frames side by side. The explosion below is split into 5 columns by 2 rows, which
        // gives 10 frames.
        ParticlyActivity.tiledRegions.put("blood",
                TextureRegionFactory.createTiledFromAsset(bloodTexture, screen, "blood2.png", 0, 0, 2, 1));
        ParticlyActivity.textures.add(bloodTexture);
        Texture explosionTexture = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.tiledRegions.put("explosion",
                TextureRegionFactory.createTiledFromAsset(explosionTexture, screen, "explosion.png", 0, 0, 5, 2));
        ParticlyActivity.textures.add(explosionTexture);
        Texture perfectTexture = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("perfect", TextureRegionFactory.createFromAsset(perfectTexture, screen, "perfect.png", 0, 0));
        ParticlyActivity.textures.add(perfectTexture);
        Texture newRecordTexture = new Texture(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("newrecord",
                TextureRegionFactory.createFromAsset(newRecordTexture, screen, "newrecord.png", 0, 0));
        ParticlyActivity.textures.add(newRecordTexture);
        Texture criticalStrikeTexture = new Texture(128, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("criticalstrike",
                TextureRegionFactory.createFromAsset(criticalStrikeTexture, screen, "criticalstrike.png", 0, 0));
        ParticlyActivity.textures.add(criticalStrikeTexture);
        Texture newAchievementTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("newachievement",
                TextureRegionFactory.createFromAsset(newAchievementTexture, screen, "newachievement.png", 0, 0));
        ParticlyActivity.textures.add(newAchievementTexture);
        Texture swordTexture = new Texture(32, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("gunsword",
                TextureRegionFactory.createFromAsset(swordTexture, screen, "gunsword.png", 0, 0));
        ParticlyActivity.textures.add(swordTexture);
        Texture revolverTexture = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("gunrevolver",
                TextureRegionFactory.createFromAsset(revolverTexture, screen, "gunrevolver.png", 0, 0));
        ParticlyActivity.textures.add(revolverTexture);
        Texture gunShotTexture = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("gunshot", TextureRegionFactory.createFromAsset(gunShotTexture, screen, "gunshot.png", 0, 0));
        ParticlyActivity.textures.add(gunShotTexture);
        Texture mp5Texture = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("gunmp5", TextureRegionFactory.createFromAsset(mp5Texture, screen, "gunmp5.png", 0, 0));
        ParticlyActivity.textures.add(mp5Texture);
        Texture machineGunTexture = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("gunmachine",
                TextureRegionFactory.createFromAsset(machineGunTexture, screen, "gunmachine.png", 0, 0));
        ParticlyActivity.textures.add(machineGunTexture);
        Texture rocketLauncherTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("gunrocket",
                TextureRegionFactory.createFromAsset(rocketLauncherTexture, screen, "gunrocket.png", 0, 0));
        ParticlyActivity.textures.add(rocketLauncherTexture);
        // One 32x32 atlas shared by two images, with "flybullet" at y = 0 and "shell" at y = 16.
        Texture bulletTexture = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("flybullet",
                TextureRegionFactory.createFromAsset(bulletTexture, screen, "flybullet.png", 0, 0));
        ParticlyActivity.textureRegions.put("shell", TextureRegionFactory.createFromAsset(bulletTexture, screen, "shell.png", 0, 16));
        ParticlyActivity.textures.add(bulletTexture);
        Texture bombTexture = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("bomb", TextureRegionFactory.createFromAsset(bombTexture, screen, "bomb.png", 0, 0));
        ParticlyActivity.textures.add(bombTexture);
        // A single column of 4 rows, so the frames run downward.
        Texture rocketTexture = new Texture(128, 128, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.tiledRegions.put("rocket",
                TextureRegionFactory.createTiledFromAsset(rocketTexture, screen, "rocket.png", 0, 0, 1, 4));
        ParticlyActivity.textures.add(rocketTexture);
        // Each of the three zombie sheets is split into 9 frames in one row on a 1024x128 atlas.
        Texture zombieTexture = new Texture(1024, 128, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.tiledRegions.put("zombie",
                TextureRegionFactory.createTiledFromAsset(zombieTexture, screen, "zombie.png", 0, 0, 9, 1));
        ParticlyActivity.textures.add(zombieTexture);
        Texture zombie2Texture = new Texture(1024, 128, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.tiledRegions.put("zombie2",
                TextureRegionFactory.createTiledFromAsset(zombie2Texture, screen, "zombie2.png", 0, 0, 9, 1));
        ParticlyActivity.textures.add(zombie2Texture);
        Texture zombie3Texture = new Texture(1024, 128, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.tiledRegions.put("zombie3",
                TextureRegionFactory.createTiledFromAsset(zombie3Texture, screen, "zombie3.png", 0, 0, 9, 1));
        ParticlyActivity.textures.add(zombie3Texture);
        // The first of these gets a 64x64 atlas; the other five use 32x32.
        Texture b1Texture = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("b1", TextureRegionFactory.createFromAsset(b1Texture, screen, "b1.png", 0, 0));
        ParticlyActivity.textures.add(b1Texture);
        Texture b2Texture = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("b2", TextureRegionFactory.createFromAsset(b2Texture, screen, "b2.png", 0, 0));
        ParticlyActivity.textures.add(b2Texture);
        Texture b3Texture = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("b3", TextureRegionFactory.createFromAsset(b3Texture, screen, "b3.png", 0, 0));
        ParticlyActivity.textures.add(b3Texture);
        Texture b4Texture = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("b4", TextureRegionFactory.createFromAsset(b4Texture, screen, "b4.png", 0, 0));
        ParticlyActivity.textures.add(b4Texture);
        Texture b5Texture = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("b5", TextureRegionFactory.createFromAsset(b5Texture, screen, "b5.png", 0, 0));
        ParticlyActivity.textures.add(b5Texture);
        Texture b6Texture = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("b6", TextureRegionFactory.createFromAsset(b6Texture, screen, "b6.png", 0, 0));
        ParticlyActivity.textures.add(b6Texture);
        // item0 to item9 each get their own 128x128 atlas, keyed by the same name as the image.
        Texture item0Texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("item0", TextureRegionFactory.createFromAsset(item0Texture, screen, "item0.png", 0, 0));
        ParticlyActivity.textures.add(item0Texture);
        Texture item1Texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("item1", TextureRegionFactory.createFromAsset(item1Texture, screen, "item1.png", 0, 0));
        ParticlyActivity.textures.add(item1Texture);
        Texture item2Texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("item2", TextureRegionFactory.createFromAsset(item2Texture, screen, "item2.png", 0, 0));
        ParticlyActivity.textures.add(item2Texture);
        Texture item3Texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("item3", TextureRegionFactory.createFromAsset(item3Texture, screen, "item3.png", 0, 0));
        ParticlyActivity.textures.add(item3Texture);
        Texture item4Texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("item4", TextureRegionFactory.createFromAsset(item4Texture, screen, "item4.png", 0, 0));
        ParticlyActivity.textures.add(item4Texture);
        Texture item5Texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("item5", TextureRegionFactory.createFromAsset(item5Texture, screen, "item5.png", 0, 0));
        ParticlyActivity.textures.add(item5Texture);
        Texture item6Texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("item6", TextureRegionFactory.createFromAsset(item6Texture, screen, "item6.png", 0, 0));
        ParticlyActivity.textures.add(item6Texture);
        Texture item7Texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("item7", TextureRegionFactory.createFromAsset(item7Texture, screen, "item7.png", 0, 0));
        ParticlyActivity.textures.add(item7Texture);
        Texture item8Texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("item8", TextureRegionFactory.createFromAsset(item8Texture, screen, "item8.png", 0, 0));
        ParticlyActivity.textures.add(item8Texture);
        Texture item9Texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.textureRegions.put("item9", TextureRegionFactory.createFromAsset(item9Texture, screen, "item9.png", 0, 0));
        ParticlyActivity.textures.add(item9Texture);
        // Sounds are created after every texture. gameReady turns true only after both, so a
        // reader checking the flag never sees it set while the maps or sound arrays are still
        // filling.
        screen.loadSounds();
        screen.gameReady = true;
    }

    /**
     * The only place in the file where resourcesLoaded is set; it has no reset counterpart.
     */
    static void setResourcesLoaded(LoadingScreen screen) {
        screen.resourcesLoaded = true;
    }

    /**
     * Registered as the scene's area-touch listener, but it returns false for every touch, so this
     * listener handles none itself.
     */
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // In AndEngine's BaseGameActivity, super.onCreate creates the engine through onLoadEngine
        // and sets the content view. GameFlow is initialised and started only after that.
        super.onCreate(savedInstanceState);
        GameFlow.init(this);
        GameFlow.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is sent to GameFlow and reported as handled, so the base activity never gets it and
        // Back does not close this screen by itself. All other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GameFlow.onBackKey();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public Engine onLoadEngine() {
        // The camera and the resolution policy both use 800x480. The policy keeps that aspect
        // ratio on other screens, so sprite coordinates everywhere assume an 800x480 space.
        camera = new Camera(0, 0, 800, 480);
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(800, 480), this.camera);
        // Touch events are delivered on the engine's update thread instead of the UI thread, so
        // touch handlers run in step with scene updates.
        engineOptions.getTouchOptions().setRunOnUpdateThread(true);
        return new Engine(engineOptions);
    }

    @Override
    public void onLoadResources() {
        // The thread starts before any title texture is loaded, so its work overlaps the rest of
        // this method.
        Thread loader = new Thread(new LoadingScreenThirdTask(this));
        loader.start();
        TextureRegionFactory.setAssetBasePath("tmx/");
        // The texture field is reused for each title image. Every texture is passed to the
        // TextureManager before the field is reassigned, so earlier ones stay loaded, and once the
        // method ends the field refers to the font texture.
        texture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        logoRegion = TextureRegionFactory.createFromAsset(this.texture, this, "logo.png", 0, 0);
        mEngine.getTextureManager().loadTexture(texture);
        texture = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        playRegion = TextureRegionFactory.createFromAsset(this.texture, this, "play.png", 0, 0);
        mEngine.getTextureManager().loadTexture(texture);
        texture = new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        achievementRegion = TextureRegionFactory.createFromAsset(this.texture, this, "achievement.png", 0, 0);
        mEngine.getTextureManager().loadTexture(texture);
        texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        rateMeRegion = TextureRegionFactory.createFromAsset(this.texture, this, "rateme.png", 0, 0);
        mEngine.getTextureManager().loadTexture(texture);
        // The background gets its own field and a 1024x512 atlas, which is large enough for the
        // full image at offset 0,0.
        backgroundTexture = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        backgroundRegion = TextureRegionFactory.createFromAsset(this.backgroundTexture, this, "bg.png", 0, 0);
        mEngine.getTextureManager().loadTexture(backgroundTexture);
        /* Prepare font */
        texture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // 32 px, antialiased, white. The font needs both its texture loaded and the font itself
        // registered with the FontManager.
        // The menus set the shared base path to "font/", so it is set here too before the title
        // comes back after them.
        FontFactory.setAssetBasePath("font/");
        font = FontFactory.createFromAsset(this.texture, this, "font.ttf", 32, true, Color.WHITE);
        mEngine.getTextureManager().loadTexture(texture);
        mEngine.getFontManager().loadFont(font);
    }

    @Override
    public Scene onLoadScene() {
        // Both counters are read here, on every scene load, from the same preference file that
        // startGame writes to.
        final SharedPreferences prefs = getSharedPreferences("gamezombie", Context.MODE_PRIVATE);
        bestScore = prefs.getInt("bestscore", 0);
        startCount = prefs.getInt("startcount", 0);
        // The scene is created with two layers.
        scene = new Scene(2);
        // The background colour is black and the scroll speed is 0, and the single entity has a
        // parallax factor of 0, so the backdrop stays still. The sprite is stretched to the full
        // 800x480 view.
        final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 0);
        autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(0.0f, new Sprite(0, 0, 800, 480, backgroundRegion)));
        scene.setBackground(autoParallaxBackground);
        // Centred horizontally: a region 400 pixels wide gives x = (800 - 400) / 2 = 200. The y
        // position is the top edge.
        logoSprite = new Sprite((800 - logoRegion.getWidth()) / 2, 0, logoRegion);
        // A count of -1 loops forever. Each pass scales up from 1.00 to 1.02 over one second and
        // back over the next, giving a two-second pulse.
        final LoopEntityModifier logoModifier = new LoopEntityModifier(null, -1, null, new SequenceEntityModifier(new ScaleModifier(1, 1.00f, 1.02f),
                new ScaleModifier(1, 1.02f, 1.00f)));
        logoSprite.registerEntityModifier(logoModifier);
        scene.attachChild(logoSprite);
        // The line is shown only after at least one kill has been recorded; with a best score of 0
        // it is never created.
        if (bestScore > 0) {
            // 35 is the text's character capacity. The final string is 29 characters plus the
            // score's digits, so scores with up to six digits fit.
            bestScoreText = new ChangeableText(5, 5, font, "Bạn tiêu diệt được", 35);
            bestScoreText.setColor(1f, 1f, -200f);
            scene.attachChild(bestScoreText);
            bestScoreText.setText("Bạn tiêu diệt được " + bestScore + " xác sống!");
        }
        // The button slides in from x = -200 over 1.2 seconds with a strong ease-in and keeps its
        // own y. For a region 200 pixels wide it stops at (800 - 200) / 2 + 10 = 310.
        playSprite = new LoadingScreenStartSprite(this, playRegion);
        playSprite.registerEntityModifier(new MoveModifier(1.2f, -200, (800 - playRegion.getWidth()) / 2 + 10,
                playSprite.getY(), playSprite.getY(), EaseStrongIn.getInstance()));
        scene.attachChild(playSprite);
        // Only sprites registered as touch areas receive touch events from the scene, so each
        // button is registered right after it is attached.
        scene.registerTouchArea(playSprite);
        // Built with 260 plus the play sprite's height. It slides in over 1.3 seconds, so it lands
        // just after the play button, using the same ease-in and the same centring formula.
        achievementSprite = new LoadingScreenSideSprite(this, 260 + playSprite.getHeight(), achievementRegion);
        achievementSprite.registerEntityModifier(new MoveModifier(1.3f, -200, (800 - achievementRegion.getWidth()) / 2 + 10,
                achievementSprite.getY(), achievementSprite.getY(), EaseStrongIn.getInstance()));
        scene.attachChild(achievementSprite);
        scene.registerTouchArea(achievementSprite);
        rateMeSprite = new LoadingScreenExitSprite(this, rateMeRegion);
        // Rocks between -3 and 3 degrees, 0.7 seconds in each direction, with a count of -1 so it
        // repeats forever.
        rateMeSprite.registerEntityModifier(new LoopEntityModifier(null, -1, null, new SequenceEntityModifier(new RotationModifier(0.7f, -3, 3),
                new RotationModifier(0.7f, 3, -3))));
        scene.attachChild(rateMeSprite);
        scene.registerTouchArea(rateMeSprite);
        // The listener is set only after all three touch areas are registered.
        scene.setOnAreaTouchListener(this);
        return scene;
    }

    @Override
    public void onPauseGame() {
        super.onPauseGame();
    }

    @Override
    public void onResumeGame() {
        super.onResumeGame();
    }
}
