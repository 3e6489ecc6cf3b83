package com.mivabex.mudsheet.view;

import android.content.Intent;
import android.os.Bundle;

import com.mivabex.Settings;
import com.mivabex.mudsheet.R;
import com.mivabex.mudsheet.db.DatabaseHelper;
import com.mivabex.unit.Unit;

/**
 * Launcher screen: puts the bundled database in place before anything opens it, applies the saved
 * unit setting, then opens the menu.
 */
public class SplashActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		DatabaseHelper.CopyDB(this);
		Settings.Load(this);
		Unit.ins().setUnitType(Settings.UnitSetting);

		startActivity(new Intent(this, MenuActivity.class));
		finish();
	}
}
