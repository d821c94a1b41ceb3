/*
 * Tests items in a level: how they fall, land and are picked up, and what each item type does.
 * pickUp(), inherited from LevelTest, applies the item type with the given number, and the tests
 * then read back the effects on guns, bars and health.
 */
package com.game.zombie;

import static org.junit.Assert.*;

import com.badlogic.gdx.physics.box2d.Body;

import org.junit.Test;

public class ItemsTest extends LevelTest {

	@Test
	public void itemsFallLandAndArePickedUpByATouch() throws Exception {
		final ParticlyActivity game = play();
		pass(500);
		final Zombie item = (Zombie) game.items.get(0);
		final Body body = game.physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(item).getBody();
		final float startY = item.getY();
		// After two more seconds the item has fallen over 200 px and rests with its bottom at 416,
		// with no vertical speed left on its body.
		pass(2000);
		assertTrue(item.getY() > startY + 200);
		assertEquals(416, item.getY() + item.getHeight(), 2);
		assertEquals(0, body.getLinearVelocity().y, 0.01f);
		// The level's first item is a revolver.
		assertEquals(3, item.getType());
		assertEquals(0, game.gunIndex);
		// A touch on the item picks it up at once, moving from gun 0 to gun 1 with 30 shots, but
		// its body and list entry are removed only after more game time.
		tapLevel(game, item.getX() + item.getWidth() / 2, item.getY() + item.getHeight() / 2);
		assertEquals(1, game.gunIndex);
		assertEquals("30", game.ammoText.getText());
		assertFalse(item.isVisible());
		pass(1000);
		assertNull(game.physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(item));
		assertFalse(game.items.contains(item));
	}

	@Test
	public void anAmmoItemRefillsTheGunInHand() throws Exception {
		final ParticlyActivity game = play();
		// Gun 2 is given 4 shots; ammo item 1 tops the gun in hand up to 15 and does not change
		// the selection.
		game.selectGun(2);
		game.guns.get(2).setAmmo(4);
		pickUp(game, 1);
		assertEquals(2, game.gunIndex);
		assertEquals(15, game.guns.get(2).getAmmo());
		assertEquals("15", game.ammoText.getText());
	}

	@Test
	public void aDoubleDamageItemDoublesEveryGunUntilItsBarRunsOut() throws Exception {
		final ParticlyActivity game = play();
		// Type 2 doubles damage: gun 1 reads 120 here and 60 once the bonus ends. The bar is empty
		// after 40 updates but the bonus still holds; only the 41st update hides the bar and
		// restores the damage.
		pickUp(game, 2);
		assertTrue(game.damageBar.isVisible());
		assertEquals(145, game.damageBar.getWidth(), 0);
		assertEquals(20, game.guns.get(0).getDamage(), 0);
		assertEquals(120, game.guns.get(1).getDamage(), 0);
		for (int i = 0; i < 40; i++) {
			ParticlyActivity.updateDamageBonus(game);
		}
		assertEquals(0, game.damageBar.getWidth(), 0.01f);
		assertEquals(120, game.guns.get(1).getDamage(), 0);
		ParticlyActivity.updateDamageBonus(game);
		assertFalse(game.damageBar.isVisible());
		assertEquals(60, game.guns.get(1).getDamage(), 0);
	}

	@Test
	public void aCriticalItemRaisesTheCriticalRateUntilItsBarRunsOut() throws Exception {
		final ParticlyActivity game = play();
		// critChance reads 5 while the bar shows and 20 once the 41st update hides it.
		pickUp(game, 9);
		assertTrue(game.critRateBar.isVisible());
		assertEquals(145, game.critRateBar.getWidth(), 0);
		assertEquals(5, game.critChance);
		for (int i = 0; i < 40; i++) {
			ParticlyActivity.updateCritBonus(game);
		}
		assertEquals(5, game.critChance);
		ParticlyActivity.updateCritBonus(game);
		assertFalse(game.critRateBar.isVisible());
		assertEquals(20, game.critChance);
	}

	@Test
	public void aHealthItemHealsUpToTheMaximumOnly() throws Exception {
		final ParticlyActivity game = play();
		// A health item adds 80: 92 becomes 172. From 200 it is capped at 252, and at 252 it adds
		// nothing; the bar's width always matches the health.
		game.player.setHealth(92);
		pickUp(game, 0);
		assertEquals(172, game.player.getHealth());
		assertEquals(172, game.healthBar.getWidth(), 0);
		game.player.setHealth(200);
		pickUp(game, 0);
		assertEquals(252, game.player.getHealth());
		assertEquals(252, game.healthBar.getWidth(), 0);
		pickUp(game, 0);
		assertEquals(252, game.player.getHealth());
	}
}
