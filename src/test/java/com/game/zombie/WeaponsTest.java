package com.game.zombie;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Test;

public class WeaponsTest extends LevelTest {

	/**
	 * Starts the game once the shared fire gate has reopened from an earlier test's last shot. Side
	 * spawns are held back: they would hand out again the pooled zombies that a test follows.
	 */
	static ParticlyActivity start() throws InterruptedException {
		final ParticlyActivity game = play();
		game.spawnInterval = Long.MAX_VALUE;
		for (int i = 0; i < 400 && !game.fireGate.ready; i++) {
			Thread.sleep(10);
		}
		return game;
	}

	static void fire(final ParticlyActivity game) {
		tap(game, MovingTest.FIRE_X, MovingTest.FIRE_Y);
	}

	/** A zombie of the given kind (1: 100 health, 2: 60, 3: 240) from the game's own spawn. */
	static ZombieSprite zombieAt(final ParticlyActivity game, final float x, final float y, final int kind) {
		ParticlyActivity.spawnZombie(game, x, y, kind, 1);
		return (ZombieSprite) game.zombies.get(game.zombies.size() - 1);
	}

	/** Drops an item of the given type and touches it, as onAreaTouched gets it from the scene. */
	static void pickUpAtOnce(final ParticlyActivity game, final int type) {
		new EnemySpawnTask(game, type).run();
		ParticlyActivity.updateItems(game);
		final Zombie item = (Zombie) game.items.get(game.items.size() - 1);
		game.onAreaTouched(new TouchEvent(MotionEvent.ACTION_DOWN, 0, 0, 0), item, 0, 0);
	}

	/** Dead: hidden, or already gone back to its pool on the half-second tick. */
	static void assertKilled(final ParticlyActivity game, final ZombieSprite zombie) {
		assertTrue(zombie.getHealth() <= 0);
		assertTrue(zombie.isHidden() || !game.zombies.contains(zombie));
	}

	static long ammo(final ParticlyActivity game, final int gun) {
		return game.guns.get(gun).getAmmo();
	}

	@Test
	public void theSwordsSwingKillsAZombieInReach() throws Exception {
		final ParticlyActivity game = start();
		final ZombieSprite zombie = zombieAt(game, game.player.getX() + 80, 296, 2);
		pass(200);
		// beside the resting sword: untouched until it swings
		assertEquals(60, zombie.getHealth(), 0f);
		fire(game);
		pass(300);
		assertKilled(game, zombie);
		assertEquals(1, game.killCount);
		assertEquals(1, game.swordKills);
		assertEquals("", game.ammoText.getText());
	}

	@Test
	public void aGunFiresABulletThatFliesAndUsesAmmo() throws Exception {
		final ParticlyActivity game = start();
		game.selectGun(1);
		assertEquals("30", game.ammoText.getText());
		final ZombieSprite zombie = zombieAt(game, game.player.getX() + 300, 296, 2);
		fire(game);
		assertEquals(29, ammo(game, 1));
		assertEquals("29", game.ammoText.getText());
		final TimedTriggerSprite bullet = (TimedTriggerSprite) game.bullets.get(0);
		final float from = bullet.getX();
		pass(50);
		assertTrue(bullet.getX() > from + 20);
		assertFalse(zombie.isHidden());
		pass(1000);
		assertKilled(game, zombie);
		assertEquals(1, game.killCount);
		assertTrue(game.bullets.isEmpty());
		// the gun also ejected a shell
		assertEquals(1, game.newShells.size() + game.shells.size());
	}

	@Test
	public void theBombIsThrownLandsAndExplodesAfterItsFuse() throws Exception {
		final ParticlyActivity game = start();
		game.selectGun(5);
		fire(game);
		assertEquals("4", game.ammoText.getText());
		final TimedTriggerSprite bomb = (TimedTriggerSprite) (game.newBombs.isEmpty() ? game.bombs : game.newBombs).get(0);
		final Body body = game.physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(bomb).getBody();
		assertEquals(BodyType.DynamicBody, body.getType());
		final float thrownX = bomb.getX();
		for (int i = 0; i < 300 && bomb.isVisible() && bomb.getY() < 390; i++) {
			pass(10);
		}
		// on the ground (top 416) that the map's wall gives, 24 px bomb, before the fuse ends
		assertTrue(bomb.isVisible());
		assertEquals(392, bomb.getY(), 2);
		assertTrue(bomb.getX() > thrownX + 100);
		final ZombieSprite near = zombieAt(game, bomb.getX() + 20, 296, 3);
		final ZombieSprite far = zombieAt(game, bomb.getX() + 250, 296, 1);
		// the fuse is 1 s, checked on the half-second tick
		pass(500);
		assertKilled(game, near);
		assertFalse(far.isHidden());
		assertEquals(100, far.getHealth(), 0f);
		assertEquals(1, game.bombKills);
		assertTrue(game.gameCamera.shaking);
		assertFalse(bomb.isVisible());
		assertNull(game.physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(bomb));
	}

	@Test
	public void theRocketFliesAcrossTheScreenKillingWhatItMeets() throws Exception {
		final ParticlyActivity game = start();
		// facing left the rocket flies at the zombies' height; facing right it flies 78 px above the gun
		MovingTest.hold(game, MovingTest.LEFT_X, MovingTest.MOVE_Y, 0);
		game.selectGun(6);
		final ZombieSprite zombie = zombieAt(game, game.player.getX() - 300, 296, 3);
		fire(game);
		assertEquals("2", game.ammoText.getText());
		assertTrue(game.rocketSprite.isVisible());
		assertTrue(game.gameCamera.shaking);
		final float from = game.rocketSprite.getX();
		pass(1200);
		assertKilled(game, zombie);
		// flown to the left and out of view
		assertTrue(game.rocketSprite.getX() < game.gameCamera.getMinX());
		assertTrue(game.rocketSprite.getX() < from);
		assertTrue(game.rocketSprite.getY() < 0);
	}

