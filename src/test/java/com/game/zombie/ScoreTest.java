/*
 * Checks scoring in a running level. shootNextZombie takes the revolver, waits on the game clock
 * for a zombie well inside the view and taps the fire button, and the HUD lookups read the kill
 * counter and find the new-record banner by its texture. Kills, the best score and the achievement
 * flags are checked in the game and in the "gamezombie" preferences, and checkAchievements is
 * driven directly through its five counters.
 */
package com.game.zombie;

import static org.junit.Assert.*;

import java.util.function.Predicate;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;

public class ScoreTest extends LevelTest {

	/** Takes the revolver, waits for a zombie to come into view and shoots it. */
	static void shootNextZombie(final ParticlyActivity game) throws InterruptedException {
		if (game.gunIndex != 1) {
			game.selectGun(1);
		}
		// At most 300 steps of 50 ms, 15 s of game clock.
		for (int i = 0; i < 300 && !zombieInView(game); i++) {
			pass(50);
		}
		// The fire gate reopens on a timer of the wall clock.
		for (int i = 0; i < 400 && !game.fireGate.ready; i++) {
			Thread.sleep(5);
		}
		// Centre of the fire button, the same point as MovingTest's FIRE_X and FIRE_Y.
		tap(game, 743, 430);
		pass(500);
	}

	static boolean zombieInView(final ParticlyActivity game) {
		for (final Object o : game.zombies) {
			final ZombieSprite zombie = (ZombieSprite) o;
			// Only the right edge matters: play() uses one-sided dice, so every zombie comes from
			// the right, and one counts once it is 100 px inside that edge.
			if (!zombie.isHidden() && zombie.getX() < game.gameCamera.getMaxX() - 100) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the first direct child of the HUD that matches, or null; children of children are
	 * not searched.
	 */
	static IEntity inHud(final ParticlyActivity game, final Predicate<IEntity> wanted) {
		final HUD hud = game.gameCamera.getHUD();
		for (int i = 0; i < hud.getChildCount(); i++) {
			if (wanted.test(hud.getChild(i))) {
				return hud.getChild(i);
			}
		}
		return null;
	}

	static String scoreText(final ParticlyActivity game) {
		return ((ChangeableText) inHud(game, e -> e instanceof ChangeableText && ((ChangeableText) e).getText().startsWith("TI"))).getText();
	}

	static IEntity newRecordBanner(final ParticlyActivity game) {
		return inHud(game, e -> e instanceof Sprite && ((Sprite) e).getTextureRegion() == ParticlyActivity.textureRegions.get("newrecord"));
	}

	static String unlocked(final ParticlyActivity game) {
		final boolean[] flags = { game.achieve1, game.achieve2, game.achieve3, game.achieve4, game.achieve5,
				game.achieve6, game.achieve7, game.achieve8, game.achieve9, game.achieve10, game.achieve11,
				game.achieve12, game.achieve13 };
		String names = "";
		for (int i = 0; i < flags.length; i++) {
			// Lists the 1-based numbers of the set flags, so achieve1 and achieve3 set give "1 3"
			// and none gives "".
			names += flags[i] ? " " + (i + 1) : "";
		}
		return names.trim();
	}

	@Test
	public void killsAreCountedAndTheBestScoreAndAchievementsAreSaved() throws Exception {
		final ParticlyActivity game = play();
		assertEquals("TI\u00caU DI\u1ec6T: 0", scoreText(game));
		// One below the first goal, so the single kill below brings killsTotal to 100 and unlocks
		// achievement 1.
		game.killsTotal = 99;
		shootNextZombie(game);
		assertEquals(1, game.killCount);
		assertEquals("TI\u00caU DI\u1ec6T: 1", scoreText(game));
		// Time for the announcement to show, its sprite ending at y 0.
		pass(3500);
		assertTrue(game.achieve1);
		assertEquals("Ti\u00eau Di\u1ec7t X\u00e1c S\u1ed1ng", game.achievementText.getText());
		assertEquals(0, game.achievementSprite.getY(), 0);
		pressBack(game);
		// Back has already saved the best score, while the achievement flag is asserted only after
		// the level is paused.
		assertEquals(1, preferences("gamezombie").getInt("bestscore", 0));
		level.pause();
		assertTrue(preferences("gamezombie").getBoolean("achieve1", false));
	}

	@Test
	public void theStoredBestOnlyRisesAndBeatingItIsAnnounced() throws Exception {
		preferences("gamezombie").edit().putInt("bestscore", 1).commit();
		final ParticlyActivity game = play();
		final IEntity banner = newRecordBanner(game);
		final float bannerX = banner.getX();
		shootNextZombie(game);
		pressBack(game);
		// One kill only ties the stored best of 1, so the best stays and the banner does not move.
		assertEquals(1, preferences("gamezombie").getInt("bestscore", 0));
		assertEquals(bannerX, banner.getX(), 0);
		// A second back lets play go on, as the next kill shows.
		pressBack(game);
		shootNextZombie(game);
		assertEquals(2, game.killCount);
		assertTrue(banner.getX() > bannerX);
		pressBack(game);
		assertEquals(2, preferences("gamezombie").getInt("bestscore", 0));
	}

	@Test
	public void eachCountUnlocksItsAchievementsAtTheirGoals() throws Exception {
		final ParticlyActivity game = play();
		// Each counter starts one short of its lowest goal, so nothing unlocks; each step then
		// shows which goal opens which numbers, e.g. killsTotal 500 adds 2 and 3.
		game.killsTotal = 99;
		game.bombKills = 19;
		game.swordKills = 99;
		game.zombieKills = 999;
		game.survivalKills = 99;
		ParticlyActivity.checkAchievements(game);
		assertEquals("", unlocked(game));
		game.killsTotal = 100;
		ParticlyActivity.checkAchievements(game);
		assertEquals("1", unlocked(game));
		game.killsTotal = 500;
		ParticlyActivity.checkAchievements(game);
		assertEquals("1 2 3", unlocked(game));
		game.bombKills = 20;
		ParticlyActivity.checkAchievements(game);
		assertEquals("1 2 3 4", unlocked(game));
		game.swordKills = 300;
		ParticlyActivity.checkAchievements(game);
		assertEquals("1 2 3 4 5 6", unlocked(game));
		game.swordKills = 500;
		game.zombieKills = 3000;
		ParticlyActivity.checkAchievements(game);
		assertEquals("1 2 3 4 5 6 7 8 9", unlocked(game));
		game.zombieKills = 10000;
		game.survivalKills = 500;
		ParticlyActivity.checkAchievements(game);
		assertEquals("1 2 3 4 5 6 7 8 9 10 11 12", unlocked(game));
		game.survivalKills = 1000;
		ParticlyActivity.checkAchievements(game);
		assertEquals("1 2 3 4 5 6 7 8 9 10 11 12 13", unlocked(game));
	}
}
