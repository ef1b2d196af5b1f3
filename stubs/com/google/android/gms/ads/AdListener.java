/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what ApplyTheme
 * calls.
 */
package com.google.android.gms.ads;

public class AdListener {

	/** Called when the interstitial ad is closed. */
	public void a() {
	}
}
