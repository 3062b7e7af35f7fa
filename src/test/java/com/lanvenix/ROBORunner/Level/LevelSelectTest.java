/*
 * Walks from the menu into each level through level select and back out by pause and quit,
 * checking the loading screen, the level's scene type and its music. It also reads the engine's
 * private list of update handlers by reflection, so the count at the menu can be compared after
 * each round.
 */
package com.lanvenix.ROBORunner.Level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvenix.ROBORunner.Host;
import com.lanvenix.ROBORunner.ResourceManager;
import com.lanvenix.ROBORunner.SceneManager.SceneType;

import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
	@Test
	public void eachButtonLoadsItsLevel() throws ReflectiveOperationException {
		Host.startToMenu();
		final ResourceManager resourceManager = ResourceManager.getInstance();
		final java.lang.reflect.Field field = Engine.class.getDeclaredField("mUpdateHandlers");
		field.setAccessible(true);
		// This is the engine's own list, so each later size call sees handlers added or removed
		// since.
		final List<?> handlers = (List<?>) field.get(resourceManager.engine);
		final int menuHandlers = handlers.size();
		final float[][] buttons = { Levels.LEVEL1, Levels.LEVEL2, Levels.LEVEL3 };
		final SceneType[] levels = { SceneType.GAME, SceneType.GAME2, SceneType.GAME3 };
		// The first button's level plays mGameMusic2 and the second's mGameMusic.
		final Music[] music = { resourceManager.mGameMusic2, resourceManager.mGameMusic, resourceManager.mGameMusic3 };
		for (int i = 0; i < 3; i++) {
			Host.tap(Host.PLAY);
			Host.run(3.1f);
			assertEquals(SceneType.LEVEL, Host.scene());
			Host.tap(buttons[i]);
			assertEquals(SceneType.LOADING, Host.scene());
			Host.run(4.1f);
			assertEquals(levels[i], Host.scene());
			assertTrue(music[i].isPlaying());

			Host.tap(Levels.PAUSE);
			Host.tap(Levels.QUIT);
			Host.run(3.1f);
			assertEquals(SceneType.MENU, Host.scene());
			// the loading screens' timers are gone once spent
			assertEquals(menuHandlers, handlers.size());
		}
	}
}
