/*
 * Checks that level files are parsed strictly: a shadowed AssetManager serves one level with an
 * unknown entity type and another with an entity lacking its y, and loading either must throw
 * IllegalArgumentException and leave the game on the loading screen.
 */
package com.lanvenix.ROBORunner.Level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;

import com.lanvenix.ROBORunner.Host;
import com.lanvenix.ROBORunner.SceneManager;
import com.lanvenix.ROBORunner.SceneManager.SceneType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowArscAssetManager14;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LevelFileTest.BrokenLevels.class)
public class LevelFileTest {
	/** Serves level3.lvl with an entity of an unknown type and level2.lvl with an entity that lacks its y. */
	@Implements(AssetManager.class)
	public static class BrokenLevels extends ShadowArscAssetManager14 {
		@RealObject
		private AssetManager assets;

		@Implementation
		protected InputStream open(final String pName) throws IOException {
			final String entity = pName.equals("level/level3.lvl") ? "x=\"0\" y=\"400\" width=\"800\" height=\"80\" type=\"bridge\""
					: pName.equals("level/level2.lvl") ? "x=\"0\" width=\"800\" height=\"80\" type=\"platform1\"" : null;
			if (entity == null) {
				return this.assets.open(pName, AssetManager.ACCESS_STREAMING);
			}
			// Wraps the one entity in a minimal 800 by 480 level element, so the failure can only
			// come from the entity.
			return new ByteArrayInputStream(("<level width=\"800\" height=\"480\"><entity " + entity + "/></level>").getBytes());
		}
	}

	@Test
	public void anUnknownTypeOrAMissingAttributeIsRefused() {
		Host.startToMenu();
		Host.tap(Host.PLAY);
		Host.run(3.1f);
		// The level 1 button builds GameScene, which Levels.gaps shows reads level3.lvl, the file
		// with the unknown type.
		Host.tap(Levels.LEVEL1);
		assertThrows(IllegalArgumentException.class, () -> Host.run(4.1f));
		assertEquals(SceneType.LOADING, Host.scene());

		// the engine's tick ended with the first: the second is loaded as its timer would
		SceneManager.getInstance().loadingInLevel2();
		// createGameScene2 reads level2.lvl, and its message must name the missing attribute.
		assertTrue(assertThrows(IllegalArgumentException.class, () -> SceneManager.getInstance().createGameScene2()).getMessage().contains("'y'"));
		assertEquals(SceneType.LOADING, Host.scene());
	}
}
