/*
 * Checks the title screen: the best-score line, Play starting level 1 of chapter 1 in
 * ParticlyActivity, loading again after a menu has shown, and the rate button and back key being
 * handed to the GameFlow stub.
 */
package com.game.zombie;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.KeyEvent;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.promo.GameFlow;

public class TitleScreenTest extends GameTest {

	private static String lastGameFlowCall() {
		// getCalls gives a copy, oldest first, so the last entry is the latest call; with no calls
		// yet, get(-1) throws.
		final List<String> calls = GameFlow.getCalls();
		return calls.get(calls.size() - 1);
	}

	@Test
	public void theBestScoreShowsOnlyOnceThereIsOne() throws Exception {
		assertTrue(ChapterSelectTest.texts(loadTitle()).isEmpty());
		RuntimeEnvironment.getApplication().getSharedPreferences("gamezombie", 0).edit().putInt("bestscore", 999999).commit();
		// The largest score the text has room for.
		assertEquals(List.of("Bạn tiêu diệt được 999999 xác sống!"), ChapterSelectTest.texts(loadTitle()));
	}

	@Test
	public void playStartsTheFirstLevel() throws Exception {
		final LoadingScreen title = loadTitle();
		assertTrue(title.gameReady);
		// Play's point on the title, the same one LevelTest.play taps.
		tap(title, 410, 290);
		pass(1000);
		final Intent intent = nextStarted(title);
		assertEquals(ParticlyActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("chapter", 0));
		assertEquals(1, intent.getIntExtra("level", 0));
	}

	@Test
	public void theTitleLoadsAgainAfterAMenuHasShown() throws Exception {
		// The menus move the font factory's shared base path; the game's Select goes back to the title.
		Robolectric.buildActivity(LevelMenuScrollerActivity.class).setup();
		assertTrue(loadTitle().gameReady);
	}

	@Test
	public void rateMeAndBackAreHandedToGameFlow() throws Exception {
		final LoadingScreen title = loadTitle();
		tap(title, 732, 412);
		pass(100);
		assertEquals("continueFlow", lastGameFlowCall());
		title.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("onBackKey", lastGameFlowCall());
		// Back goes to GameFlow instead of closing the title.
		assertFalse(title.isFinishing());
	}
}
