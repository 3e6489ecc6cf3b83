/*
 * Checks the secondary screens against the bundled data: reference pages, search, options, about,
 * disclaimer, products and the function display list. query opens the copied functions.db3
 * directly with the platform SQLite API. Expected names, counts and links therefore come from the
 * data itself. next reads the intent each click started through the Robolectric activity shadow.
 * Before each test, the database is copied and the unit setting is set to 1, which the options
 * screen shows as US Oil Field.
 */
package com.mivabex.mudsheet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivabex.Settings;
import com.mivabex.mudsheet.ListItemFunciton;
import com.mivabex.mudsheet.R;
import com.mivabex.mudsheet.db.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.InputStream;

/** Options, search, reference pages, about, disclaimer, products and the function list. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private Application app;

	@Before
	public void copyDatabase() {
		app = RuntimeEnvironment.getApplication();
		DatabaseHelper.CopyDB(app);
		// The options test expects the US label, which depends on this static setting.
		Settings.UnitSetting = 1;
	}

	/** Reads the bundled database directly, not through the code under test. */
	private Cursor query(String sql) {
		// Opened read-only at the application's path for functions.db3, the copy placed by CopyDB,
		// so comparisons cannot alter the data.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("functions.db3").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		return db.rawQuery(sql, null);
	}

	private static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	private static void assertOpens(Class<?> screen, Intent intent) {
		// Only the component class name is compared, since started intents carry no activity
		// instance.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	private static void assertView(String url, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	@Test
	public void everyReferencePageLoadsItsBundledPageUnderItsName() throws Exception {
		// These seven ids are the functions that open as pages. The count check fails if any of
		// the rows is absent.
		Cursor c = query("SELECT F_Function FROM functions WHERE F_ID IN (8,13,14,15,19,20,21)");
		assertEquals(7, c.getCount());
		while (c.moveToNext()) {
			String name = c.getString(0);
			// The asset name is the function name plus .html. read() > 0 needs a first byte that
			// is neither end of stream (-1) nor zero.
			try (InputStream page = app.getAssets().open("html/" + name + ".html")) {
				assertTrue(name, page.read() > 0);
			}
			Intent open = new Intent(app, WebViewActivity.class).putExtra("name", name);
			WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
			assertEquals("file:///android_asset/html/" + name + ".html",
					shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
			assertEquals(name, ((TextView) web.findViewById(R.id.txtTitle)).getText().toString());
			// Only the Brine Density page asks for landscape; every other page leaves orientation
			// unspecified.
			assertEquals(name.equals("Brine Density") ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
					: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, web.getRequestedOrientation());
		}
	}

	@Test
	public void searchFiltersByNameIgnoringCaseAndTheDeleteIconShowsAllAgain() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		EditText keyword = search.findViewById(R.id.txtSearchText);
		ListView list = search.findViewById(R.id.SearchListView);
		View noResult = search.findViewById(R.id.txtNoResult);
		// One more row than the table holds: the fixed unit conversion entry that a later test
		// taps.
		int all = query("SELECT F_ID FROM functions").getCount() + 1;
		assertEquals(all, list.getAdapter().getCount());

		// Filtering follows the text as it changes, with no button press, and "DENS" matches
		// regardless of case.
		keyword.setText("DENS");
		assertEquals(2, list.getAdapter().getCount()); // Brine Density, Mud Material Densities
		keyword.setText("no such function");
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, noResult.getVisibility());

		// The delete icon clears the keyword, which brings back the full list and hides the
		// no-result text again.
		search.findViewById(R.id.imgDelete).performClick();
		assertEquals("", keyword.getText().toString());
		assertEquals(all, list.getAdapter().getCount());
		assertEquals(View.INVISIBLE, noResult.getVisibility());
	}

	/** Types the keyword and taps the given row of what is then shown. */
	private static Intent tapFound(SearchActivity search, String keyword, int row) {
		((EditText) search.findViewById(R.id.txtSearchText)).setText(keyword);
		ListView list = search.findViewById(R.id.SearchListView);
		// The row index counts within the filtered list, so row 0 is the first match.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return next(search);
	}

	@Test
	public void aTapOnAFoundFunctionOpensItsScreen() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		Intent nozzle = tapFound(search, "nozzle area", 0);
		assertOpens(NozzleAreaActivity.class, nozzle);
		assertEquals(9, nozzle.getIntExtra("id", 0));
		Intent page = tapFound(search, "temperature", 0);
		assertOpens(WebViewActivity.class, page);
		assertEquals("Temperature", page.getStringExtra("name"));
		Intent calculator = tapFound(search, "annular velocity", 0);
		assertOpens(MainActivity.class, calculator);
		assertEquals(10, calculator.getIntExtra("id", 0));
		// Two rows match "unit conv"; row 1 is the fixed entry.
		assertOpens(UnitConversionActivity.class, tapFound(search, "unit conv", 1)); // the fixed "Unit conversion"
	}

	@Test
	public void optionRowsOpenTheirScreensAndLinks() {
		OptionActivity options = Robolectric.buildActivity(OptionActivity.class).setup().get();
		assertEquals("US Oil Field", ((TextView) options.findViewById(R.id.txtUnitCurrent)).getText().toString());
		int[] rows = { R.id.panelOptionUnitSetup, R.id.layout_row_functions, R.id.panelOptionDisclaimer,
				R.id.panelOptionAbout, R.id.panelOptionProduct };
		Class<?>[] screens = { SettingUnitActivity.class, FunctionsDisplayActivity.class, DisclaimerActivity.class,
				AboutActivity.class, ProductActivity.class };
		for (int i = 0; i < rows.length; i++) {
			options.findViewById(rows[i]).performClick();
			assertOpens(screens[i], next(options));
		}
		// The social links are checked only as view intents with an http-prefixed address.
		for (int social : new int[] { R.id.img_twtter, R.id.img_facebook, R.id.img_linkedin }) {
			options.findViewById(social).performClick();
			Intent link = next(options);
			assertEquals(Intent.ACTION_VIEW, link.getAction());
			assertTrue(link.getDataString().startsWith("http"));
		}
		options.findViewById(R.id.layout_row_rate).performClick();
		// The first tap starts a view intent for the market: URI of the app's package.
		assertView("market://details?id=com.mivabex.mudsheet", next(options));

		// A device with a browser but no store app: the rate row falls back to the store's web page.
		shadowOf(app).checkActivities(true);
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		ShadowPackageManager packages = shadowOf(app.getPackageManager());
		packages.addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		packages.addIntentFilterForActivity(browser, web);
		options.findViewById(R.id.layout_row_rate).performClick();
		Intent page = next(options);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// Any https host is accepted, as long as the address ends in the details query for this
		// package.
		assertTrue(page.getDataString(), page.getDataString().matches("https://.*details\\?id=com\\.mivabex\\.mudsheet"));
	}

	@Test
	public void aboutAndDisclaimerShowTheirBundledPagesAsStyledText() {
		String about = ((TextView) Robolectric.buildActivity(AboutActivity.class).setup().get()
				.findViewById(R.id.txtAboutInfo)).getText().toString();
		assertTrue(about, about.contains("Inputs and results can be shown in either US oilfield units or metric units."));
		// No '<' in the shown text means the HTML markup was rendered into styled text, not shown
		// as source.
		assertFalse(about, about.contains("<"));
		String disclaimer = ((TextView) Robolectric.buildActivity(DisclaimerActivity.class).setup().get()
				.findViewById(R.id.txtDisclaimerInfo)).getText().toString();
		assertTrue(disclaimer, disclaimer.contains("This app is provided \"as is\", without warranty of any kind."));
		assertFalse(disclaimer, disclaimer.contains("<"));
	}

	@Test
	public void productsListEveryProductRowAndOpenTheirLinks() {
		ProductActivity products = Robolectric.buildActivity(ProductActivity.class).setup().get();
		ListView list = products.findViewById(R.id.MenuListView);
		// Ordered by id to match the list's row order, which the loop walks position by position.
		Cursor c = query("SELECT name, description, mainlink, link FROM product ORDER BY id");
		assertTrue(c.getCount() > 0);
		assertEquals(c.getCount(), list.getAdapter().getCount());
		for (int i = 0; c.moveToNext(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(c.getString(0), ((TextView) row.findViewById(R.id.txtProductName)).getText().toString());
			assertEquals(c.getString(1), ((TextView) row.findViewById(R.id.txtDescription)).getText().toString());
			assertNotNull(((ImageView) row.findViewById(R.id.imgProduct)).getDrawable());
			// A row tap opens the mainlink column, while the link icon in the same row opens the
			// link column.
			list.performItemClick(row, i, i);
			assertView(c.getString(2), next(products));
			View link = row.findViewById(R.id.imgProductLink);
			assertEquals(View.VISIBLE, link.getVisibility());
			link.performClick();
			assertView(c.getString(3), next(products));
		}
		// The YouTube icon and the ad panel each start an https view intent.
		for (int other : new int[] { R.id.imgComYoutubeLink, R.id.layout_com_ad }) {
			products.findViewById(other).performClick();
			Intent link = next(products);
			assertEquals(Intent.ACTION_VIEW, link.getAction());
			assertTrue(link.getDataString().startsWith("https://"));
		}
	}

	@Test
	public void aTapInTheFunctionListHidesTheFunctionFromTheMenu() {
		FunctionsDisplayActivity display = Robolectric.buildActivity(FunctionsDisplayActivity.class).setup().get();
		ListView list = display.findViewById(R.id.FunctionsListView);
		int functions = query("SELECT F_ID FROM functions").getCount();
		assertEquals(functions, list.getAdapter().getCount());
		for (int i = 0; i < functions; i++) {
			ImageView check = list.getAdapter().getView(i, null, list).findViewById(R.id.imgChecked);
			// With a fresh database every function row starts checked.
			assertEquals(R.drawable.checked, shadowOf(check.getDrawable()).getCreatedFromResId());
		}
		String before = new DatabaseHelper(app).getConfig("FunctionList");

		// Position 4 holds function id 5.
		View triplex = list.getAdapter().getView(4, null, list); // id 5
		assertEquals("Triplex Pump Output", ((TextView) triplex.findViewById(R.id.txtItemFunctionName)).getText());
		list.performItemClick(triplex, 4, 4);
		ImageView check = list.getAdapter().getView(4, null, list).findViewById(R.id.imgChecked);
		assertEquals(R.drawable.uncheck, shadowOf(check.getDrawable()).getCreatedFromResId());
		// The saved list loses ",5,", so "…,4,5,6,…" becomes "…,4,6,…". This works because 5 is
		// neither first nor last.
		assertEquals(before.replace(",5,", ","), new DatabaseHelper(app).getConfig("FunctionList"));

		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		ListView rows = menu.findViewById(R.id.MenuListView);
		// A menu built afterwards reads the new list and shows one row fewer, none of them id 5.
		assertEquals(functions - 1, rows.getAdapter().getCount());
		for (int i = 0; i < rows.getAdapter().getCount(); i++)
			assertTrue(((ListItemFunciton) rows.getAdapter().getItem(i)).Id != 5);

		// Unchecking every row leaves an empty list: the list reopens all unchecked, the menu empty.
		for (int i = 0; i < functions; i++)
			if (i != 4)
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		// Once every other row is unchecked, the saved list is the empty string.
		assertEquals("", new DatabaseHelper(app).getConfig("FunctionList"));
		// A rebuilt display list reads the empty config and shows every function unchecked.
		display = Robolectric.buildActivity(FunctionsDisplayActivity.class).setup().get();
		list = display.findViewById(R.id.FunctionsListView);
		for (int i = 0; i < functions; i++) {
			ImageView unchecked = list.getAdapter().getView(i, null, list).findViewById(R.id.imgChecked);
			assertEquals(R.drawable.uncheck, shadowOf(unchecked.getDrawable()).getCreatedFromResId());
		}
		rows = Robolectric.buildActivity(MenuActivity.class).setup().get().findViewById(R.id.MenuListView);
		// With the empty config the menu shows no rows at all.
		assertEquals(0, rows.getAdapter().getCount());
	}
}
