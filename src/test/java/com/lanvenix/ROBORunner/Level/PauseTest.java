/*
 * Pauses level 1 after two seconds and checks that jump, shoot and ten seconds of time change
 * nothing: music stopped, runner still, no enemies, same scene. After resume the music plays
 * again, the runner moves on and enemies spawn; quitting from the pause menu then logs an ad and
 * reaches the menu.
 */
package com.lanvenix.ROBORunner.Level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvenix.ROBORunner.BaseScene;
import com.lanvenix.ROBORunner.Host;
import com.lanvenix.ROBORunner.ResourceManager;
import com.lanvenix.ROBORunner.SceneManager.SceneType;

import java.util.List;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
	@Test
	public void freezesTheLevelUntilResumeAndMenuLeavesWithAnAd() {
		Host.startToMenu();
		final BaseScene game = Levels.enter(Levels.LEVEL1);
		final ResourceManager resourceManager = ResourceManager.getInstance();
		final AnimatedSprite player = Levels.player(game);
		final List<AnimatedSprite> enemies = Levels.field(game, "enemyList");
		Host.run(2);

		Host.tap(Levels.PAUSE);
		assertFalse(resourceManager.mGameMusic2.isPlaying());
		final float x = player.getX();
		final float y = player.getY();
		Host.tap(Levels.JUMP);
		Host.tap(Levels.SHOOT);
		Host.run(10);
		assertEquals(x, player.getX(), 0);
		assertEquals(y, player.getY(), 0);
		assertTrue(enemies.isEmpty());
		assertEquals(game, Levels.scene());

		Host.tap(Levels.RESUME);
		assertTrue(resourceManager.mGameMusic2.isPlaying());
		boolean spawned = false;
		// Frame by frame, so a spawn counts even if the enemy leaves the list again before the
		// loop ends.
		for (int frame = Host.frames(1.5f); frame > 0; frame--) {
			Levels.play(game, 0);
			spawned |= !enemies.isEmpty();
		}
		// 1.5 s at 11 * 32 px per second is about 528 px, so 400 leaves a margin.
		assertTrue(player.getX() > x + 400);
		assertTrue("spawns again, though the shot from the pause may hit it", spawned);

		Host.tap(Levels.PAUSE);
		Host.tap(Levels.QUIT);
		assertEquals("Ad shown", ShadowLog.getLogsForTag("AdBuddiz").get(0).msg);
		Host.run(3.1f);
		assertEquals(SceneType.MENU, Host.scene());
	}
}
