/*
 * Holds the tap points and reflection helpers the level tests share, and an autopilot that jumps
 * before each platform end listed in the level's file. The autopilot keeps the scene last played
 * and its remaining gaps in static fields, so a scene played over several calls keeps its progress
 * and a new scene reloads its list.
 */
package com.lanvenix.ROBORunner.Level;

import com.lanvenix.ROBORunner.BaseScene;
import com.lanvenix.ROBORunner.Host;
import com.lanvenix.ROBORunner.ResourceManager;
import com.lanvenix.ROBORunner.SceneManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.andengine.entity.sprite.AnimatedSprite;
import org.robolectric.shadows.ShadowLog;

/** Plays the levels as a player would: the buttons at camera coordinates, a tap before each gap. */
public class Levels {
	/**
	 * Tap points in camera coordinates; a level button with top-left (50, 140) is tapped at (150,
	 * 240).
	 */
	public static final float[] LEVEL1 = { 150, 240 }, LEVEL2 = { 400, 240 }, LEVEL3 = { 650, 240 };
	public static final float[] JUMP = { 400, 300 }, SHOOT = { 37, 72 }, PAUSE = { 770, 50 }, RESUME = { 415, 257 }, QUIT = { 415, 357 };
	public static final float[] OVER_RETRY = { 555, 237 }, OVER_SCORES = { 555, 337 }, OVER_MENU = { 555, 437 };
	public static final float[] DONE_RETRY = { 150, 437 }, DONE_SCORES = { 400, 437 }, DONE_NEXT = { 650, 437 };

	/** From the menu, through level select, into the level behind the button. */
	public static BaseScene enter(final float[] pButton) {
		Host.tap(Host.PLAY);
		Host.run(3.1f);
		Host.tap(pButton);
		Host.run(4.1f);
		return SceneManager.getInstance().getCurrentScene();
	}

	public static BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	public static AnimatedSprite player(final BaseScene pGame) {
		return field(pGame, "mPlayer");
	}

	public static int score(final BaseScene pGame) {
		return Levels.<Integer>field(pGame, "score");
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(final BaseScene pGame, final String pName) {
		try {
			final java.lang.reflect.Field field = pGame.getClass().getDeclaredField(pName);
			field.setAccessible(true);
			return (T) field.get(pGame);
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static BaseScene sPlayed;
	private static List<Integer> sGaps;

	/** Plays for the given seconds, or until the level ends, jumping each gap of the level's file. */
	public static void play(final BaseScene pGame, final float pSeconds) {
		if (pGame != sPlayed) {
			sPlayed = pGame;
			sGaps = gaps(pGame);
		}
		final AnimatedSprite player = player(pGame);
		// Stops early once the scene changes; a zero or tiny span still plays one frame, since
		// Host.frames never returns less than 1.
		for (int frame = Host.frames(pSeconds); frame > 0 && scene() == pGame; frame--) {
			final float front = player.getX() + player.getWidth();
			// Drops every gap the runner's front edge has reached, so the list only holds gaps
			// ahead.
			while (!sGaps.isEmpty() && front >= sGaps.get(0)) {
				sGaps.remove(0);
			}
			// Taps jump within 60 px of the next gap: with a gap at 1000, a front of 945 jumps and
			// 935 only runs a frame.
			if (!sGaps.isEmpty() && front > sGaps.get(0) - 60) {
				Host.tap(JUMP);
			} else {
				Host.run(1 / 60f);
			}
		}
	}

	/** Where each platform of the level's file ends. */
	static List<Integer> gaps(final BaseScene pGame) {
		final String file = pGame instanceof GameScene ? "level3.lvl" : pGame instanceof GameScene2 ? "level2.lvl" : "level1.lvl";
		final List<Integer> gaps = new ArrayList<Integer>();
		try (InputStream in = ResourceManager.getInstance().activity.getAssets().open("level/" + file)) {
			// The whole file is read as one token; only entities written with x, y, width, height
			// and a platform type in that order match, and each adds x + width, so x 0 and width
			// 800 give 800.
			final Matcher platform = Pattern.compile("x=\"(\\d+)\" y=\"\\d+\" width=\"(\\d+)\" height=\"\\d+\" type=\"platform").matcher(new Scanner(in).useDelimiter("\\A").next());
			while (platform.find()) {
				gaps.add(Integer.parseInt(platform.group(1)) + Integer.parseInt(platform.group(2)));
			}
		} catch (final IOException e) {
			throw new AssertionError(e);
		}
		Collections.sort(gaps);
		return gaps;
	}

	/** What the leaderboard showed last. */
	public static String leaderboard() {
		final List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Swarm");
		// Fails with an index error if Swarm has logged nothing yet.
		return logs.get(logs.size() - 1).msg;
	}
}
