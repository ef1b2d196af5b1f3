/*
 * Holds one LauncherAdapter recipe per launcher and the one call that uses them. applyTheme first
 * confirms the launcher's package is installed, then asks the adapter for its intent. It starts
 * that intent only when the package manager finds an activity that answers it. Every other outcome
 * returns false, so the caller can offer the store page instead.
 */
package com.ZalvaLor.huwawei.EMUI11.launchers.huawei.theme.launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * The launchers that ApplyTheme offers, and the call that applies the theme through one of them.
 */
public class LauncherFactory {

	public static LauncherAdapter getApex() {
		return new LauncherAdapter("com.anddoes.launcher", "com.anddoes.launcher.SET_THEME", false,
				"com.anddoes.launcher.THEME_PACKAGE_NAME");
	}

	public static LauncherAdapter getNova() {
		// Nova's request is addressed to its package and carries a fixed type extra set to GO.
		return new LauncherAdapter("com.teslacoilsw.launcher",
				"com.teslacoilsw.launcher.APPLY_ICON_THEME", true,
				"com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE",
				"com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
	}

	public static LauncherAdapter getAdw() {
		return new LauncherAdapter("org.adw.launcher", "org.adw.launcher.SET_THEME", false,
				"org.adw.launcher.theme.NAME");
	}

	public static LauncherAdapter getSmart() {
		return new LauncherAdapter("ginlemon.flowerfree", "ginlemon.smartlauncher.setGSLTHEME", false,
				"package");
	}

	public static LauncherAdapter getAviate() {
		return new LauncherAdapter("com.tul.aviate", "com.tul.aviate.SET_THEME", true,
				"THEME_PACKAGE");
	}

	public static LauncherAdapter getNext() {
		// From here on the launchers carry no apply action, so applying only opens them through
		// their launch intent.
		return new LauncherAdapter("com.gtp.nextlauncher.trial");
	}

	public static LauncherAdapter getCLauncher() {
		return new LauncherAdapter("com.cma.launcher.lite");
	}

	public static LauncherAdapter getChita() {
		return new LauncherAdapter("com.cm.launcher");
	}

	public static LauncherAdapter getGo() {
		return new LauncherAdapter("com.gau.go.launcherex");
	}

	public static LauncherAdapter getHola() {
		return new LauncherAdapter("com.hola.launcher");
	}

	public static LauncherAdapter getSolo() {
		return new LauncherAdapter("home.solo.launcher.free");
	}

	public static LauncherAdapter getApus() {
		return new LauncherAdapter("com.apusapps.launcher");
	}

	/**
	 * Starts the launcher's request to apply the theme with the given package name. Returns false
	 * when the launcher is not installed or nothing on the device answers the request.
	 */
	public static boolean applyTheme(LauncherAdapter launcher, Activity activity,
			String themePackage) {
		PackageManager packageManager = activity.getPackageManager();
		try {
			packageManager.getPackageInfo(launcher.packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		Intent intent = launcher.getApplyIntent(packageManager, themePackage);
		// MATCH_DEFAULT_ONLY matches only activities whose filter lists CATEGORY_DEFAULT, which
		// startActivity adds to implicit intents, so this check mirrors what the start will look
		// for. An installed Apex whose filter has an unrelated action returns false here.
		if (intent == null
				|| packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
			return false;
		}
		activity.startActivity(intent);
		return true;
	}
}
