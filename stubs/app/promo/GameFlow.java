// Stand-in for the ad/promo service class app.promo.GameFlow, written from this project's calls. It
// only records, in order, what it was asked, and prints each call on standard output; it shows,
// loads and submits nothing.
package app.promo;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class GameFlow {
	private static final List<String> sCalls = new ArrayList<>();

	private GameFlow() {
	}

	public static void init(final Activity pActivity) {
		record("init " + pActivity.getClass().getSimpleName());
	}

	public static void start() {
		record("start");
	}

	public static void show() {
		record("show");
	}

	public static void load() {
		record("load");
	}

	public static void onBack() {
		record("onBack");
	}

	public static void onBackKey() {
		record("onBackKey");
	}

	public static void continueFlow() {
		record("continueFlow");
	}

	public static void submitScore(final int pScore) {
		record("submitScore " + pScore);
	}

	/** The calls made so far, oldest first. */
	public static synchronized List<String> getCalls() {
		return new ArrayList<>(sCalls);
	}

	private static synchronized void record(final String pCall) {
		sCalls.add(pCall);
		System.out.println("GameFlow: " + pCall);
	}
}
