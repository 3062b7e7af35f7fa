/*
 * For each level checks the runner's basics: it lands with its top at y 328, runs about 176 px in
 * half a second, rises over 20 px within 0.2 s of a jump, and a second shot right after the first
 * adds no bullet. It then waits for an enemy and a helicopter and checks one of them spawns over
 * 300 px ahead.
 */
package com.lanvenix.ROBORunner.Level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvenix.ROBORunner.BaseScene;
import com.lanvenix.ROBORunner.Host;

import java.util.List;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayLevelTest {
	@Test
	public void eachLevelLandsRunsJumpsShootsAndSpawns() {
		Host.startToMenu();
		for (final float[] button : new float[][] { Levels.LEVEL1, Levels.LEVEL2, Levels.LEVEL3 }) {
			final BaseScene game = Levels.enter(button);
			final AnimatedSprite player = Levels.player(game);
			Host.run(2);
			assertEquals(400 - 72, player.getY(), 1);
			final float x = player.getX();
			Host.run(0.5f);
			assertEquals(11 * 32 * 0.5f, player.getX() - x, 8);

			Host.tap(Levels.JUMP);
			Host.run(0.2f);
			assertTrue(player.getY() < 400 - 72 - 20);

			final List<Rectangle> bullets = Levels.field(game, "bulletList");
			Host.tap(Levels.SHOOT);
			Host.tap(Levels.SHOOT);
			assertEquals(1, bullets.size());
			Host.run(0.3f);
			Host.tap(Levels.SHOOT);
			assertEquals(2, bullets.size());

			final List<AnimatedSprite> enemies = Levels.field(game, "enemyList");
			final List<AnimatedSprite> helis = Levels.field(game, "heliList");
			while (enemies.isEmpty() || helis.isEmpty()) {
				Levels.play(game, 1 / 60f);
			}
			assertTrue(enemies.get(0).getX() > player.getX() + 300 || helis.get(0).getX() > player.getX() + 300);
			assertEquals(game, Levels.scene());

			// Ten seconds without jumping end the level, so OVER_MENU hits the game-over menu
			// button.
			Host.run(10);
			Host.tap(Levels.OVER_MENU);
			Host.run(3.1f);
		}
	}
}
