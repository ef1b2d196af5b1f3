/*
 * Feeds the ApplyTheme grid one centred text cell per launcher name; a cell's position is the
 * index that a tap on the grid reports.
 */
package com.ZalvaLor.huwawei.EMUI11.launchers.huawei.theme;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The grid of launchers on the ApplyTheme screen. The order matches ApplyTheme's click chain.
 */
public class LauncherGridAdapter extends BaseAdapter {

	private static final String[] LAUNCHERS = { "Apex Launcher", "Nova Launcher", "ADW Launcher",
			"Smart Launcher", "Aviate Launcher", "Next Launcher", "C Launcher", "Chita Launcher",
			"GO Launcher", "Hola Launcher", "SOLO Launcher", "APUS Launcher" };

	private final Context context;

	public LauncherGridAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return LAUNCHERS.length;
	}

	@Override
	public Object getItem(int position) {
		return LAUNCHERS[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Any recycled cell is taken to be one this method made, so the cast holds. Gravity and
		// padding are set only on a fresh cell, while the text is reset every time so a reused
		// cell never shows a stale name.
		TextView cell = (TextView) convertView;
		if (cell == null) {
			cell = new TextView(context);
			cell.setGravity(Gravity.CENTER);
			cell.setPadding(8, 32, 8, 32);
		}
		cell.setText(LAUNCHERS[position]);
		return cell;
	}
}
