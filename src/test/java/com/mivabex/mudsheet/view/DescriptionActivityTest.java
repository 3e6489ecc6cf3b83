/*
 * Exercises the description screen of function 9 against the real database: each test starts the
 * activity with id 9 in its intent, edits the text box, clicks buttons and reads columns back
 * through new DatabaseHelper instances. Each click is followed by idling the main looper so posted
 * work and dialogs run before the assertions. The tests expect Save to stay disabled until the
 * text is edited, and leaving with unsaved text to ask first.
 */
package com.mivabex.mudsheet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivabex.mudsheet.R;
import com.mivabex.mudsheet.db.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The description screen of function 9: user text kept in F_IllustrationText_User. */
@RunWith(RobolectricTestRunner.class)
public class DescriptionActivityTest {

	@Before
	public void copyDatabase() {
		// Runs before each test so the rows exist before any DatabaseHelper reads them, as the
		// launcher does before anything opens the database.
		DatabaseHelper.CopyDB(RuntimeEnvironment.getApplication());
	}

	private static Activity start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DescriptionActivity.class).putExtra("id", 9);
		return Robolectric.buildActivity(DescriptionActivity.class, intent).setup().get();
	}

	private static EditText textBox(Activity a) {
		return a.findViewById(R.id.txtDescriptionText);
	}

	private static void click(View v) {
		v.performClick();
		// Idling the main looper runs whatever the click posted, such as showing a dialog or
		// finishing.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A new helper for each read, so the value reflects what has been written to the database.
	 */
	private static String stored() {
		return new DatabaseHelper(RuntimeEnvironment.getApplication()).getFunctionInfoById(9).F_IllustrationText_User;
	}

	private static String builtIn() {
		return new DatabaseHelper(RuntimeEnvironment.getApplication()).getFunctionInfoById(9).F_IllustrationText;
	}

	@Test
	public void showsNameTextAndPictureAndLeavesWithoutAsking() {
		Activity a = start();
		assertEquals("Nozzle Area", ((TextView) a.findViewById(R.id.txtDescriptionFunctionName)).getText().toString());
		assertEquals(stored(), textBox(a).getText().toString());
		assertTrue(textBox(a).getText().toString().startsWith("Calculates the total flow area"));
		ImageView picture = a.findViewById(R.id.imgDescription);
		assertNotNull(picture.getDrawable());
		assertEquals(View.VISIBLE, picture.getVisibility());
		assertFalse(a.findViewById(R.id.btnRight).isEnabled());

		click(a.findViewById(R.id.btnLeft));
		// Unchanged text means leaving shows no dialog and finishes at once.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(a.isFinishing());
	}

	@Test
	public void editEnablesSaveWhichStoresTheText() {
		Activity a = start();
		textBox(a).setText("My own note");
		View save = a.findViewById(R.id.btnRight);
		assertTrue(save.isEnabled());
		click(save);
		assertEquals("Save successfully.",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());
		assertFalse(save.isEnabled());
		assertEquals("My own note", stored());
		// A fresh activity shows the saved text, so the screen reads F_IllustrationText_User on
		// start.
		assertEquals("My own note", textBox(start()).getText().toString());
	}

	@Test
	public void defaultRestoresTheBuiltInText() {
		Activity a = start();
		textBox(a).setText("Something else");
		click(a.findViewById(R.id.btnDefault));
		assertEquals(builtIn(), textBox(a).getText().toString());
		// Restoring the built-in text counts as an edit, so Save is enabled again.
		assertTrue(a.findViewById(R.id.btnRight).isEnabled());
	}

	@Test
	public void backWithUnsavedTextAsksAndSaveStores() {
		Activity a = start();
		textBox(a).setText("Kept on leaving");
		click(a.findViewById(R.id.btnLeft));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("The description has been changed, do you want save?", shadowOf(ask).getMessage().toString());
		// The activity stays open while the dialog is shown; the positive button both saves and
		// finishes.
		assertFalse(a.isFinishing());
		click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(a.isFinishing());
		assertEquals("Kept on leaving", stored());
	}

	@Test
	public void backWithUnsavedTextCancelLeavesWithoutStoring() {
		Activity a = start();
		String before = stored();
		textBox(a).setText("Dropped on leaving");
		// Uses the system back path rather than the left button, and expects the same prompt.
		a.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		assertTrue(a.isFinishing());
		assertEquals(before, stored());
	}
}
