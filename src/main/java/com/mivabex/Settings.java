package com.mivabex;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * User settings kept across restarts in the SharedPreferences file "settings".
 */
public class Settings {

	private static final String PREFS_NAME = "settings";
	private static final String KEY_UNIT_SETTING = "UnitSetting";

	public static int UnitSetting = 1;	//1 = US oilfield units, 2 = metric units

	public static void Save(Context ctx) {
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		prefs.edit().putInt(KEY_UNIT_SETTING, UnitSetting).apply();
	}

	/**
	 * Reads the saved unit system, 1 when nothing was saved.
	 */
	public static void Load(Context ctx) {
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		UnitSetting = prefs.getInt(KEY_UNIT_SETTING, 1);
	}
}
