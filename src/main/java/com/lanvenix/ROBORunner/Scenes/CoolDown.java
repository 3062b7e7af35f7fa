/*
 * A single shared gate that returns true at most once per 300 milliseconds of uptime, so callers
 * can throttle an action; each true result restarts the wait.
 */
package com.lanvenix.ROBORunner.Scenes;

import android.os.SystemClock;

public class CoolDown {
    private static final long COOL_DOWN_TIME = 300;

    private static final CoolDown INSTANCE = new CoolDown();

    // so that the first call is valid
    private long lastValidShot = -COOL_DOWN_TIME;

    public static CoolDown getSharedInstance() {
        return INSTANCE;
    }

    public boolean checkValidity() {
        final long now = SystemClock.uptimeMillis();
        if (now - lastValidShot >= COOL_DOWN_TIME) {
            lastValidShot = now;
            return true;
        }
        return false;
    }
}
