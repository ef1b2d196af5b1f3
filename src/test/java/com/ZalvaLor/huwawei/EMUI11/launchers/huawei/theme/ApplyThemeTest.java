/*
 * Drives the app's launch activity under Robolectric and checks the prompt, grid, menu links,
 * launcher taps and back-button interstitial from outside. Launchers are faked by installing
 * packages and intent filters into Robolectric's package manager before the activity starts, so
 * the app's install and resolve checks see them. Each tap or button click is followed by idling
 * the main looper, so posted work such as dialogs runs before the assertions.
 */
package com.ZalvaLor.huwawei.EMUI11.launchers.huawei.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Menu;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ZalvaLor.huwawei.EMUI.launchers.huawei.theme.R;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ApplyThemeTest {

	/** The launchers in the grid's order. */
	private static final String[] NAMES = { "Apex", "Nova", "ADW", "Smart", "Aviate", "Next", "C",
			"Chita", "GO", "Hola", "SOLO", "APUS" };

	/** Starts the activity that the app's launch intent names, as a launcher does. */
	private Activity start() throws Exception {
		// The activity class comes from the launch intent, so the test follows whichever activity
		// the manifest marks as the entry. setup() then runs it through create, start, resume and
		// visible.
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, launch).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Installs a launcher's package, with an activity that answers the given filter. */
	private static ComponentName install(String packageName, IntentFilter filter) {
		PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(packageManager).installPackage(info);
		ComponentName activity = new ComponentName(packageName, packageName + ".Home");
		shadowOf(packageManager).addActivityIfNotPresent(activity);
		// The filter decides which request resolves to this package. A filter with an unrelated
		// action leaves the package installed but unanswered.
		shadowOf(packageManager).addIntentFilterForActivity(activity, filter);
		return activity;
	}

	private static void tap(Activity activity, int position) {
		((GridView) activity.findViewById(R.id.gridView1)).performItemClick(null, position, position);
		idle();
	}

	@Test
	public void startShowsPromptAndTwelveLaunchers() throws Exception {
		Activity activity = start();
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		assertEquals("To apply this theme, choose one of the following launchers.",
				shadowOf(prompt).getMessage().toString());
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(prompt.isShowing());

		ListAdapter grid = ((GridView) activity.findViewById(R.id.gridView1)).getAdapter();
		assertEquals(NAMES.length, grid.getCount());
		for (int i = 0; i < NAMES.length; i++) {
			// A null convertView makes the adapter build a fresh cell, so each text comes from its
			// name table alone.
			TextView cell = (TextView) grid.getView(i, null, null);
			assertEquals(NAMES[i] + " Launcher", cell.getText().toString());
		}
	}

	@Test
	public void menuOpensStoreSearchAndOwnListing() throws Exception {
		Activity activity = start();
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		activity.onOptionsItemSelected(menu.findItem(R.id.More_apps));
		assertEquals("market://search?q=pub%3ASample%20Studio",
				shadowOf(activity).getNextStartedActivity().getDataString());
		activity.onOptionsItemSelected(menu.findItem(R.id.like_btn));
		assertEquals("market://details?id=" + activity.getPackageName(),
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void installedLauncherGetsApplyRequestWithThisTheme() throws Exception {
		IntentFilter novaApply = new IntentFilter("com.teslacoilsw.launcher.APPLY_ICON_THEME");
		// CATEGORY_DEFAULT is needed because LauncherFactory resolves with MATCH_DEFAULT_ONLY;
		// without it, the tap would treat Nova as missing.
		novaApply.addCategory(Intent.CATEGORY_DEFAULT);
		install("com.teslacoilsw.launcher", novaApply);
		IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
		// C Launcher has no apply action, so this main launcher filter is what lets
		// getLaunchIntentForPackage find its Home activity.
		home.addCategory(Intent.CATEGORY_LAUNCHER);
		ComponentName cHome = install("com.cma.launcher.lite", home);
		Activity activity = start();

		tap(activity, 1);
		Intent apply = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", apply.getAction());
		assertEquals("com.teslacoilsw.launcher", apply.getPackage());
		assertEquals("GO", apply.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE"));
		assertEquals(activity.getPackageName(),
				apply.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));

		// Position 6 is C Launcher, whose launch intent opens the Home component installed above.
		tap(activity, 6);
		assertEquals(cHome, shadowOf(activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void missingLauncherOffersItsOwnStorePage() throws Exception {
		// Apex is installed but nothing answers its apply request: it counts as missing too.
		install("com.anddoes.launcher", new IntentFilter("other"));
		Activity activity = start();
		// Every tap leads to the install offer, since only Apex is installed and it answers
		// nothing. The message inserts the short name twice.
		for (int i = 0; i < NAMES.length; i++) {
			tap(activity, i);
			assertEquals("You have to install " + NAMES[i] + " launcher from Google play in order to"
					+ " apply this theme. Do you want to install " + NAMES[i]
					+ " Launcher from Play Store ?",
					shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		}
		// An offer starts nothing by itself; only its positive button does.
		assertNull(shadowOf(activity).getNextStartedActivity());

		tap(activity, 6);
		AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
		// The positive button opens the store page of the tapped launcher, here
		// com.cma.launcher.lite for position 6.
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("market://details?id=com.cma.launcher.lite",
				shadowOf(activity).getNextStartedActivity().getDataString());
		tap(activity, 6);
		offer = (AlertDialog) ShadowDialog.getLatestDialog();
		offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(offer.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void backShowsInterstitialAndClosingItFinishes() throws Exception {
		Activity activity = start();
		// Back shows the interstitial, which the ad stub opens as a dialog, instead of finishing
		// at once.
		activity.onBackPressed();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		assertFalse(activity.isFinishing());

		// Back on the ad dialog cancels it, which runs the stub's cancel listener: it clears
		// loaded and calls the app's listener, which finishes the activity.
		ad.onBackPressed();
		idle();
		assertFalse(ad.isShowing());
		assertTrue(activity.isFinishing());
		Field interstitial = ApplyTheme.class.getDeclaredField("interstitialAd");
		interstitial.setAccessible(true);
		// The stub cleared loaded on close, so true here means a new load with an ad unit id was
		// asked for after the ad closed. The field is private, hence the reflection.
		assertTrue(((InterstitialAd) interstitial.get(activity)).a());
	}
}
