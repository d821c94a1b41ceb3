package com.game.zombie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Launches the game's activities, passes time on the main looper and touches the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameTest {

	/** Lets game time pass: the engine ticks on the main looper. */
	static void pass(final long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Starts the title screen and waits, in real time, until its loading thread is done. */
	static LoadingScreen loadTitle() throws InterruptedException {
		final LoadingScreen title = Robolectric.buildActivity(LoadingScreen.class).setup().get();
		for (int i = 0; i < 500 && !title.gameReady; i++) {
			Thread.sleep(10);
			pass(10);
		}
		pass(3000);
		return title;
	}

	/** Touches the screen at camera coordinates (800x480), as a finger would. */
	static void touch(final Activity activity, final int action, final float x, final float y) {
		final View view = activity.findViewById(android.R.id.content);
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, action,
				x * view.getWidth() / 800f, y * view.getHeight() / 480f, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
		pass(20);
	}

	static void tap(final Activity activity, final float x, final float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** The activity that the given one asked to start, or null. */
	static Intent nextStarted(final Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
