/*
 * Tests for the pause menu and the HUD sound toggle inside a running level. Each test starts a
 * level with play() and opens the menu with pressBack(), both inherited from LevelTest. Menu items
 * are found by the keys they were given in GameMenu.add and are tapped at the centre of their
 * current bounds. The menu's visibility, the gameState bits, the static sound flag and the stored
 * "sound" preference are all checked after each tap.
 */
package com.game.zombie;

import static org.junit.Assert.*;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.IShape;
import org.junit.Test;
import org.robolectric.Robolectric;

public class GameMenuTest extends LevelTest {

	/**
	 * Returns null for a key that was never added, and the cast lets that null through.
	 */
	static IShape item(final ParticlyActivity game, final String key) {
		return (IShape) game.gameMenu.items.get(key);
	}

	static void tapItem(final ParticlyActivity game, final String key) {
		final IShape item = item(game, key);
		tap(game, item.getX() + item.getWidth() / 2, item.getY() + item.getHeight() / 2);
	}

	@Test
	public void theBackKeyOpensThePauseMenuWhoseItemsDoTheirPart() throws Exception {
		// A stored current level of 2 unlocks the next level, so Next is shown; the test at the
		// end of this class shows it hidden without this.
		preferences("BoxPref").edit().putInt("currentLevel", 2).commit();
		final ParticlyActivity game = play();
		pressBack(game);
		assertSame(game.gameMenu, game.mainScene.getChildScene());
		// Bit 8 of gameState is set while the menu is open and is cleared again once Next closes
		// it.
		assertEquals(8, game.gameState & 8);
		assertTrue(((IMenuItem) item(game, "menuNext")).isVisible());

		// Each getBoolean default is the opposite of the expected value, so a missing "sound" key
		// would fail the check.
		tapItem(game, "menuSound");
		assertFalse(ParticlyActivity.soundOn);
		assertFalse(preferences("BoxPref").getBoolean("sound", true));
		tapItem(game, "menuSound");
		assertTrue(ParticlyActivity.soundOn);
		assertTrue(preferences("BoxPref").getBoolean("sound", false));

		tapItem(game, "menuNext");
		assertFalse(game.mainScene.hasChildScene());
		assertEquals(0, game.gameState & 8);

		// Health is set to 12 first, so a value of 252 afterwards shows that Reset built a new
		// player, along with a new main scene and no open menu.
		final Scene before = game.mainScene;
		game.player.setHealth(12);
		pressBack(game);
		tapItem(game, "menuReset");
		assertNotSame(before, game.mainScene);
		assertFalse(game.mainScene.hasChildScene());
		assertEquals(252, game.player.getHealth());
		assertEquals(2, game.gameState);

		// Select level hands over to the title screen's LoadingScreen and finishes the game.
		pressBack(game);
		tapItem(game, "menuSelect");
		assertEquals(LoadingScreen.class.getName(), nextStarted(game).getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void nextIsOfferedOnlyWhenTheNextLevelIsUnlocked() throws Exception {
		// No level is stored, so Next stays hidden, and a tap where it sits leaves the menu open.
		final ParticlyActivity game = play();
		pressBack(game);
		assertFalse(((IMenuItem) item(game, "menuNext")).isVisible());
		tapItem(game, "menuNext");
		assertSame(game.gameMenu, game.mainScene.getChildScene());
	}

	@Test
	public void theMenuSlidesInToRowsCentredOnTheCamera() throws Exception {
		// 400 and 240 are the centre of the 800x480 camera. The title, the stars and the button
		// row are checked as stacked rows whose middles meet these lines.
		final ParticlyActivity game = play();
		pressBack(game);
		final IShape title = item(game, "menuWin"), firstStar = item(game, "star1"), lastStar = item(game, "star3");
		final IShape select = item(game, "menuSelect"), reset = item(game, "menuReset");
		final IShape next = item(game, "menuNext"), sound = item(game, "menuSound");
		assertEquals(400, title.getX() + title.getWidth() / 2, 0.5f);
		assertEquals(400, (firstStar.getX() + lastStar.getX() + lastStar.getWidth()) / 2, 0.5f);
		assertEquals(400, (select.getX() + sound.getX() + sound.getWidth()) / 2, 0.5f);
		// Side by side in the order added; the hidden Next keeps its place.
		assertEquals(select.getX() + select.getWidth(), reset.getX(), 0.5f);
		assertEquals(reset.getX() + reset.getWidth(), next.getX(), 0.5f);
		assertEquals(next.getX() + next.getWidth(), sound.getX(), 0.5f);
		// Rows stacked and centred down the screen, each item centred in its row.
		assertEquals(title.getY() + title.getHeight(), firstStar.getY(), 0.5f);
		assertEquals(firstStar.getY() + firstStar.getHeight(), sound.getY(), 0.5f);
		assertEquals(240, (title.getY() + sound.getY() + sound.getHeight()) / 2, 0.5f);
		assertEquals(sound.getY() + sound.getHeight() / 2, select.getY() + select.getHeight() / 2, 0.5f);
	}

	@Test
	public void theHudSoundToggleFlipsAndStoresTheSound() throws Exception {
		// The point (762, 87) is where the HUD toggle sits; tile 1 shows sound off and tile 0
		// shows sound on, and the music follows the flag.
		final ParticlyActivity game = play();
		assertTrue(ParticlyActivity.backgroundMusic.isPlaying());
		tap(game, 762, 87);
		assertFalse(ParticlyActivity.soundOn);
		assertFalse(ParticlyActivity.backgroundMusic.isPlaying());
		assertEquals(1, game.soundToggle.getCurrentTileIndex());
		assertFalse(preferences("BoxPref").getBoolean("sound", true));
		tap(game, 762, 87);
		assertTrue(ParticlyActivity.soundOn);
		assertTrue(ParticlyActivity.backgroundMusic.isPlaying());
		assertEquals(0, game.soundToggle.getCurrentTileIndex());
		assertTrue(preferences("BoxPref").getBoolean("sound", false));
	}

	@Test
	public void withoutItsProgressTheGameHandsOverToTheTitle() throws Exception {
		loadTitle();
		final SaveData progress = ParticlyActivity.progressStore;
		ParticlyActivity.progressStore = null;
		try {
			final ParticlyActivity game = Robolectric.buildActivity(ParticlyActivity.class).setup().get();
			assertTrue(game.isFinishing());
			assertEquals(LoadingScreen.class.getName(), nextStarted(game).getComponent().getClassName());
			assertNull(game.mainScene);
		} finally {
			ParticlyActivity.progressStore = progress;
		}
	}
}
