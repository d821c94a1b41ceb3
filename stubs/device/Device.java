// Stand-in for a device: not part of the game. It launches LoadingScreen in the Robolectric
// host, reads input lines (tap/down/up/move X Y in the 800x480 camera's coordinates, key back,
// wait MS, screen), hands them to the activity in front as a device would, lets time pass in
// real time while the main looper runs, follows startActivity and finish, and on `screen` prints
// the activity in front and the visible sprites, rectangles and texts of its scene, child scenes
// and HUD.
package device;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Device {
	static final float CAMERA_WIDTH = 800, CAMERA_HEIGHT = 480;

	public static void main(final String[] args) {
		if (args.length > 0) System.setProperty("device.script", args[0]);
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		final Result result = JUnitCore.runClasses(Device.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

	@Test
	public void run() throws Exception {
		final String script = System.getProperty("device.script", "-");
		final BufferedReader in = new BufferedReader(script.equals("-")
				? new InputStreamReader(System.in) : new FileReader(script));
		stack.push(Robolectric.buildActivity(com.game.zombie.LoadingScreen.class).setup());
		pass(100);
		for (String line; (line = in.readLine()) != null;) {
			final String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#")) continue;
			switch (w[0]) {
			case "tap": touch(MotionEvent.ACTION_DOWN, w); pass(50); touch(MotionEvent.ACTION_UP, w); break;
			case "down": touch(MotionEvent.ACTION_DOWN, w); break;
			case "up": touch(MotionEvent.ACTION_UP, w); break;
			case "move": touch(MotionEvent.ACTION_MOVE, w); break;
			case "key":
				front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				break;
			case "wait": pass(Long.parseLong(w[1])); break;
			case "screen": screen(); break;
			default: System.out.println("? " + line);
			}
			pass(20);
			if (stack.isEmpty()) break;
		}
	}

	private Activity front() { return stack.peek().get(); }

	/** Real time passes; the main looper runs what falls due, and activities come and go. */
	private void pass(final long millis) throws InterruptedException {
		final long end = System.currentTimeMillis() + millis;
		do {
			Thread.sleep(10);
			// The main looper runs only here, its clock moved by 10 ms after each 10 ms sleep, so
			// a task can run up to 10 ms after it falls due.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			follow();
		} while (!stack.isEmpty() && System.currentTimeMillis() < end);
	}

	private void follow() {
		final Activity activity = front();
		final Intent next = shadowOf(activity).getNextStartedActivity();
		if (next != null) {
			if (!activity.isFinishing()) stack.peek().pause().stop();
			try {
				stack.push(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
			} catch (final ClassNotFoundException e) { throw new IllegalStateException(e); }
		}
		for (ActivityController<? extends Activity> c : stack.toArray(new ActivityController[0])) {
			if (c.get().isFinishing()) {
				final boolean wasFront = c == stack.peek();
				stack.remove(c);
				c.pause().stop().destroy();
				if (wasFront && !stack.isEmpty()) stack.peek().restart().resume();
			}
		}
	}

	private void touch(final int action, final String[] w) {
		final View view = front().findViewById(android.R.id.content);
		// Script points are in the 800x480 camera's units and are scaled to the content view's
		// pixels, e.g. x 400 on a 1600-pixel-wide view becomes 800.
		final float x = Float.parseFloat(w[1]) * view.getWidth() / CAMERA_WIDTH;
		final float y = Float.parseFloat(w[2]) * view.getHeight() / CAMERA_HEIGHT;
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		front().dispatchTouchEvent(event);
		event.recycle();
	}

	private void screen() {
		final Activity activity = front();
		System.out.println("== " + activity.getClass().getSimpleName());
		if (!(activity instanceof BaseGameActivity) || ((BaseGameActivity) activity).getEngine() == null) return;
		final Camera camera = ((BaseGameActivity) activity).getEngine().getCamera();
		System.out.println("camera " + (int) camera.getMinX() + "," + (int) camera.getMinY());
		for (Scene scene = ((BaseGameActivity) activity).getEngine().getScene(); scene != null; scene = scene.getChildScene()) {
			print(scene, 0, 0, "");
		}
		if (camera.getHUD() != null) print(camera.getHUD(), 0, 0, "hud ");
	}

	private void print(final IEntity entity, float x, float y, final String where) {
		if (!entity.isVisible()) return;
		x += entity.getX();
		y += entity.getY();
		if (entity instanceof Sprite || entity instanceof AnimatedSprite) {
			final IShape shape = (IShape) entity;
			final org.anddev.andengine.opengl.texture.region.TextureRegion region = entity instanceof Sprite
					? ((Sprite) entity).getTextureRegion() : ((AnimatedSprite) entity).getTextureRegion();
			System.out.println(where + "sprite " + (region == null ? "?" : region.getAssetName())
					+ (entity instanceof AnimatedSprite ? "#" + ((AnimatedSprite) entity).getCurrentTileIndex() : "")
					+ " at " + (int) x + "," + (int) y + " size " + (int) shape.getWidth() + "x" + (int) shape.getHeight());
		} else if (entity instanceof Rectangle) {
			final Rectangle rect = (Rectangle) entity;
			System.out.println(where + "rect at " + (int) x + "," + (int) y + " size " + (int) rect.getWidth() + "x" + (int) rect.getHeight());
		} else if (entity instanceof ChangeableText) {
			System.out.println(where + "text \"" + ((ChangeableText) entity).getText() + "\" at " + (int) x + "," + (int) y);
		}
		for (int i = 0; i < entity.getChildCount(); i++) print(entity.getChild(i), x, y, where);
	}
}
