package com.game.zombie;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ChapterSelectTest extends GameTest {

	static void storeLevel(final String key, final int level) {
		RuntimeEnvironment.getApplication().getSharedPreferences("BoxPref", 0).edit().putInt(key, level).commit();
	}

	/** Drags a finger along y from one x to another in steps of 100, as a swipe. */
	static void drag(final BaseGameActivity activity, final float fromX, final float toX, final float y) {
		touch(activity, MotionEvent.ACTION_DOWN, fromX, y);
		final float step = Math.signum(toX - fromX) * 100;
		for (int i = 1; i <= Math.abs(toX - fromX) / 100; i++) {
			touch(activity, MotionEvent.ACTION_MOVE, fromX + step * i, y);
		}
		touch(activity, MotionEvent.ACTION_UP, toX, y);
	}

	static float cameraLeft(final BaseGameActivity activity) {
		return activity.getEngine().getCamera().getMinX();
	}

	/** Every entity of the activity's scene, depth first. */
	static List<IEntity> entities(final BaseGameActivity activity) {
		final List<IEntity> all = new ArrayList<>();
		collect(activity.getEngine().getScene(), all);
		return all;
	}

	private static void collect(final IEntity entity, final List<IEntity> all) {
		all.add(entity);
		for (int i = 0; i < entity.getChildCount(); i++) {
			collect(entity.getChild(i), all);
		}
	}

	static List<String> texts(final BaseGameActivity activity) {
		final List<String> strings = new ArrayList<>();
		for (final IEntity entity : entities(activity)) {
			if (entity instanceof Text) {
				strings.add(((Text) entity).getText());
			}
		}
		return strings;
	}

	private static WorldMenuScrollerActivity openChapterSelect() {
		final WorldMenuScrollerActivity world = Robolectric.buildActivity(WorldMenuScrollerActivity.class).setup().get();
		pass(100);
		return world;
	}

	@Test
	public void dragScrollsTheDoorsAndAClickOpensThatChapter() {
		storeLevel("currentLevel", 46);
		final WorldMenuScrollerActivity world = openChapterSelect();
		drag(world, 500, 200, 400);
		assertEquals(300, cameraLeft(world), 0.5f);
		// Door 2 lies at 480..780 in the scene, so at 180..480 on the screen now.
		tap(world, 330, 200);
		pass(500);
		final Intent intent = nextStarted(world);
		assertEquals(LevelMenuScrollerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("chapter", 0));
		assertEquals(45, intent.getIntExtra("levels", 0));
		assertTrue(world.isFinishing());
	}

	@Test
	public void theStripCannotBeDraggedPastEitherEnd() {
		final WorldMenuScrollerActivity world = openChapterSelect();
		// Drags run below the doors, clear of the back button.
		drag(world, 200, 700, 400);
		assertEquals(0, cameraLeft(world), 0.5f);
		// The strip ends at 1740, so the camera's left edge may go to 940; the step to 1000 is dropped.
		drag(world, 750, 50, 400);
		drag(world, 750, 50, 400);
		assertEquals(900, cameraLeft(world), 0.5f);
		drag(world, 50, 750, 400);
		drag(world, 50, 750, 400);
		assertEquals(0, cameraLeft(world), 0.5f);
	}

	@Test
	public void aChapterUnlocksOnlyOnceThePreviousOneIsPastLevelFortyFive() {
		storeLevel("currentLevel", 46);
		storeLevel("currentLevel_chapter2", 45);
		final WorldMenuScrollerActivity world = openChapterSelect();
		final List<Float> lockedDoors = new ArrayList<>();
		for (final IEntity entity : entities(world)) {
			if (entity instanceof Sprite && entity.isVisible()
					&& ((Sprite) entity).getTextureRegion().getAssetName().endsWith("lock.png")) {
				lockedDoors.add(entity.getX());
			}
		}
		// Chapters 3 and 4 stay locked: their locks are centred on doors at 900 and 1320.
		assertEquals(List.of(1018f, 1438f), lockedDoors);
		assertTrue(texts(world).containsAll(List.of("45/45", "44/45", "0/45")));
	}
}
