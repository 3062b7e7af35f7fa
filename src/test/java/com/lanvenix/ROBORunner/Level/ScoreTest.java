/*
 * Plays level 1 and moves spawned enemies and helicopters into the runner's path to check each
 * score change in turn. The fixed values trace it: a coin adds 50, touching either kind takes 10,
 * what the test calls a head adds 100, shooting either adds 20 and moves it to a fixed y, and the
 * closing fall to game over adds nothing.
 */
package com.lanvenix.ROBORunner.Level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvenix.ROBORunner.BaseScene;
import com.lanvenix.ROBORunner.Host;
import com.lanvenix.ROBORunner.SceneManager.SceneType;

import java.util.List;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {
	private BaseScene game;
	private AnimatedSprite player;
	private List<AnimatedSprite> enemies;
	private List<AnimatedSprite> helis;

	private void playTo(final float pX) {
		while (this.player.getX() < pX) {
			Levels.play(this.game, 0.1f);
		}
	}

	/** Puts the next spawned one in the runner's way, the given distance ahead, the others out of it meanwhile. */
	private AnimatedSprite ahead(final List<AnimatedSprite> pSpawned, final float pDistance) {
		// Unwanted spawns are lifted to y 0 each round, so only the chosen one can meet the
		// runner.
		while (pSpawned.isEmpty()) {
			for (final AnimatedSprite other : this.enemies) {
				other.setPosition(other.getX(), 0);
			}
			for (final AnimatedSprite other : this.helis) {
				other.setPosition(other.getX(), 0);
			}
			Levels.play(this.game, 0.1f);
		}
		final AnimatedSprite spawned = pSpawned.get(0);
		// y 330 puts it level with the runner, whose top is at 328 after landing.
		spawned.setPosition(this.player.getX() + pDistance, 330);
		return spawned;
	}

	@Test
	public void coinsHeadsTouchesShotsAndTheFall() {
		Host.startToMenu();
		this.game = Levels.enter(Levels.LEVEL1);
		this.player = Levels.player(this.game);
		this.enemies = Levels.field(this.game, "enemyList");
		this.helis = Levels.field(this.game, "heliList");

		this.playTo(500);
		assertEquals(0, Levels.score(this.game));
		this.playTo(700);
		assertEquals("coin", 50, Levels.score(this.game));

		// Placed 150 px ahead, the enemy is met within 0.5 s at about 352 px per second.
		this.ahead(this.enemies, 150);
		Levels.play(this.game, 0.5f);
		assertEquals("enemy touched", 40, Levels.score(this.game));

		this.playTo(1500);
		assertEquals("head", 140, Levels.score(this.game));

		this.ahead(this.helis, 150);
		Levels.play(this.game, 0.5f);
		assertEquals("helicopter touched", 130, Levels.score(this.game));

		final AnimatedSprite shot = this.ahead(this.enemies, 300);
		Host.tap(Levels.SHOOT);
		Levels.play(this.game, 0.5f);
		assertEquals("enemy shot", 150, Levels.score(this.game));
		assertEquals(100, shot.getY(), 0);

		final AnimatedSprite shotHeli = this.ahead(this.helis, 300);
		Host.tap(Levels.SHOOT);
		Levels.play(this.game, 0.5f);
		assertEquals("helicopter shot", 170, Levels.score(this.game));
		assertEquals(40, shotHeli.getY(), 0);

		// Each pass runs one frame and keeps the score from before it, so the last check compares
		// scores across the frame that ends the level.
		int score = Levels.score(this.game);
		while (Levels.scene() == this.game) {
			score = Levels.score(this.game);
			Host.run(0);
		}
		assertEquals(SceneType.GAMEOVER, Host.scene());
		assertTrue(this.player.getY() >= GameScene.CAMERA_HEIGHT);
		assertEquals("a fall adds nothing", score, Levels.score(this.game));
	}
}
