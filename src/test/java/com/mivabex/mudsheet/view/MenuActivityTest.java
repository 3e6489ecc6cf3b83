/*
 * Exercises MenuActivity and its DragSortListView of functions. Tests tap rows and check the
 * started intent, and they reorder or remove rows. After a change, the FunctionList config is read
 * both from the database and from a newly started menu. A last test checks the three buttons of
 * the rate dialog. The database is copied before each test. config opens a new DatabaseHelper each
 * time, so reads see what the activity saved.
 */
package com.mivabex.mudsheet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;

import com.mivabex.mudsheet.ListItemFunciton;
import com.mivabex.mudsheet.R;
import com.mivabex.mudsheet.db.DatabaseHelper;
import com.mobeta.android.dslv.DragSortListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The menu's jobs: routing a tapped row, saving a reorder or removal, the top buttons, the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	/**
	 * Function ids 1 to 22 in menu order. Tests derive expected lists from it with substring, such
	 * as substring(2) dropping the leading "1,".
	 */
	private static final String ALL = "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22";
	private Application app;

	@Before
	public void copyDatabase() {
		app = RuntimeEnvironment.getApplication();
		DatabaseHelper.CopyDB(app);
	}

	/**
	 * The rate dialog can appear during this setup, which the rate test relies on.
	 */
	private static MenuActivity start() {
		return Robolectric.buildActivity(MenuActivity.class).setup().get();
	}

	private static DragSortListView list(MenuActivity menu) {
		return menu.findViewById(R.id.MenuListView);
	}

	/** The ids of the rows the menu shows, in the config's comma format. */
	private static String rows(MenuActivity menu) {
		// Reads items from the adapter, not from laid-out children, so every row counts whether or
		// not it is on screen.
		ListAdapter adapter = list(menu).getAdapter();
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++)
			ids.append(i > 0 ? "," : "").append(((ListItemFunciton) adapter.getItem(i)).Id);
		return ids.toString();
	}

	private String config(String key) {
		return new DatabaseHelper(app).getConfig(key);
	}

	@Test
	public void tappingARowOpensTheScreenItsIdRoutesTo() {
		MenuActivity menu = start();
		DragSortListView list = list(menu);
		// position (id - 1) -> screen, extra key, extra value
		Object[][] routes = { { 0, MainActivity.class, "id", 1 }, { 8, NozzleAreaActivity.class, "id", 9 },
				{ 12, WebViewActivity.class, "name", "Temperature" }, { 21, UnitConversionActivity.class, null, null } };
		for (Object[] r : routes) {
			int pos = (Integer) r[0];
			// getView builds the row view that performItemClick needs, with row index as both
			// position and id. The route table pairs position pos with function id pos + 1, which
			// holds for the list order in the copied database.
			list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
			Intent next = shadowOf(menu).getNextStartedActivity();
			assertEquals(((Class<?>) r[1]).getName(), next.getComponent().getClassName());
			if (r[2] != null)
				assertEquals(r[3], next.getExtras().get((String) r[2]));
			else
				assertNull(next.getExtras());
		}
	}

	@Test
	public void droppingARowSavesTheNewOrderForTheNextStart() {
		// Moving row 0 to position 2 turns 1,2,3 into 2,3,1. ALL.substring(5) is ",4,5,…,22", the
		// unchanged rest.
		list(start()).moveItem(0, 2);
		String moved = "2,3,1" + ALL.substring(5);
		assertEquals(moved, config("FunctionList"));
		assertEquals(moved, rows(start()));
	}

	@Test
	public void removingARowSavesItForTheNextStart() {
		list(start()).removeItem(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the remove animation
		assertEquals(ALL.substring(2), config("FunctionList"));
		assertEquals(ALL.substring(2), rows(start()));
	}

	@Test
	public void topButtonsOpenOptionsAndSearch() {
		MenuActivity menu = start();
		menu.findViewById(R.id.btnLeft).performClick();
		assertEquals(OptionActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.btnRight).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void ratePromptSavesTheNextPromptTimeOfEachButtonAndWaitsForIt() {
		// All three passes share one database. LastRate is set back to "0" at the end of each pass
		// so the next start prompts again.
		DatabaseHelper db = new DatabaseHelper(app);
		// button -> days until the next prompt
		for (int[] b : new int[][] { { R.id.btnCancel, 30 }, { R.id.btnLater, 1 }, { R.id.btnOK, 180 } }) {
			assertEquals("0", config("LastRate"));
			MenuActivity menu = start();
			Dialog rate = ShadowDialog.getLatestDialog();
			assertTrue(rate.isShowing());
			long before = System.currentTimeMillis();
			rate.findViewById(b[0]).performClick();
			long after = System.currentTimeMillis(), next = Long.parseLong(config("LastRate"));
			// 24L keeps the product long; 180 days is about 1.55e10 ms, beyond int. For Later, 1
			// day is 86,400,000 ms, and the saved time must lie that far past the clock readings
			// taken around the click.
			long days = b[1] * 24L * 60 * 60 * 1000;
			assertTrue(b[1] + " days: " + (next - before), next >= before + days && next <= after + days);
			assertFalse(rate.isShowing());
			Intent store = shadowOf(menu).getNextStartedActivity();
			if (b[0] == R.id.btnOK)
				assertEquals(Intent.ACTION_VIEW, store.getAction());
			else
				assertNull(store);

			// Counting dialogs first lets the next check show that a start before the saved time
			// adds none.
			int shown = ShadowDialog.getShownDialogs().size();
			start();
			assertEquals("no prompt before " + next, shown, ShadowDialog.getShownDialogs().size());
			db.saveConfig("LastRate", "0");
		}
	}
}
