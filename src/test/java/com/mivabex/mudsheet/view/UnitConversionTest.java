/*
 * Drives the unit conversion screen the way a user would: it picks a category and two units from
 * the spinners, types into the input field, taps Calculate and reads the output text. Each test
 * gets a freshly copied database and an activity that has been set up. The main looper is idled
 * after each UI action so that queued selection and click work has finished before anything is
 * asserted. A second test checks the web view on the factor-table page and the page indicator
 * image.
 */
package com.mivabex.mudsheet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UnitConversionTest {
	private UnitConversionActivity activity;

	@Before
	public void start() {
		// The copy runs before the activity is built, so it is in place when the activity's setup
		// runs.
		DatabaseHelper.CopyDB(RuntimeEnvironment.getApplication());
		activity = Robolectric.buildActivity(UnitConversionActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void reset() {
		// Settings.UnitSetting is a static field and Unit.ins() hands out shared state, so both
		// are put back to type 1 to keep one test's choice from leaking into the next.
		Settings.UnitSetting = 1;
		Unit.ins().setUnitType(1);
	}

	/**
	 * Matches items with equals against the given string. A name that is not listed throws, so a
	 * typo fails the test instead of leaving the previous selection in place.
	 */
	private static void pick(Spinner spinner, String item) {
		for (int i = 0; i < spinner.getCount(); i++) {
			if (item.equals(spinner.getItemAtPosition(i))) {
				spinner.setSelection(i);
				// Selection callbacks are queued on the main looper, so the list has to be idled
				// before the next spinner depends on this choice.
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError(item + " not listed");
	}

	/**
	 * Types the text into the focused field as a user would and taps Calculate. Robolectric's
	 * Activity.getCurrentFocus() reads only what setCurrentFocus was given.
	 */
	private void convert(String text) {
		EditText input = activity.findViewById(R.id.txtUnitConversionInput);
		input.requestFocus();
		shadowOf(activity).setCurrentFocus(input);
		input.setText(text);
		activity.findViewById(R.id.btnUnitConversionCalculate).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void convertsBetweenTheTwoChosenUnits() {
		pick(activity.findViewById(R.id.spnUnitConversionList), "Temperature");
		pick(activity.findViewById(R.id.spnUnitConversionInput), "(\u00B0F)");
		pick(activity.findViewById(R.id.spnUnitConversionOutput), "(\u00B0C)");
		TextView output = activity.findViewById(R.id.txtUnitConversionOutput);
		convert("212");
		// 212 °F minus 32 is 180, and 180 times 5/9 is 100, shown with one decimal.
		assertEquals("100.0", output.getText().toString());

		// Empty text and non-numeric text must both raise the same message dialog rather than
		// change the output.
		for (String bad : Arrays.asList("", "abc")) {
			convert(bad);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertEquals("Please input a number.", ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString());
			dialog.dismiss();
			assertEquals("100.0", output.getText().toString());	// the last result stays
		}
	}

	@Test
	public void secondPageShowsTheFactorTable() throws Exception {
		WebView web = activity.findViewById(R.id.web_view);
		assertEquals("file:///android_asset/unit_factors.html", shadowOf(web).getLastLoadedUrl());
		// Opening the asset and closing it at once proves that the page the web view loaded is
		// actually packaged.
		activity.getAssets().open("unit_factors.html").close();

		// Index 1 is the second page, whose indicator must be the second page-index drawable.
		activity.mViewPager.setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		ImageView index = activity.findViewById(R.id.imgPageIndex);
		assertEquals(R.drawable.pageindex2, shadowOf(index.getDrawable()).getCreatedFromResId());
	}
}
