// Stand-in for the AdBuddiz SDK (ads): no ad is fetched or shown; it only logs.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.util.Log;

public class AdBuddiz {
	public static void cacheAds(final Activity pActivity) {
	}

	public static void showAd(final Activity pActivity) {
		Log.d("AdBuddiz", "Ad shown");
	}
}
