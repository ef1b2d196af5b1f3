/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: an interstitial that is
 * ready after a load and shows as a plain full-screen window with the word "Ad".
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class InterstitialAd {

	private final Context context;
	private String adUnitId;
	private AdListener adListener = new AdListener();
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/** An ad is ready once a load was asked for with an ad unit id. */
	public void loadAd(AdRequest request) {
		// Readiness here depends only on a non-empty ad unit id and is set at once. The real SDK
		// loads over the network and reports later through the listener.
		loaded = adUnitId != null && !adUnitId.isEmpty();
	}

	/** Whether an ad is loaded. */
	public boolean a() {
		return loaded;
	}

	/**
	 * Shows the loaded ad over the activity. Closing it, by back or a tap, uses the ad up and calls
	 * the listener's a().
	 */
	public void b() {
		if (!loaded) {
			return;
		}
		final Dialog window = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView ad = new TextView(context);
		ad.setText("Ad");
		ad.setTextColor(Color.WHITE);
		ad.setTextSize(48);
		ad.setGravity(Gravity.CENTER);
		ad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				window.cancel();
			}
		});
		window.setContentView(ad);
		window.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				loaded = false;
				adListener.a();
			}
		});
		window.show();
	}
}
