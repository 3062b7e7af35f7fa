/*
 * For each level in turn, lets the runner go without jumping until the level's game-over screen
 * appears, then checks its scores, retry and menu buttons. Scores must log the level's leaderboard
 * id with the final score as a float, retry must reload the same level type as a new scene, and
 * menu must log one more AdBuddiz line before returning to the menu.
 */
package com.lanvenix.ROBORunner.Level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvenix.ROBORunner.BaseScene;
import com.lanvenix.ROBORunner.Host;
import com.lanvenix.ROBORunner.SceneManager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
	@Test
	public void eachScreenRetriesShowsItsLeaderboardAndGoesToTheMenu() {
		Host.startToMenu();
		final float[][] buttons = { Levels.LEVEL1, Levels.LEVEL2, Levels.LEVEL3 };
		final SceneType[] levels = { SceneType.GAME, SceneType.GAME2, SceneType.GAME3 };
		final SceneType[] screens = { SceneType.GAMEOVER, SceneType.GAMEOVER2, SceneType.GAMEOVER3 };
		final int[] leaderboards = { 13480, 13158, 13166 };
		for (int i = 0; i < 3; i++) {
			BaseScene game = Levels.enter(buttons[i]);
			Host.run(8);
			assertEquals(screens[i], Host.scene());
			Host.tap(Levels.OVER_SCORES);
			assertEquals("Leaderboard " + leaderboards[i] + ": [" + (float) Levels.score(game) + "]", Levels.leaderboard());

			Host.tap(Levels.OVER_RETRY);
			Host.run(4.1f);
			assertEquals(levels[i], Host.scene());
			// Retry builds a new scene object, so the score is read from it and not from the old
			// one.
			game = Levels.scene();
			Host.run(8);
			assertEquals(screens[i], Host.scene());
			Host.tap(Levels.OVER_SCORES);
			assertTrue(Levels.leaderboard().contains((float) Levels.score(game) + ""));

			final int ads = ShadowLog.getLogsForTag("AdBuddiz").size();
			Host.tap(Levels.OVER_MENU);
			assertEquals(ads + 1, ShadowLog.getLogsForTag("AdBuddiz").size());
			Host.run(3.1f);
			assertEquals(SceneType.MENU, Host.scene());
		}
	}
}
