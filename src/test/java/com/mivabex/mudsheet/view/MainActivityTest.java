/*
 * Drives MainActivity's calculator through Robolectric. Each test opens the activity for one
 * function id and types strings into the input list rows. It then clicks Calculate, drains the
 * main looper and compares the strings shown in the output list. The helpers share one path: open
 * builds the screen, calc fills rows through row and reads results through texts, and message
 * reads the latest dialog after a refused input. The database is copied in before each test, and
 * the unit setting is put back to 1 after each, because one test switches to metric.
 */
package com.mivabex.mudsheet.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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

import java.util.Locale;

/**
 * The calculators on MainActivity, driven through the screen: values typed into the input rows,
 * Calculate clicked, results read from the output rows. Expected figures were worked out by hand
 * from the formulas in each function's description.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Runs before every test, ahead of any activity being built, so each screen finds the database
	 * that CopyDB places for the application.
	 */
	@Before
	public void copyDatabase() {
		DatabaseHelper.CopyDB(RuntimeEnvironment.getApplication());
	}

	/**
	 * Both the static Settings.UnitSetting and the Unit singleton's type go back to 1. Static
	 * state outlives a single test instance, so a metric test would otherwise leak into the next.
	 */
	@After
	public void resetUnits() {
		Settings.UnitSetting = 1;
		Unit.ins().setUnitType(1);
	}

	/**
	 * Clicks can post work to the main looper, so results and dialogs are read only after this has
	 * run every queued task.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The function id travels as the int extra "id". setup() takes the activity through create,
	 * start and resume, so the list views have rows before they are looked up.
	 */
	private static MainActivity open(int id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", id);
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/**
	 * getChildAt indexes laid-out child views only and gives null when i is out of range.
	 */
	private static View row(MainActivity a, int list, int i) {
		return ((ListView) a.findViewById(list)).getChildAt(i);
	}

	/**
	 * Reads the view with viewId from every child row in order; tests use it for both the
	 * editValue fields and the textUnit labels.
	 */
	private static String[] texts(MainActivity a, int list, int viewId) {
		ListView l = a.findViewById(list);
		String[] s = new String[l.getChildCount()];
		for (int i = 0; i < s.length; i++)
			s[i] = ((TextView) l.getChildAt(i).findViewById(viewId)).getText().toString();
		return s;
	}

	/** Types the values into the input rows (null skips a row), clicks Calculate, returns the shown outputs. */
	private static String[] calc(MainActivity a, String... values) {
		// Values map to rows by position. Rows past the end of the array keep their text, so
		// calc(a) with no values recalculates from the current inputs.
		for (int i = 0; i < values.length; i++)
			if (values[i] != null)
				((EditText) row(a, R.id.InputListView, i).findViewById(R.id.editValue)).setText(values[i]);
		a.findViewById(R.id.btnCalculate).performClick();
		idle();
		return texts(a, R.id.OutputListView, R.id.editValue);
	}

	/**
	 * getLatestDialog returns the most recently shown dialog of the whole run, so this is read
	 * straight after the action that should raise the message.
	 */
	private static String message() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString();
	}

	@Test
	public void pipeDisplacement() {
		assertArrayEquals(new String[] {"0.0074", "59.37", "0.0045", "35.83"},
				calc(open(1), "3.5", "13.3", "2.764", "8000"));
	}

	@Test
	public void annularCapacity() {
		assertArrayEquals(new String[] {"0.1031", "9.70", "515.70"}, calc(open(2), "12.25", "6.625", "5000"));
	}

	@Test
	public void pipeAnnulusAndHoleVolume() {
		assertArrayEquals(new String[] {"0.0045", "33.59", "0.0074", "55.66", "0.0245", "184.08", "273.33", "239.74"},
				calc(open(3), "6.125", "3.5", "13.3", "2.764", "7500"));
	}

	@Test
	public void duplexPump() {
		assertArrayEquals(new String[] {"0.1089", "228.73"}, calc(open(4), "5.5", "2", "14", "85", "50"));
	}

	@Test
	public void triplexPump() {
		assertArrayEquals(new String[] {"0.0728", "366.77"}, calc(open(5), "5.5", "11", "90", "120"));
	}

	@Test
	public void quadruplexPump() {
		assertArrayEquals(new String[] {"0.0543", "182.53"}, calc(open(6), "4.5", "9", "92", "80"));
	}

	@Test
	public void rectangularTank() {
		assertArrayEquals(new String[] {"53.4759", "4.4563", "8502.14", "427.81", "240.64"},
				calc(open(7), "10", "8", "30", "3.5"));
	}

	@Test
	public void annularVelocity() {
		assertArrayEquals(new String[] {"156.72"}, calc(open(10), "12.25", "5", "800"));
	}

	@Test
	public void calciumChlorideBrineInterpolatesTheTable() {
		// Halfway between the 11 % and 12 % rows.
		assertArrayEquals(new String[] {"2.95", "80626.00", "45574.00", "44.20", "9.15", "1.10", "0.97"},
				calc(open(11), "11.5"));
	}

	@Test
	public void sodiumChlorideBrine() {
		assertArrayEquals(new String[] {"8.70", "147229.00", "95471.00", "84.90", "9.64", "1.16", "0.91"},
				calc(open(12), "21"));
	}

	@Test
	public void pvAndYpGuidelines() {
		assertArrayEquals(new String[] {"36.97", "19.89", "16.03", "6.20"}, calc(open(16), "15.5"));
	}

	@Test
	public void solidsContent() {
		assertArrayEquals(new String[] {"28.77", "32.77", "57.45", "33.00"}, calc(open(17), "16", "8"));
	}

	@Test
	public void mudWeightAdjustmentRaisesWithBariteAndLowersWithWater() {
		MainActivity a = open(18);
		// One activity serves both cases. Raising from 10 to 12 fills only the first output, and
		// lowering from 14 to 11 fills only the second; the other shows 0.00.
		assertArrayEquals(new String[] {"127.64", "0.00"}, calc(a, "10", "12"));
		assertArrayEquals(new String[] {"0.00", "112.99"}, calc(a, "14", "11"));
		assertArrayEquals(new String[] {"(sack)", "(bbl)"}, texts(a, R.id.OutputListView, R.id.textUnit));
	}

	@Test
	public void idCalculatorDialogFillsTheOdWeightAndIdRows() {
		// Function 3 is used because its fourth input row is a pipe ID, the only kind of row that
		// offers the ID dialog.
		MainActivity a = open(3);
		// Rows: hole ID, pipe OD, pipe weight, pipe ID, length. Only the pipe ID row offers the dialog.
		assertEquals(View.GONE, row(a, R.id.InputListView, 0).findViewById(R.id.imgCalculateId).getVisibility());
		assertEquals(View.VISIBLE, row(a, R.id.InputListView, 3).findViewById(R.id.imgCalculateId).getVisibility());

		// The dialog opens with the row values for OD and weight, formatted to three and two
		// decimals.
		row(a, R.id.InputListView, 3).findViewById(R.id.btnCalculateId).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		EditText od = d.findViewById(R.id.editPipeOD), weight = d.findViewById(R.id.editPipeWeight);
		EditText density = d.findViewById(R.id.editPipeDensity);
		assertEquals("5.000", od.getText().toString());
		assertEquals("19.50", weight.getText().toString());

		// The default button fills in a steel-like density of 490.00; OD and weight are then
		// overwritten before Calculate.
		d.findViewById(R.id.btnPipeDensityDefault).performClick();
		assertEquals("490.00", density.getText().toString());
		od.setText("5.5");
		weight.setText("21.9");
		d.findViewById(R.id.btnCalculate).performClick();
		// sqrt(5.5^2 - 183.3465 * 21.9 / 490) = 4.6963
		assertEquals("4.696", ((TextView) d.findViewById(R.id.editPipeID)).getText().toString());

		// The density range is open at 0, so 0 is refused with a message dialog instead of a new
		// ID.
		density.setText("0");
		d.findViewById(R.id.btnCalculate).performClick();
		assertEquals("Pipe Material Density should be in the range of  (0.00 - 100000.00]  (lb/ft3).", message());

		// OK closes the dialog and writes the typed OD, weight and computed ID back into rows 1 to
		// 3. Hole ID and length keep their formatted defaults.
		d.findViewById(R.id.btnOK).performClick();
		idle();
		assertFalse(d.isShowing());
		assertArrayEquals(new String[] {"8.500", "5.5", "21.9", "4.696", "10000.00"},
				texts(a, R.id.InputListView, R.id.editValue));
		// The pipe capacity now comes from the new ID: 4.696^2 / 1029.4.
		assertEquals("0.0214", calc(a)[2]);

		// Reopening and pressing Cancel is checked only for closing the dialog.
		row(a, R.id.InputListView, 3).findViewById(R.id.btnCalculateId).performClick();
		d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.btnCancel).performClick();
		assertFalse(d.isShowing());
	}

	@Test
	public void textThatIsNoNumberIsRefusedWhileFractionsAndGroupingAreRead() {
		MainActivity a = open(2);
		// One unparsable row leaves all three outputs empty, and the message names that row.
		assertArrayEquals(new String[] {"", "", ""}, calc(a, "8.5", "abc", "10000"));
		assertEquals("Pipe OD ：Invalid number.", message());

		// The mixed fraction "8 1/2" reads as 8.5, and the grouping comma in "10,000" is dropped.
		// The inputs are then rewritten with three or two decimals.
		assertArrayEquals(new String[] {"0.0459", "21.79", "459.01"}, calc(a, "8 1/2", "5", "10,000"));
		assertArrayEquals(new String[] {"8.500", "5.000", "10000.00"}, texts(a, R.id.InputListView, R.id.editValue));
	}

	@Test
	public void aCommaDecimalLocaleShowsAndReadsBackDots() {
		Locale locale = Locale.getDefault();
		// The default locale changes before the activity is built and is restored in finally, so
		// later tests keep theirs.
		Locale.setDefault(Locale.GERMANY);
		try {
			MainActivity a = open(2);
			assertArrayEquals(new String[] {"0.1031", "9.70", "515.70"}, calc(a, "12.25", "6.625", "5000"));
			assertArrayEquals(new String[] {"12.250", "6.625", "5000.00"}, texts(a, R.id.InputListView, R.id.editValue));
			// A second screen shows the inputs stored by the first calculation, still with dots.
			assertArrayEquals(new String[] {"12.250", "6.625", "5000.00"}, texts(open(2), R.id.InputListView, R.id.editValue));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void valuesOutOfRangeShowTheRoutinesMessage() {
		// A new activity per case keeps inputs from one case out of the next. Each bound is
		// printed in its field's display format, such as three decimals for diameters and two for
		// flow.
		calc(open(10), "8.5", "5", "5000");
		assertEquals("Flow Rate should be in the range of  [0.00 - 4000.00]  (gpm).", message());
		calc(open(10), "120", "5", "500");
		assertEquals("Hole Diameter should be in the range of  [0.000 - 100.000]  (in).", message());
		calc(open(12), "0.5");
		assertEquals("NaCl by Weight should be in the range of  [1.00 - 26.00]  (%).", message());
		calc(open(11), "41");
		assertEquals("CaCl2 by Weight should be in the range of  [1.00 - 40.00]  (%).", message());
		calc(open(4), "6", "-1", "16", "90", "60");
		assertEquals("Rod Diameter should be in the range of  [0.000 - 20.000]  (in).", message());
	}

	@Test
	public void metricUnitsConvertInputsAndOutputsButKeepStandardValues() {
		// Both settings must change before open, since the screen formats its defaults as it is
		// built.
		Settings.UnitSetting = 2;
		Unit.ins().setUnitType(2);
		MainActivity a = open(10);
		// Defaults 8.5 in, 5 in, 500 gpm shown in mm and L/min.
		assertArrayEquals(new String[] {"215.90", "127.00", "1892.71"}, texts(a, R.id.InputListView, R.id.editValue));
		assertArrayEquals(new String[] {"(mm)", "(mm)", "(L/min)"}, texts(a, R.id.InputListView, R.id.textUnit));
		// 259.26 ft/min in m/min.
		assertArrayEquals(new String[] {"79.02"}, calc(a));
		assertEquals("(m/min)", texts(a, R.id.OutputListView, R.id.textUnit)[0]);
		// The null values skip both diameter rows, so only flow changes. The bound 15141.65 is the
		// US limit of 4000 gpm shown in L/min.
		calc(a, null, null, "20000");
		assertEquals("Flow Rate should be in the range of  [0.00 - 15141.65]  (L/min).", message());

		// A new US screen still shows 8.5, 5 and 500, so the metric session changed only what was
		// displayed.
		Settings.UnitSetting = 1;
		Unit.ins().setUnitType(1);
		assertArrayEquals(new String[] {"8.500", "5.000", "500.00"}, texts(open(10), R.id.InputListView, R.id.editValue));
	}

	@Test
	public void inputsAreSavedByCalculateAndDefaultAndClearResetThem() {
		MainActivity a = open(5);
		calc(a, "5.5", "11", "90", "120");
		// The first activity is finished; the second opens with the values its Calculate stored,
		// each reformatted for its row.
		a.finish();

		a = open(5);
		assertArrayEquals(new String[] {"5.500", "11.000", "90.00", "120.0"}, texts(a, R.id.InputListView, R.id.editValue));

		calc(a);
		// Default restores the function's own default inputs and empties the outputs shown by the
		// previous calculation.
		a.findViewById(R.id.btnDefault).performClick();
		idle();
		assertArrayEquals(new String[] {"6.000", "12.000", "95.00", "100.0"}, texts(a, R.id.InputListView, R.id.editValue));
		assertArrayEquals(new String[] {"", ""}, texts(a, R.id.OutputListView, R.id.editValue));

		calc(a);
		a.findViewById(R.id.btnClear).performClick();
		idle();
		assertArrayEquals(new String[] {"", "", "", ""}, texts(a, R.id.InputListView, R.id.editValue));
		assertArrayEquals(new String[] {"", ""}, texts(a, R.id.OutputListView, R.id.editValue));
		// Empty fields count as 0.
		assertArrayEquals(new String[] {"0.0000", "0.00"}, calc(a));
		// Calculating with empty fields rewrites them as zeros in each row's format.
		assertArrayEquals(new String[] {"0.000", "0.000", "0.00", "0.0"}, texts(a, R.id.InputListView, R.id.editValue));
	}
}
