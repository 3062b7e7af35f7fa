/*
 * Every helper works on the activity ResourceManager holds, so start must run before the others.
 * Game time only passes inside run, which tap also calls for one frame so a click is processed
 * before the caller asserts.
 */
package com.lanvenix.ROBORunner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Android's part, played by Robolectric: starts MainActivity, runs the main looper's clock, touches at camera coordinates. */
public class Host {
	/**
	 * Tap points for the main menu buttons, in camera coordinates, 100 px apart in y.
	 */
	public static final float[] PLAY = { 400, 187 }, RATE = { 400, 287 }, OPTIONS = { 400, 387 };

	public static final int FRAME_MILLIS = 16;

	public static int frames(final float pSeconds) {
		// Rounds to whole 16 ms frames and never below one: 3.1 s gives round(193.75) = 194, and 0
		// or 1/60 s gives 1.
		return Math.max(1, Math.round(pSeconds * 1000 / FRAME_MILLIS));
	}

	public static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	public static MainActivity startToMenu() {
		final MainActivity activity = start();
		run(5);
		return activity;
	}

	public static void run(final float pSeconds) {
		for (int frame = frames(pSeconds); frame > 0; frame--) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
		}
	}

	public static void tap(final float[] pPoint) {
		touch(MotionEvent.ACTION_DOWN, pPoint);
		touch(MotionEvent.ACTION_UP, pPoint);
		run(1 / 60f);
	}

	private static void touch(final int pAction, final float[] pPoint) {
		final long now = SystemClock.uptimeMillis();
		// Down time and event time are the same instant, so each event is a fresh touch.
		ResourceManager.getInstance().activity.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction, pPoint[0], pPoint[1], 0));
	}

	public static void back() {
		// Only a key-down is sent; the scenes act on it without a matching key-up.
		ResourceManager.getInstance().activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	public static SceneManager.SceneType scene() {
		return SceneManager.getInstance().getCurrentSceneType();
	}
}
