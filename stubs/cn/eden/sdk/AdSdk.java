/*
 * Stand-in for the ad network SDK (AdService): no ad is shown.
 */
package cn.eden.sdk;

import android.util.Log;

import unnamed.AdService;

public class AdSdk extends AdService {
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
