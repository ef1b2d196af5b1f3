/*
 * Shows a grid of third-party launchers. Tapping one passes that launcher's adapter, this activity
 * and this app's package name to LauncherFactory.applyTheme; when that returns false, a dialog
 * offers to open the launcher's store page. onCreate wires everything in order: the banner ad, the
 * interstitial (reloaded through loadAd and the back button), an instruction dialog and the grid
 * click handler. The dialogBuilder field and the launcherInstalled flag are shared across clicks,
 * so each click rewrites the builder's title, message, icon and buttons before showing it. Store
 * links try the market scheme first and fall back to a web URL when no app handles it.
 */
package com.ZalvaLor.huwawei.EMUI11.launchers.huawei.theme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ZalvaLor.huwawei.EMUI.launchers.huawei.theme.R;
import com.ZalvaLor.huwawei.EMUI11.launchers.huawei.theme.launcher.LauncherAdapter;
import com.ZalvaLor.huwawei.EMUI11.launchers.huawei.theme.launcher.LauncherFactory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ApplyTheme extends Activity {

	private GridView gridView;
	/**
	 * Static, so it is shared by every instance of this activity; it is filled from the AD_UNIT_ID
	 * string resource in onCreate before the interstitial receives it.
	 */
	private static String adUnitId = "";
	/**
	 * One builder serves both the startup instruction dialog and every "not installed" dialog;
	 * later clicks overwrite its settings rather than building a fresh one.
	 */
	private AlertDialog.Builder dialogBuilder;
	/**
	 * Created in onCreate; loadAd and onBackPressed dereference it, so neither may run before
	 * onCreate has assigned it.
	 */
	private InterstitialAd interstitialAd;

	/**
	 * Captured at construction as the activity itself, so it is the same object as ApplyTheme.this
	 * in the handlers below.
	 */
	private final Context context = this;
	/**
	 * Each launcher field is written only in its own grid branch and read right after, so it just
	 * holds the last adapter fetched for that launcher.
	 */
	private LauncherAdapter apusLauncher;
	private LauncherAdapter aviateLauncher;
	private LauncherAdapter cLauncher;
	private LauncherAdapter chitaLauncher;
	private LauncherAdapter goLauncher;
	private LauncherAdapter holaLauncher;
	private LauncherAdapter nextLauncher;
	private LauncherAdapter novaLauncher;
	private LauncherAdapter soloLauncher;
	private LauncherAdapter smartLauncher;
	private LauncherAdapter apexLauncher;
	private LauncherAdapter adwLauncher;
	/**
	 * Holds the result of the most recent applyTheme call; a false value is what triggers the
	 * install dialog in each branch.
	 */
	private Boolean launcherInstalled = false;

	/**
	 * Builds a default request with no extra targeting and asks the interstitial to load it;
	 * called at startup, from listener callbacks and on the back path.
	 */
	private void loadAd() {
		AdRequest adRequest = new AdRequest.Builder()
				.build();

		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		// When a() reports false, the activity requests a fresh ad and closes at once; in the true
		// branch it does not call finish directly.
		if (interstitialAd.a()) {
			if (interstitialAd != null) {
				interstitialAd.b();
			}
		} else {
			loadAd();
			finish();
		}

		// Replaces the listener set in onCreate on every back press; this version reloads and then
		// finishes, so in the first branch closing the activity is left to this callback.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void a() {
				loadAd();
				finish();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must precede the findViewById calls, otherwise the grid and banner
		// lookups find no views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_theme);

		gridView = findViewById(R.id.gridView1);

		// The banner loads its own request and is independent of the interstitial.
		AdView adView = findViewById(R.id.adViewTheme);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// The unit id must be set before the first loadAd call below, since the interstitial is
		// given it here.
		adUnitId = getResources().getString(R.string.AD_UNIT_ID);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(adUnitId);

		// The startup listener only reloads and never finishes; onBackPressed later swaps in one
		// that also closes the activity.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void a() {
				loadAd();
			}
		});
		// The first interstitial load, issued only after the unit id and listener are in place.
		loadAd();

		// Built with the activity as context and shown each time onCreate runs, before the user
		// can pick from the grid.
		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle("Action Required !");
		dialogBuilder.setIcon(R.mipmap.launcher50);
		dialogBuilder
				.setMessage(
						"To apply this theme, choose one of the following launchers.")
				.setNegativeButton(R.string.dialogue_OK, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int id) {
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = dialogBuilder.create();
		alertDialog.show();

		// The adapter supplies the grid cells whose positions are matched against the numbers in
		// the click handler below.
		gridView.setAdapter(new  LauncherGridAdapter(this));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {

				// Launchers are chosen purely by cell position, so reordering the adapter's items
				// means reordering these branches; any position above 11 does nothing. For
				// example, tapping the second cell gives position 1 and selects Nova.
				if (position == 0) {
					apexLauncher = LauncherFactory.getApex();
					// The boolean result goes into the shared flag, and the dialog below is shown
					// only when it is false.
					launcherInstalled = LauncherFactory.applyTheme(apexLauncher,
							ApplyTheme.this, getPackageName());
					if (!launcherInstalled) {
						// Overwrites the shared builder's title, message and icon from the
						// previous use; setCancelable(true) is set explicitly in this branch.
						dialogBuilder.setTitle("Launcher not installed")
								.setMessage("You have to install Apex launcher from Google play in order to apply this theme. Do you want to install Apex Launcher from Play Store ?")
								.setIcon(R.mipmap.launcher50)
								.setCancelable(true)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener()
										{
											public void onClick(final DialogInterface dialog, final int id)
											{
												try
												{
													// Opens the store app's listing; if no activity
													// handles the market scheme,
													// ActivityNotFoundException is thrown and the web
													// URL is tried instead.
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.anddoes.launcher")));
												} catch (ActivityNotFoundException e)
												{
													// This fallback call is not wrapped, so a device
													// with no handler for it would get an uncaught
													// exception here.
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.anddoes.launcher")));
												}
											}
										})
								.setNegativeButton("No", null)
								.show();
					}
				} else if (position == 1) {
					// Same pattern as position 0: fetch the adapter, try applying, offer the store
					// page on failure.
					novaLauncher = LauncherFactory.getNova();
					launcherInstalled = LauncherFactory.applyTheme(novaLauncher,
							ApplyTheme.this, getPackageName());
					if (!launcherInstalled) {
						dialogBuilder.setTitle("Launcher not installed")
								.setMessage("You have to install Nova launcher from Google play in order to apply this theme. Do you want to install Nova Launcher from Play Store ?")
								.setIcon(R.mipmap.launcher50)
								.setCancelable(true)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener()
										{
											public void onClick(final DialogInterface dialog, final int id)
											{
												try
												{
													// The market URI and the web URI below carry the
													// same package id, so both lead to the same listing.
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.teslacoilsw.launcher")));
												} catch (ActivityNotFoundException e)
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.teslacoilsw.launcher")));
												}
											}
										})
								.setNegativeButton("No", null)
								.show();
					}
				} else if (position == 2) {
					// Position 2 follows the same fetch, apply and offer sequence with the ADW
					// adapter.
					adwLauncher = LauncherFactory.getAdw();
					launcherInstalled = LauncherFactory.applyTheme(adwLauncher,
							ApplyTheme.this, getPackageName());
					if (!launcherInstalled) {

						dialogBuilder.setTitle("Launcher not installed")
								.setMessage("You have to install ADW launcher from Google play in order to apply this theme. Do you want to install ADW Launcher from Play Store ?")
								.setIcon(R.mipmap.launcher50)
								.setCancelable(true)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener()
										{
											public void onClick(final DialogInterface dialog, final int id)
											{
												try
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.adw.launcher")));
												} catch (ActivityNotFoundException e)
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=org.adw.launcher")));
												}
											}
										})
								.setNegativeButton("No", null)
								.show();
					}
				} else if (position == 3) {
					// Position 3 uses the Smart adapter in the same way.
					smartLauncher = LauncherFactory.getSmart();
					launcherInstalled = LauncherFactory.applyTheme(smartLauncher,
							ApplyTheme.this, getPackageName());
					if (!launcherInstalled) {
						// No setCancelable call here, so the builder keeps its earlier cancelable
						// setting; every branch that sets it uses true.
						dialogBuilder.setTitle("Launcher not installed")
								.setMessage("You have to install Smart launcher from Google play in order to apply this theme. Do you want to install Smart Launcher from Play Store ?")
								.setIcon(R.mipmap.launcher50)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener()
										{
											public void onClick(final DialogInterface dialog, final int id)
											{
												try
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ginlemon.flowerfree")));
												} catch (ActivityNotFoundException e)
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=ginlemon.flowerfree")));
												}
											}
										})
								.setNegativeButton("No", null)
								.show();
					}
				} else if (position == 4) {
					// Position 4 uses the Aviate adapter in the same way.
					aviateLauncher = LauncherFactory.getAviate();
					launcherInstalled = LauncherFactory.applyTheme(aviateLauncher,
							ApplyTheme.this, getPackageName());
					if (!launcherInstalled) {
						// As in position 3, the positive button is replaced but cancelability is
						// inherited from the builder's previous state.
						dialogBuilder.setTitle("Launcher not installed")
								.setMessage("You have to install Aviate launcher from Google play in order to apply this theme. Do you want to install Aviate Launcher from Play Store ?")
								.setIcon(R.mipmap.launcher50)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener()
										{
											public void onClick(final DialogInterface dialog, final int id)
											{
												try
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tul.aviate")));
												} catch (ActivityNotFoundException e)
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.tul.aviate")));
												}
											}
										})
								.setNegativeButton("No", null)
								.show();
					}
				} else if (position == 5) {
					// Position 5 uses the Next adapter in the same way.
					nextLauncher = LauncherFactory.getNext();
					launcherInstalled = LauncherFactory.applyTheme(nextLauncher,
							ApplyTheme.this, getPackageName());
					if (!launcherInstalled) {
						dialogBuilder.setTitle("Launcher not installed")
								.setMessage("You have to install Next launcher from Google play in order to apply this theme. Do you want to install Next Launcher from Play Store ?")
								.setIcon(R.mipmap.launcher50)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener()
										{
											public void onClick(final DialogInterface dialog, final int id)
											{
												try
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.gtp.nextlauncher.trial")));
												} catch (ActivityNotFoundException e)
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.gtp.nextlauncher.trial")));
												}
											}
										})
								.setNegativeButton("No", null)
								.show();
					}
				} else if (position == 6) {
					// Position 6 uses the C launcher adapter; setCancelable(true) is set
					// explicitly again.
					cLauncher = LauncherFactory.getCLauncher();
					launcherInstalled = LauncherFactory.applyTheme(cLauncher,
							ApplyTheme.this, getPackageName());
					if (!launcherInstalled) {
						dialogBuilder.setTitle("Launcher not installed")
								.setMessage("You have to install C launcher from Google play in order to apply this theme. Do you want to install C Launcher from Play Store ?")
								.setIcon(R.mipmap.launcher50)
								.setCancelable(true)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener()
										{
											public void onClick(final DialogInterface dialog, final int id)
											{
												try
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cma.launcher.lite")));
												} catch (ActivityNotFoundException e)
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.cma.launcher.lite")));
												}
											}
										})
								.setNegativeButton("No", null)
								.show();
					}
				} else if (position == 7) {
					// Position 7 uses the Chita adapter in the same way.
					chitaLauncher = LauncherFactory.getChita();
					launcherInstalled = LauncherFactory.applyTheme(chitaLauncher,
							ApplyTheme.this, getPackageName());
					if (!launcherInstalled) {
						dialogBuilder.setTitle("Launcher not installed")
								.setMessage("You have to install Chita launcher from Google play in order to apply this theme. Do you want to install Chita Launcher from Play Store ?")
								.setIcon(R.mipmap.launcher50)
								.setCancelable(true)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener()
										{
											public void onClick(final DialogInterface dialog, final int id)
											{
												try
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cm.launcher")));
												} catch (ActivityNotFoundException e)
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.cm.launcher")));
												}
											}
										})
								.setNegativeButton("No", null)
								.show();
					}
				} else if (position == 8) {
					// Position 8 uses the GO adapter in the same way.
					goLauncher = LauncherFactory.getGo();
					launcherInstalled = LauncherFactory.applyTheme(goLauncher,
							ApplyTheme.this, getPackageName());
					if (!launcherInstalled) {
						dialogBuilder.setTitle("Launcher not installed")
								.setMessage("You have to install GO launcher from Google play in order to apply this theme. Do you want to install GO Launcher from Play Store ?")
								.setIcon(R.mipmap.launcher50)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener()
										{
											public void onClick(final DialogInterface dialog, final int id)
											{
												try
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.gau.go.launcherex")));
												} catch (ActivityNotFoundException e)
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.gau.go.launcherex")));
												}
											}
										})
								.setNegativeButton("No", null)
								.show();
					}
				} else if (position == 9) {
					// Position 9 uses the Hola adapter in the same way.
					holaLauncher = LauncherFactory.getHola();
					launcherInstalled = LauncherFactory.applyTheme(holaLauncher,
							ApplyTheme.this, getPackageName());
					if (!launcherInstalled) {
						dialogBuilder.setTitle("Launcher not installed")
								.setMessage("You have to install Hola launcher from Google play in order to apply this theme. Do you want to install Hola Launcher from Play Store ?")
								.setIcon(R.mipmap.launcher50)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener()
										{
											public void onClick(final DialogInterface dialog, final int id)
											{
												try
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.hola.launcher")));
												} catch (ActivityNotFoundException e)
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.hola.launcher")));
												}
											}
										})
								.setNegativeButton("No", null)
								.show();
					}
				} else if (position == 10) {
					// Position 10 uses the SOLO adapter in the same way.
					soloLauncher = LauncherFactory.getSolo();
					launcherInstalled = LauncherFactory.applyTheme(soloLauncher,
							ApplyTheme.this, getPackageName());
					if (!launcherInstalled) {
						dialogBuilder.setTitle("Launcher not installed")
								.setMessage("You have to install SOLO launcher from Google play in order to apply this theme. Do you want to install SOLO Launcher from Play Store ?")
								.setIcon(R.mipmap.launcher50)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener()
										{
											public void onClick(final DialogInterface dialog, final int id)
											{
												try
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=home.solo.launcher.free")));
												} catch (ActivityNotFoundException e)
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=home.solo.launcher.free")));
												}
											}
										})
								.setNegativeButton("No", null)
								.show();
					}
				} else if (position == 11) {
					// Position 11, the last branch, uses the APUS adapter; positions beyond this
					// are ignored.
					apusLauncher = LauncherFactory.getApus();
					launcherInstalled = LauncherFactory.applyTheme(apusLauncher,
							ApplyTheme.this, getPackageName());
					if (!launcherInstalled) {
						dialogBuilder.setTitle("Launcher not installed")
								.setMessage("You have to install APUS launcher from Google play in order to apply this theme. Do you want to install APUS Launcher from Play Store ?")
								.setIcon(R.mipmap.launcher50)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener()
										{
											public void onClick(final DialogInterface dialog, final int id)
											{
												try
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.apusapps.launcher")));
												} catch (ActivityNotFoundException e)
												{
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.apusapps.launcher")));
												}
											}
										})
								.setNegativeButton("No", null)
								.show();
					}
				}
			}
		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true makes the inflated menu visible.
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the two known item ids are handled here; any other id is passed to the superclass.
		switch (item.getItemId()) {
		case R.id.More_apps:
			try {
				// Opens a store search for the publisher, with the query already percent-encoded;
				// returning true marks the item as consumed.
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://search?q=pub%3ASample%20Studio")));
			} catch (android.content.ActivityNotFoundException anfe) {
				// Web fallback for devices where no app handles the market scheme; like the other
				// fallbacks it is not caught.
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/search?q=pub%3ASample%20Studio")));
			}

			return true;
			
		case R.id.like_btn:
			// Uses this app's own package name, so the link always points to this app's listing
			// whatever the package is.
			final String appPackageName = getPackageName();
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
						+ appPackageName)));
			} catch (android.content.ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ appPackageName)));

			}
			return true;

		default:
			// Lets the framework handle items this activity does not recognize.
			return super.onOptionsItemSelected(item);
		}
	}
}
