/*
 * Starts the game under Robolectric and checks the splash first: a MultiTouch toast, the splash
 * scene on the engine, its 269-wide logo and an 800-wide camera. It then checks the menu scene,
 * its 72-wide player region and the playing music.
 */
package com.lanvenix.ROBORunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanvenix.ROBORunner.SceneManager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashThenMenuAfterFourAndAHalfSeconds() {
		final MainActivity activity = Host.start();
		final ResourceManager resourceManager = ResourceManager.getInstance();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("MultiTouch"));
		assertEquals(SceneType.SPLASH, Host.scene());
		assertSame(SceneManager.getInstance().getCurrentScene(), resourceManager.engine.getScene());
		assertEquals(269, resourceManager.mSplashLogoRegion.getWidth(), 0);
		assertEquals(800, resourceManager.camera.getWidth(), 0);

		// Runs of 4.4 and then 0.2 seconds bracket the switch, so it must come after 4.4 seconds
		// and by 4.6.
		Host.run(4.4f);
		assertEquals(SceneType.SPLASH, Host.scene());
		Host.run(0.2f);
		assertEquals(SceneType.MENU, Host.scene());
		assertSame(SceneManager.getInstance().getCurrentScene(), resourceManager.engine.getScene());
		assertEquals(72, resourceManager.mPlayerTextureRegion.getWidth(), 0);
		assertTrue(resourceManager.mMusic.isPlaying());
	}
}
