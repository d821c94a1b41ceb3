package com.game.zombie;

import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;

public class TitleScreenTest extends GameTest {

	@Test
	public void playStartsTheFirstLevel() throws Exception {
		final LoadingScreen title = loadTitle();
		assertTrue(title.gameReady);
		tap(title, 410, 290);
		pass(1000);
		final Intent intent = nextStarted(title);
		assertEquals(ParticlyActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("chapter", 0));
		assertEquals(1, intent.getIntExtra("level", 0));
	}
}
