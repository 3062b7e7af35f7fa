/*
 * Checks what the back key does on each screen: nothing on the splash, from level select back
 * through loading to the menu, and on the menu it finishes the activity.
 */
package com.lanvenix.ROBORunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvenix.ROBORunner.SceneManager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
	@Test
	public void goesToTheSceneOnShow() {
		final MainActivity activity = Host.start();
		Host.back();
		assertEquals(SceneType.SPLASH, Host.scene());
		// Five seconds take the splash to the menu, as Host.startToMenu also assumes.
		Host.run(5);

		Host.tap(Host.PLAY);
		Host.run(3.1f);
		assertEquals(SceneType.LEVEL, Host.scene());
		Host.back();
		assertEquals(SceneType.LOADING, Host.scene());
		Host.run(3.1f);
		assertEquals(SceneType.MENU, Host.scene());
		assertFalse(activity.isFinishing());

		Host.back();
		assertTrue(activity.isFinishing());
	}
}
