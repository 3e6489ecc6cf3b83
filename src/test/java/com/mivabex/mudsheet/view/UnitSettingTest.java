/*
 * Checks the unit-system setting screen. Clicking the metric panel must mark that panel as
 * selected and switch the current units kept by Unit. The choice must also come back when
 * SplashActivity is launched after the in-memory settings are reset. The options screen must
 * relabel its current system whenever the setting screen returns. Each test copies the database
 * first and puts unit type 1 back afterwards.
 */
package com.mivabex.mudsheet.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mivabex.Settings;
import com.mivabex.mudsheet.R;
import com.mivabex.mudsheet.db.DatabaseHelper;
import com.mivabex.unit.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnitSettingTest {

	@Before
	public void copyDb() {
		DatabaseHelper.CopyDB(RuntimeEnvironment.getApplication());
	}

	@After
	public void reset() {
		Settings.UnitSetting = 1;
		Unit.ins().setUnitType(1);
	}

	/**
	 * Under type 1 the Length category's current unit reads "(ft)" style names. After the metric
	 * choice it must be "(m)".
	 */
	private static String lengthUnit() {
		return Unit.ins().getUnitByName("Length").CurrentUnit.m_strDetailName;
	}

	@Test
	public void metricChoiceIsMarkedAppliedAndSurvivesARestart() {
		SettingUnitActivity setting = Robolectric.buildActivity(SettingUnitActivity.class).setup().get();
		setting.findViewById(R.id.panelSettingUnitMetric).performClick();
		assertEquals(View.VISIBLE, setting.findViewById(R.id.imgSettingUnitMetricSel).getVisibility());
		assertEquals(View.INVISIBLE, setting.findViewById(R.id.imgSettingUnitUSSel).getVisibility());
		assertEquals("(m)", lengthUnit());

		// Restart: the process starts over with the defaults, then the launcher loads the choice.
		reset();
		// Only the launcher runs here, so the setting and the metric length unit can only come
		// from what the earlier click stored.
		Robolectric.buildActivity(SplashActivity.class).setup();
		// 2 is the value the metric click stored.
		assertEquals(2, Settings.UnitSetting);
		assertEquals("(m)", lengthUnit());
	}

	@Test
	public void optionsShowTheUnitSystemChosenOnReturn() {
		OptionActivity option = Robolectric.buildActivity(OptionActivity.class).setup().get();
		TextView current = option.findViewById(R.id.txtUnitCurrent);
		assertEquals("US Oil Field", current.getText().toString());

		option.findViewById(R.id.panelOptionUnitSetup).performClick();
		// The setting activity is built with the exact intent the options screen sent, so it
		// starts as it would from that screen.
		Intent toSetting = shadowOf(option).getNextStartedActivityForResult().intent;
		SettingUnitActivity setting = Robolectric.buildActivity(SettingUnitActivity.class, toSetting).setup().get();

		setting.findViewById(R.id.panelSettingUnitMetric).performClick();
		// The result is delivered as canceled with no data. The label must therefore refresh from
		// the stored setting, not from anything returned.
		shadowOf(option).receiveResult(toSetting, Activity.RESULT_CANCELED, null);
		assertEquals("Metric", current.getText().toString());

		// Switching back to US must restore the label, which shows the refresh works in both
		// directions.
		setting.findViewById(R.id.panelSettingUnitUS).performClick();
		shadowOf(option).receiveResult(toSetting, Activity.RESULT_CANCELED, null);
		assertEquals("US Oil Field", current.getText().toString());
	}
}
