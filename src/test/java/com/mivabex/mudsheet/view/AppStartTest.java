/*
 * Drives the real launch path under Robolectric: the splash activity is built and set up, the
 * intent it queued is replayed to build the menu activity, and the menu's adapter is read row by
 * row before its window is drawn offscreen with native graphics.
 */
package com.mivabex.mudsheet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivabex.mudsheet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app from its launcher screen through to the menu, prints the menu's rows and writes
 * a picture of the menu to target/menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	@Test
	public void launcherOpensTheMenuWithEveryFunction() throws Exception {
		// setup() runs onCreate through onResume, so the database copy and unit loading of
		// SplashActivity happen here.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Robolectric records started activities instead of launching them; this takes the intent
		// the splash queued.
		Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
		ListView list = menu.findViewById(R.id.MenuListView);
		int rows = list.getAdapter().getCount();
		assertEquals(22, rows);
		for (int i = 0; i < rows; i++) {
			View row = list.getAdapter().getView(i, null, list);
			System.out.println((i + 1) + ". " + ((TextView) row.findViewById(R.id.txtItemGrouptName)).getText());
		}

		View screen = menu.getWindow().getDecorView();
		// Nothing has laid out the window yet, so it is measured and laid out by hand at 480 by
		// 800 pixels before drawing.
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new android.graphics.Canvas(bitmap));
		// The target directory must already exist, or the stream constructor throws.
		try (FileOutputStream out = new FileOutputStream(new File("target", "menu.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
