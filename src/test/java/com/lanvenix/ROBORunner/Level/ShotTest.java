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
public class ShotTest {
	private BaseScene game;
	private AnimatedSprite player;
	private List<AnimatedSprite> enemies;
	private List<AnimatedSprite> helis;
	private List<Integer> gaps;

	/** Whether a gap lies near enough that the runner is in the air, or jumps within the next second. */
	private boolean nearAGap() {
		for (final int gap : this.gaps) {
			// A window from 500 px behind to 600 px ahead of the runner.
			if (gap > this.player.getX() - 500 && gap < this.player.getX() + 600) {
				return true;
			}
		}
		return false;
	}

	/** Keeps every enemy and helicopter ahead of the runner, out of its way. */
	private void outOfTheWay() {
		for (final AnimatedSprite other : this.enemies) {
			// Parked 600 px ahead at y 0, level with nothing the runner touches.
			other.setPosition(this.player.getX() + 600, 0);
		}
		for (final AnimatedSprite other : this.helis) {
			other.setPosition(this.player.getX() + 600, 0);
		}
	}

	/** Two in a row ahead and one shot: the bullet is spent on the first, and the runner meets the second. */
	private void twoInARow(final List<AnimatedSprite> pFirst, final List<AnimatedSprite> pSecond) {
		this.outOfTheWay();
		// Waits until both kinds exist and no gap is near, so the runner stays on the ground.
		while (pFirst.isEmpty() || pSecond.isEmpty() || this.nearAGap()) {
			Levels.play(this.game, 0.1f);
			this.outOfTheWay();
		}
		// 40 px apart: the bullet hits the first and the runner then meets the second.
		pFirst.get(0).setPosition(this.player.getX() + 380, 330);
		pSecond.get(0).setPosition(this.player.getX() + 420, 330);
		final int score = Levels.score(this.game);
		Host.tap(Levels.SHOOT);
		Levels.play(this.game, 1.1f);
		// One hit and one touch: +20 − 10.
		assertEquals(score + 20 - 10, Levels.score(this.game));
	}

	@Test
	public void aBulletHitsOnceInEachLevel() {
		Host.startToMenu();
		for (final float[] button : new float[][] { Levels.LEVEL1, Levels.LEVEL2, Levels.LEVEL3 }) {
			this.game = Levels.enter(button);
			this.player = Levels.player(this.game);
			this.enemies = Levels.field(this.game, "enemyList");
			this.helis = Levels.field(this.game, "heliList");
			this.gaps = Levels.gaps(this.game);

			// Before the first robot comes, a shot misses and is taken away once it passes.
			final List<Rectangle> bullets = Levels.field(this.game, "bulletList");
			Host.tap(Levels.SHOOT);
			Levels.play(this.game, 1.2f);
			// With nothing ahead to hit, the shot is removed from bulletList within 1.2 s.
			assertTrue(bullets.isEmpty());

			this.twoInARow(this.enemies, this.helis);
			// The same again with helicopter first and enemy second.
			this.twoInARow(this.helis, this.enemies);

			Host.tap(Levels.PAUSE);
			Host.tap(Levels.QUIT);
			Host.run(3.1f);
		}
	}
}