	@Test
	public void anEmptyGunGivesWayToTheSwordOnTheNextPress() throws Exception {
		final ParticlyActivity game = start();
		game.selectGun(1);
		game.guns.get(1).setAmmo(1);
		fire(game);
		assertEquals(0, ammo(game, 1));
		assertEquals("0", game.ammoText.getText());
		assertEquals(1, game.gunIndex);
		// past the revolver's 200 ms cooldown
		Thread.sleep(300);
		fire(game);
		assertEquals(0, game.gunIndex);
		assertTrue(game.guns.get(0).isVisible());
		assertFalse(game.guns.get(1).isVisible());
		assertEquals(30, ammo(game, 1));
		assertTrue(game.pointsText.isVisible());
		// the sword swung at once and never counts down
		assertEquals("", game.ammoText.getText());
		assertEquals(0, ammo(game, 0));
	}

	@Test
	public void itemsThreeToEightSwitchToGunsOneToSix() throws Exception {
		final ParticlyActivity game = start();
		game.selectGun(1);
		fire(game);
		game.swordKills = 4;
		game.bombKills = 3;
		for (int type = 3; type <= 8; type++) {
			pickUpAtOnce(game, type);
			assertEquals(type - 2, game.gunIndex);
			for (int gun = 0; gun < 7; gun++) {
				assertEquals(gun == type - 2, game.guns.get(gun).isVisible());
			}
			assertEquals("" + ammo(game, type - 2), game.ammoText.getText());
		}
		assertEquals(-200, game.guns.get(1).getX(), 0f);
		assertEquals(30, ammo(game, 1));
		assertEquals(0, game.swordKills);
		assertEquals(0, game.bombKills);
		pass(100);
		// the rocket launcher follows the player
		assertEquals(game.player.getX() - 25, game.guns.get(6).getX(), 0f);
	}

	@Test
	public void aGunFiresAgainOnlyAfterItsCooldown() throws Exception {
		final ParticlyActivity game = start();
		game.selectGun(2);
		fire(game);
		assertEquals(14, ammo(game, 2));
		fire(game);
		assertEquals(14, ammo(game, 2));
		// the shotgun's 500 ms
		Thread.sleep(600);
		fire(game);
		assertEquals(13, ammo(game, 2));
	}

	@Test
	public void aHitTakesTheGunsDamageTwiceOnACriticalAndZeroHealthKills() throws Exception {
		final ParticlyActivity game = start();
		game.selectGun(1);
		// no critical: 1 in 2^31
		game.critChance = Integer.MAX_VALUE;
		final ZombieSprite big = zombieAt(game, 1000, 296, 3);
		game.damageZombie(big, 5);
		assertEquals(180, big.getHealth(), 0f);
		assertFalse(big.isHidden());
		// every hit critical
		game.critChance = 1;
		game.damageZombie(big, 5);
		assertEquals(60, big.getHealth(), 0f);
		assertEquals(0, game.killCount);
		// the sword never lands a critical
		game.selectGun(0);
		final ZombieSprite small = zombieAt(game, 1000, 296, 2);
		game.damageZombie(small, 5);
		assertEquals(50, small.getHealth(), 0f);
		// double damage doubles every gun: a critical revolver hit now takes 240
		pickUpAtOnce(game, 2);
		game.selectGun(1);
		final ZombieSprite fresh = zombieAt(game, 1000, 296, 3);
		game.damageZombie(fresh, 5);
		assertEquals(0, fresh.getHealth(), 0f);
		assertTrue(fresh.isHidden());
		assertEquals(1, game.killCount);
		// the critical bonus item: 1 in 5
		pickUpAtOnce(game, 9);
		assertEquals(5, game.critChance);
	}

	@Test
	public void aBombsBlastReachesFrom150LeftTo120RightAtAnyHeight() throws Exception {
		final ParticlyActivity game = start();
		game.selectGun(5);
		final TimedTriggerSprite bomb = ParticlyActivity.bombFactory.obtain(1000, 392);
		// the fuse has run out
		bomb.markReady();
		game.newBombs.add(bomb);
		final ZombieSprite left = zombieAt(game, 851, 296, 1);
		final ZombieSprite right = zombieAt(game, 1119, 296, 1);
		final ZombieSprite high = zombieAt(game, 1000, 0, 1);
		final ZombieSprite outLeft = zombieAt(game, 850, 296, 1);
		final ZombieSprite outRight = zombieAt(game, 1120, 296, 1);
		ParticlyActivity.updateBombs(game);
		assertTrue(left.isHidden() && right.isHidden() && high.isHidden());
		assertEquals(3, game.bombKills);
		for (final ZombieSprite zombie : new ZombieSprite[] { outLeft, outRight }) {
			assertFalse(zombie.isHidden());
			assertEquals(100, zombie.getHealth(), 0f);
		}
	}

	@Test
	public void eachHitsSprayStaysWhereThatZombieWasHit() throws Exception {
		final ParticlyActivity game = start();
		game.damageZombie(zombieAt(game, 1000, 296, 3), 5);
		game.damageZombie(zombieAt(game, 1400, 296, 3), 5);
		final List<Float> sprays = new ArrayList<>();
		for (final IEntity entity : ChapterSelectTest.entities(game)) {
			if (entity instanceof ParticleSystem && entity.isVisible()) {
				sprays.add(((BaseParticleEmitter) ((ParticleSystem) entity).getParticleEmitter()).getCenterX());
			}
		}
		// each spray starts 20 px into its zombie
		assertEquals(List.of(1020f, 1420f), sprays);
	}
}
