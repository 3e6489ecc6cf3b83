/*
 * Drives NozzleAreaActivity for function 9. enter types a nozzle size and count into one input
 * row, and click presses a button and drains the main looper. area reads the single output row.
 * Rows are rebuilt from the adapter with getView rather than taken from laid-out children, so
 * typed values reach the activity only through the row's text watchers. The database is copied
 * before each test, and US units are restored after, because one test switches to metric.
 */
package com.mivabex.mudsheet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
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

/** The nozzle area screen (function 9): rows of "size|count" typed into the adapter's EditTexts. */
@RunWith(RobolectricTestRunner.class)
public class NozzleAreaActivityTest {

	@Before
	public void copyDatabase() {
		DatabaseHelper.CopyDB(RuntimeEnvironment.getApplication());
	}

	@After
	public void usUnits() {
		Settings.UnitSetting = 1;
		Unit.ins().setUnitType(1);
	}

	private static Activity start() {
		// The id extra 9 is passed on by the right button to the description screen.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NozzleAreaActivity.class).putExtra("id", 9);
		return Robolectric.buildActivity(NozzleAreaActivity.class, intent).setup().get();
	}

	private static View row(Activity a, int listId, int position) {
		ListView list = a.findViewById(listId);
		// A null convertView makes the adapter build a new row from its current data, so reads
		// after a click reflect what the activity now holds.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Types into the row's EditTexts; their TextWatchers write F_UserVal_input. */
	private static void enter(Activity a, int position, String size, String count) {
		View row = row(a, R.id.InputListView, position);
		((EditText) row.findViewById(R.id.editValue)).setText(size);
		((EditText) row.findViewById(R.id.editCount)).setText(count);
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String area(Activity a) {
		return text(row(a, R.id.OutputListView, 0), R.id.editValue);
	}

	@Test
	public void usSizesGiveTotalFlowAreaAndAreSaved() {
		Activity a = start();
		enter(a, 0, "12", "3");
		// Two rows are filled, giving 3 nozzles of 12/32 in and 2 of 13/32 in.
		enter(a, 1, "13", "2");
		click(a, R.id.btnCalculate);
		// pi/4 * (3 * (12/32)^2 + 2 * (13/32)^2) = 770 pi / 4096 = 0.59058 in2
		assertEquals("0.5906", area(a));
		assertEquals("(in2)", text(row(a, R.id.OutputListView, 0), R.id.textUnit));

		// a successful calculation stores the inputs: a new screen shows them
		View second = row(start(), R.id.InputListView, 1);
		assertEquals("13", text(second, R.id.editValue));
		assertEquals("2", text(second, R.id.editCount));
	}

	@Test
	public void metricSizesInMillimetresGiveSquareMillimetres() {
		// Set before start, because the rows take their units and converted defaults while the
		// screen is built.
		Settings.UnitSetting = 2;
		Unit.ins().setUnitType(2);
		Activity a = start();
		View first = row(a, R.id.InputListView, 0);
		assertEquals("(mm)", text(first, R.id.textUnit));
		assertTrue(text(first, R.id.editValue).startsWith("9.5")); // default 12/32 in = 9.525 mm
		// Metric sizes are plain millimetres, not 32nds, so 4 nozzles of 10 mm are summed
		// directly.
		enter(a, 0, "10", "4");
		click(a, R.id.btnCalculate);
		// 4 * pi/4 * 10^2 = 314.159 mm2
		assertEquals("314.16", area(a));
		assertEquals("(mm2)", text(row(a, R.id.OutputListView, 0), R.id.textUnit));
	}

	@Test
	public void clearEmptiesAndDefaultRestores() {
		Activity a = start();
		enter(a, 1, "13", "2");
		click(a, R.id.btnCalculate);
		// Clear empties both typed rows and the output together.
		click(a, R.id.btnClear);
		for (int i = 0; i < 2; i++) {
			assertEquals("", text(row(a, R.id.InputListView, i), R.id.editValue));
			assertEquals("", text(row(a, R.id.InputListView, i), R.id.editCount));
		}
		assertEquals("", area(a));

		// Default brings back only the first row (12 and 3) and leaves the second one empty.
		click(a, R.id.btnDefault);
		View first = row(a, R.id.InputListView, 0);
		assertEquals("12", text(first, R.id.editValue));
		assertEquals("3", text(first, R.id.editCount));
		assertEquals("", text(row(a, R.id.InputListView, 1), R.id.editValue));
		click(a, R.id.btnCalculate);
		assertEquals("0.3313", area(a)); // 3 * 144 pi / 4096
	}

	@Test
	public void sizeOutOfRangeShowsTheRoutinesMessage() {
		Activity a = start();
		// 120 is above the upper bound of 100 in 32nds of an inch, so a message is shown and no
		// area is written.
		enter(a, 0, "120", "3");
		click(a, R.id.btnCalculate);
		String msg = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString();
		assertTrue(msg, msg.startsWith("Nozzle 1:The nozzle size should be in the range of"));
		assertTrue(msg, msg.contains("[0 - 100]") && msg.endsWith("(1/32 in)."));
		assertEquals("", area(a));
	}

	@Test
	public void rightButtonOpensTheDescription() {
		Activity a = start();
		click(a, R.id.btnRight);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(DescriptionActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(9, next.getIntExtra("id", 0));
	}
}
