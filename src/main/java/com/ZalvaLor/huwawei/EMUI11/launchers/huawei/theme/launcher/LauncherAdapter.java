/*
 * Builds the intent that hands a theme to one launcher. It is either the launcher's own apply
 * action, carrying the theme package and fixed extras, or just its launch intent when no action is
 * known.
 */
package com.ZalvaLor.huwawei.EMUI11.launchers.huawei.theme.launcher;

import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * One launcher: its package name and the request that asks it to apply a theme.
 */
public class LauncherAdapter {

	/**
	 * Package-private so that LauncherFactory can check the launcher is installed before building
	 * any intent.
	 */
	final String packageName;
	/** The launcher's public apply action, or null when the launcher is only opened. */
	private final String action;
	/** Whether the apply request is addressed to the launcher's package. */
	private final boolean explicit;
	/** The extra that carries the theme's package name. */
	private final String themeExtra;
	/** Further fixed extras, as name and value pairs. */
	private final String[] extras;

	LauncherAdapter(String packageName, String action, boolean explicit, String themeExtra,
			String... extras) {
		this.packageName = packageName;
		this.action = action;
		this.explicit = explicit;
		this.themeExtra = themeExtra;
		this.extras = extras;
	}

	/** A launcher with no known apply request: it is opened, and the user picks the theme there. */
	LauncherAdapter(String packageName) {
		this(packageName, null, false, null);
	}

	/**
	 * The request that applies the given theme, or null when there is none on this device.
	 */
	Intent getApplyIntent(PackageManager packageManager, String themePackage) {
		if (action == null) {
			return packageManager.getLaunchIntentForPackage(packageName);
		}
		Intent intent = new Intent(action);
		if (explicit) {
			intent.setPackage(packageName);
		}
		intent.putExtra(themeExtra, themePackage);
		// Extras are read as name and value pairs, so an odd count throws. Nova passes one pair,
		// giving a single pass with i = 0 that adds ICON_THEME_TYPE = GO.
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return intent;
	}
}
