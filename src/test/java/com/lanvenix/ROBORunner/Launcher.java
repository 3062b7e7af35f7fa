package com.lanvenix.ROBORunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the game and lets it run for -Dseconds (8 by default), its log on standard output. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void run() {
		// Sends the game's log to standard output.
		ShadowLog.stream = System.out;
		Host.start();
		// Reads the system property "seconds"; if it is missing or not a number, 8 is used.
		Host.run(Long.getLong("seconds", 8));
	}
}
