package com.game.zombie;

import java.util.Random;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Starts level 1 as Play on the title does. The game times its spawns, walks and items on
 * System.currentTimeMillis, so its package is instrumented to put that on the clock pass() moves.
 */
@Config(instrumentedPackages = "com.game.zombie")
public abstract class LevelTest extends GameTest {

	/** Dice that always roll the middle value: items drop at the player, zombies are type 2. */
	static final class SteadyRandom extends Random {
		private final boolean bothSides;
		private boolean right;

		SteadyRandom(final boolean bothSides) {
			this.bothSides = bothSides;
		}

		@Override
		public int nextInt(final int bound) {
			return bound / 2;
		}

		/** Zombies come from the right, or from both sides in turn. */
		@Override
		public boolean nextBoolean() {
			right = !right || !bothSides;
			return right;
		}
	}

	/** The running level's lifecycle, to pause it. */
	static ActivityController<ParticlyActivity> level;

	static ParticlyActivity play(final boolean bothSides) throws InterruptedException {
		final LoadingScreen title = loadTitle();
		tap(title, 410, 290);
		pass(1000);
		level = Robolectric.buildActivity(ParticlyActivity.class, nextStarted(title)).setup();
		final ParticlyActivity game = level.get();
		game.random = new SteadyRandom(bothSides);
		pass(100);
		return game;
	}

	static ParticlyActivity play() throws InterruptedException {
		return play(false);
	}

	/** Taps a point of the level, as seen through the game's camera. */
	static void tapLevel(final ParticlyActivity game, final float x, final float y) {
		tap(game, x - game.gameCamera.getMinX(), y - game.gameCamera.getMinY());
	}

	/** Drops an item of a type over the player, lets it land and touches it. */
	static Zombie pickUp(final ParticlyActivity game, final int type) {
		ParticlyActivity.requestItemDrop(game, type);
		pass(2500);
		for (final Object o : game.items) {
			final Zombie item = (Zombie) o;
			if (item.getType() == type && !item.getDead()) {
				tapLevel(game, item.getX() + item.getWidth() / 2, item.getY() + item.getHeight() / 2);
				return item;
			}
		}
		throw new AssertionError("no item of type " + type);
	}

	static void pressBack(final ParticlyActivity game) {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pass(600);
	}

	static SharedPreferences preferences(final String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
