/*
 * Tests the level-select screen: how the title opens it, starting a level, the back button,
 * locking per chapter and scroll limits. Each menu is built from an intent with "chapter" and
 * "levels" extras and gets 100 ms of looper time before any touch.
 */
package com.game.zombie;

import static com.game.zombie.ChapterSelectTest.*;
import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LevelMenuTest extends GameTest {

	private static LevelMenuScrollerActivity openLevelMenu(final Intent intent) {
		final LevelMenuScrollerActivity menu = Robolectric.buildActivity(LevelMenuScrollerActivity.class, intent).setup().get();
		pass(100);
		return menu;
	}

	private static Intent levelMenuOf(final int chapter, final int levels) {
		return new Intent().putExtra("chapter", chapter).putExtra("levels", levels);
	}

	@Test
	public void theTitlesSecondButtonOpensTheMenuWhereLevelOneStarts() throws Exception {
		// The title's button at (410, 380) opens chapter 1 with 13 levels. The point (160, 240)
		// falls on level 1, whose button spans 40..280 and is centred on the screen's middle row.
		final LoadingScreen title = loadTitle();
		tap(title, 410, 380);
		pass(500);
		final Intent opened = nextStarted(title);
		assertEquals(LevelMenuScrollerActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(1, opened.getIntExtra("chapter", 0));
		assertEquals(13, opened.getIntExtra("levels", 0));
		final LevelMenuScrollerActivity menu = openLevelMenu(opened);
		tap(menu, 160, 240);
		pass(500);
		final Intent game = nextStarted(menu);
		assertEquals(ParticlyActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(1, game.getIntExtra("chapter", 0));
		assertEquals(1, game.getIntExtra("level", 0));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void backOpensTheChapterSelect() {
		final LevelMenuScrollerActivity menu = openLevelMenu(levelMenuOf(1, 13));
		// The back button sits 5 px in from the bottom-right corner, so (745, 445) hits it.
		tap(menu, 745, 445);
		pass(500);
		assertEquals(WorldMenuScrollerActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void levelsAboveTheChaptersOwnStoredLevelAreLocked() {
		// Chapter 2 reads "currentLevel_chapter2", here 2. Level 2 spans 320..560 and is tapped at
		// 440; level 3 starts at 40 + 2 * 280 = 600.
		storeLevel("currentLevel", 5);
		storeLevel("currentLevel_chapter2", 2);
		final LevelMenuScrollerActivity menu = openLevelMenu(levelMenuOf(2, 45));
		// Level 3 (600..840) is locked in chapter 2, whatever chapter 1's level is.
		tap(menu, 700, 240);
		pass(500);
		assertNull(nextStarted(menu));
		tap(menu, 440, 240);
		pass(500);
		final Intent game = nextStarted(menu);
		assertEquals(2, game.getIntExtra("chapter", 0));
		assertEquals(2, game.getIntExtra("level", 0));
	}

	@Test
	public void theLevelsScrollButNotPastEitherEnd() {
		final LevelMenuScrollerActivity menu = openLevelMenu(levelMenuOf(1, 4));
		// Four buttons 240 wide, 40 apart, end at 1160: the camera's left edge may go to 360.
		drag(menu, 600, 300, 100);
		assertEquals(300, cameraLeft(menu), 0.5f);
		drag(menu, 600, 300, 100);
		assertEquals(300, cameraLeft(menu), 0.5f);
		drag(menu, 100, 700, 100);
		assertEquals(0, cameraLeft(menu), 0.5f);
	}
}
