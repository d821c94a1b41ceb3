/*
 * Checks zombie attacks: zombies walk in toward the player, each bite takes 80 health with the
 * health bar's width following it, and at 0 health the game-state bit 4 is set and the game menu
 * becomes the child scene.
 */
package com.game.zombie;

import static org.junit.Assert.*;

import org.junit.Test;

public class ZombiesTest extends LevelTest {

	static void waitForBite(final ParticlyActivity game, final long health) {
		// At most 200 steps of 50 ms, 10 s of game clock, until health leaves the given value.
		for (int i = 0; i < 200 && game.player.getHealth() == health; i++) {
			pass(50);
		}
	}

	@Test
	public void zombiesWalkInFromBothSidesBiteAndKillThePlayer() throws Exception {
		final ParticlyActivity game = play(true);
		final float playerX = game.player.getX();
		pass(1500);
		// With dice for both sides the first spawn comes from the right and the next from the
		// left.
		final ZombieSprite fromRight = (ZombieSprite) game.zombies.get(0);
		final ZombieSprite fromLeft = (ZombieSprite) game.zombies.get(1);
		assertTrue(fromRight.getX() > playerX + 500);
		assertTrue(fromLeft.getX() < playerX - 500);
		final float rightX = fromRight.getX(), leftX = fromLeft.getX();
		pass(1000);
		assertTrue(fromRight.getX() < rightX);
		assertTrue(fromLeft.getX() > leftX);
		waitForBite(game, 252);
		assertEquals(172, game.player.getHealth());
		assertEquals(172, game.healthBar.getWidth(), 0);
		assertFalse(game.mainScene.hasChildScene());
		pass(10000);
		assertEquals(0, game.healthBar.getWidth(), 0);
		assertEquals(4, game.gameState & 4);
		assertSame(game.gameMenu, game.mainScene.getChildScene());
	}

	@Test
	public void theGameEndsWhenBitesTakeHealthToZero() throws Exception {
		final ParticlyActivity game = play();
		// 81 leaves 1 after one bite of 80, still alive; 80 then leaves exactly 0.
		game.player.setHealth(81);
		waitForBite(game, 81);
		assertEquals(1, game.player.getHealth());
		assertEquals(1, game.healthBar.getWidth(), 0);
		assertFalse(game.mainScene.hasChildScene());
		game.player.setHealth(80);
		waitForBite(game, 80);
		assertEquals(0, game.player.getHealth());
		assertEquals(0, game.healthBar.getWidth(), 0);
		assertEquals(4, game.gameState & 4);
		assertSame(game.gameMenu, game.mainScene.getChildScene());
	}
}
