// Stand-in for the Swarm SDK (sign-in and leaderboards): keeps the scores in memory, on no server.
package com.swarmconnect;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SwarmLeaderboard {
	private static final HashMap<Integer, List<Float>> sScores = new HashMap<Integer, List<Float>>();

	public static void submitScore(final int pLeaderboardId, final float pScore) {
		if (!sScores.containsKey(pLeaderboardId)) {
			sScores.put(pLeaderboardId, new ArrayList<Float>());
		}
		sScores.get(pLeaderboardId).add(pScore);
	}

	/** Logs the board's scores, best first. */
	public static void showLeaderboard(final int pLeaderboardId) {
		final List<Float> scores = new ArrayList<Float>();
		if (sScores.containsKey(pLeaderboardId)) {
			scores.addAll(sScores.get(pLeaderboardId));
		}
		Collections.sort(scores, Collections.reverseOrder());
		Log.d("Swarm", "Leaderboard " + pLeaderboardId + ": " + scores);
	}
}
