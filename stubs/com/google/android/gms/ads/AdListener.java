// Stand-in for the ad SDK (not served here): the callbacks an interstitial makes.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
