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

	private void playTo(final float pX) {
		while (this.player.getX() < pX) {
			Levels.play(this.game, 0.1f);
		}
	}

	/** Puts the next spawned one in the runner's way, the given distance ahead. */
	private AnimatedSprite ahead(final List<AnimatedSprite> pSpawned, final float pDistance) {
		while (pSpawned.isEmpty()) {
			Levels.play(this.game, 0.1f);
		}
		final AnimatedSprite spawned = pSpawned.get(0);
		spawned.setPosition(this.player.getX() + pDistance, 330);
		return spawned;
	}

	@Test
	public void coinsHeadsTouchesShotsAndTheFall() {
		Host.startToMenu();
		this.game = Levels.enter(Levels.LEVEL1);
		this.player = Levels.player(this.game);
		final List<AnimatedSprite> enemies = Levels.field(this.game, "enemyList");
		final List<AnimatedSprite> helis = Levels.field(this.game, "heliList");

		this.playTo(500);
		assertEquals(0, Levels.score(this.game));
		this.playTo(700);
		assertEquals("coin", 50, Levels.score(this.game));

		this.ahead(enemies, 150);
		Levels.play(this.game, 0.5f);
		assertEquals("enemy touched", 40, Levels.score(this.game));

		this.playTo(1500);
		assertEquals("head", 140, Levels.score(this.game));

		this.ahead(helis, 150);
		Levels.play(this.game, 0.5f);
		assertEquals("helicopter touched", 130, Levels.score(this.game));

		final AnimatedSprite shot = this.ahead(enemies, 300);
		Host.tap(Levels.SHOOT);
		Levels.play(this.game, 0.5f);
		assertEquals("shot", 150, Levels.score(this.game));
		assertEquals(100, shot.getY(), 0);

		int score = Levels.score(this.game);
		while (Levels.scene() == this.game) {
			score = Levels.score(this.game);
			Host.run(0);
		}
		assertEquals(SceneType.GAMEOVER, Host.scene());
		assertTrue(this.player.getY() >= 480);
		assertEquals("a fall adds nothing", score, Levels.score(this.game));
	}
}
