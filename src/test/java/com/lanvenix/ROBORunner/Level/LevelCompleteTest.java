/*
 * Finishes levels in the order 3, 2, 1, 1 by jumping each gap, checking that passing the camera's
 * bound shows the matching complete screen, adds 500 points and reaches that level's leaderboard.
 * Next leads down a level, retry on the third pass replays level 1, and next from level 1 ends at
 * the menu with one AdBuddiz log in all.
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
public class LevelCompleteTest {
	@Test
	public void nextLeadsOnRetryReplaysAndMenuEnds() {
		Host.startToMenu();
		BaseScene game = Levels.enter(Levels.LEVEL3);
		final SceneType[] levels = { SceneType.GAME3, SceneType.GAME2, SceneType.GAME, SceneType.GAME };
		final SceneType[] screens = { SceneType.LEVELCOMPLETE3, SceneType.LEVELCOMPLETE2, SceneType.LEVELCOMPLETE, SceneType.LEVELCOMPLETE };
		final int[] leaderboards = { 13166, 13158, 13480, 13480 };
		for (int i = 0; i < 4; i++) {
			assertEquals(levels[i], Host.scene());
			final float bound = game.camera.getBoundsWidth();
			// At 11 * 32 px per second this runs to about 300 px short of the bound: a 3000 px
			// bound gives 2700 / 352, about 7.7 s.
			Levels.play(game, (bound - 300) / (11 * 32));
			int score = Levels.score(game);
			// One frame at a time, keeping the score from before the frame that ends the level.
			while (Levels.scene() == game) {
				score = Levels.score(game);
				Levels.play(game, 0);
			}
			assertEquals(screens[i], Host.scene());
			assertTrue(Levels.player(game).getX() >= bound);
			assertEquals("the level's end", score + 500, Levels.score(game));
			Host.tap(Levels.DONE_SCORES);
			assertTrue(Levels.leaderboard().startsWith("Leaderboard " + leaderboards[i] + ": "));
			assertTrue(Levels.leaderboard().contains((float) Levels.score(game) + ""));

			Host.tap(i == 2 ? Levels.DONE_RETRY : Levels.DONE_NEXT);
			Host.run(4.1f);
			game = Levels.scene();
		}
		assertEquals(SceneType.MENU, Host.scene());
		assertEquals(1, ShadowLog.getLogsForTag("AdBuddiz").size());
	}
}
