/*
 * Checks the chapter save: a SaveData written with saveTo and read back with load, and how the
 * title screen merges it with the level kept in the "BoxPref" preferences on the way to the level
 * menu or to play.
 */
package com.game.zombie;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SaveDataTest extends GameTest {

	private static SharedPreferences levels() {
		// Mode 0 is Context.MODE_PRIVATE; the title writes its "currentLevel" here.
		return RuntimeEnvironment.getApplication().getSharedPreferences("BoxPref", 0);
	}

	@Test
	public void savedProgressComesBackAndOutranksALowerStoredLevel() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		final SaveData progress = new SaveData("stats_data", "_chapter1");
		progress.updateMaxLevel(3);
		SaveData.saveTo(progress, context);
		assertEquals(3, new SaveData("stats_data", "_chapter1").load(context).getMaxLevel());
		// A stored level of 2, below the save's 3, so the check after the tap shows the higher one
		// winning.
		levels().edit().putInt("currentLevel", 2).commit();
		// The title loads the save on the way to the level menu and stores the higher level.
		final LoadingScreen title = loadTitle();
		tap(title, 410, 380);
		pass(500);
		assertEquals(3, ParticlyActivity.progressStore.getMaxLevel());
		assertEquals(3, levels().getInt("currentLevel", 0));
	}

	@Test
	public void withoutASaveFileTheGameStartsFromDefaults() throws Exception {
		assertNull(new SaveData("stats_data", "_chapter1").load(RuntimeEnvironment.getApplication()));
		// Cleared so that a store left by an earlier test in the same JVM cannot pass for the
		// defaults.
		ParticlyActivity.progressStore = null;
		final LoadingScreen title = loadTitle();
		tap(title, 410, 290);
		pass(1000);
		assertNotNull(nextStarted(title));
		assertEquals(1, ParticlyActivity.progressStore.getMaxLevel());
		assertEquals(1, levels().getInt("currentLevel", 0));
	}

	/**
	 * Reflection handle on a private field, used below to put stars and a chapter straight into
	 * the save.
	 */
	private static Field field(final Class<?> type, final String name) throws Exception {
		final Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	@Test
	public void eachLoadCountsTheSavedStarsOnTheCopyItReturns() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		final ChapterProgress chapter = new ChapterProgress();
		field(ChapterProgress.class, "stars").set(chapter, new HashMap<>(Map.of(1, true, 2, true, 3, false)));
		final SaveData progress = new SaveData("stats_data", "_chapter1");
		((HashMap<Integer, ChapterProgress>) field(SaveData.class, "chapters").get(progress)).put(1, chapter);
		SaveData.saveTo(progress, context);
		final SaveData loader = new SaveData("stats_data", "_chapter1");
		// Two of the three stars are true. Getting 2 on both loads shows the count does not pile
		// up across loads, and the loader's own count staying 0 shows that load fills the object
		// it returns, not itself.
		assertEquals(2, loader.load(context).totalStars);
		assertEquals(2, loader.load(context).totalStars);
		assertEquals(0, loader.totalStars);
	}
}
