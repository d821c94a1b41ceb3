package com.game.zombie;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.junit.Test;

public class MovingTest extends LevelTest {

	/** Centres of the HUD buttons placed in buildHud: 90 px move buttons at x 5 and 105, the 100 px fire button at x 693, all on the bottom edge. */
	static final float LEFT_X = 50, RIGHT_X = 150, MOVE_Y = 435, FIRE_X = 743, FIRE_Y = 430;

	static void hold(final ParticlyActivity game, final float x, final float y, final long millis) {
		touch(game, MotionEvent.ACTION_DOWN, x, y);
		pass(millis);
		touch(game, MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void holdingAMoveButtonWalksThePlayerAndTheCameraFollows() throws Exception {
		final ParticlyActivity game = play();
		final float start = game.player.getX();
		hold(game, RIGHT_X, MOVE_Y, 500);
		final float right = game.player.getX();
		// 3 px a frame, about 30 frames
		assertTrue(right > start + 60);
		assertTrue(game.facingRight);
		assertEquals(right + game.player.getWidth() / 2, game.gameCamera.getCenterX(), 0.01f);
		pass(500);
		assertEquals(right, game.player.getX(), 0f);

		hold(game, LEFT_X, MOVE_Y, 1000);
		assertTrue(game.player.getX() < start - 60);
		assertFalse(game.facingRight);
		assertEquals(game.player.getX() + game.player.getWidth() / 2, game.gameCamera.getCenterX(), 0.01f);
	}

	@Test
	public void thePlayerStopsAtTheLevelsEdgesAndTheCameraAtItsBounds() throws Exception {
		final ParticlyActivity game = play();
		// enough health for any bites on the way
		game.player.setHealth(10000);
		hold(game, LEFT_X, MOVE_Y, 5000);
		// the bound is checked before each 3 px step
		assertTrue(game.player.getX() < 0 && game.player.getX() >= -3);
		assertEquals(0, game.gameCamera.getMinX(), 0f);

		hold(game, RIGHT_X, MOVE_Y, 12000);
		// the 1600 px map less 50
		assertTrue(game.player.getX() > 1550 && game.player.getX() <= 1553);
		assertEquals(1600, game.gameCamera.getMaxX(), 0f);
	}
}
