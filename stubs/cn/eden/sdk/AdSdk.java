/*
 * Stand-in for the ad network SDK (AdManager2): no ad is shown.
 */
package cn.eden.sdk;

import android.util.Log;

import unnamed.AdManager2;

public class AdSdk extends AdManager2 {
	private static final String TAG = "AdSdk";

	@Override
	public void showAd(String adId, boolean flagA, boolean flagB) {
		Log.i(TAG, "ad " + adId + ": none shown");
	}

	@Override
	public void destroyAds() {
		Log.i(TAG, "no ads to destroy");
	}
}
