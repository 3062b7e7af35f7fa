/*
 * Walks the main menu under Robolectric: the options button pauses and then resumes the menu
 * music, the rate button starts a view intent for the game's market page, and play stops the music
 * and shows the loading scene, which then gives way to the level.
 */
package com.lanvenix.ROBORunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanvenix.ROBORunner.SceneManager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	@Test
	public void optionsRateAndPlay() {
		final MainActivity activity = Host.startToMenu();
		final ResourceManager resourceManager = ResourceManager.getInstance();
		assertTrue(resourceManager.mMusic.isPlaying());

		Host.tap(Host.OPTIONS);
		assertFalse(resourceManager.mMusic.isPlaying());
		Host.tap(Host.OPTIONS);
		assertTrue(resourceManager.mMusic.isPlaying());

		Host.tap(Host.RATE);
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.lanvenix.ROBORunner", intent.getDataString());

		Host.tap(Host.PLAY);
		assertFalse(resourceManager.mMusic.isPlaying());
		assertEquals(SceneType.LOADING, Host.scene());
		// The loading scene must have handed over to the level within 3.1 seconds of run time.
		Host.run(3.1f);
		assertEquals(SceneType.LEVEL, Host.scene());
	}
}
