// Stand-in for the Swarm SDK (sign-in and leaderboards): only what ROBORunner calls; nobody is signed in.
package com.swarmconnect;

import android.app.Activity;
import android.util.Log;

public class Swarm {
	public static void init(final Activity pActivity, final int pAppId, final String pAppKey) {
		Log.d("Swarm", "init " + pAppId);
	}

	public static void setActive(final Activity pActivity) {
	}

	public static void setInactive(final Activity pActivity) {
	}
}
