/*
 * Application subclass that stores a static reference to itself in onCreate so getInstance can
 * return it. Before onCreate runs, getInstance returns null. Apart from the superclass calls, the
 * lifecycle callbacks only write debug log lines.
 */
package com.mivabex.mudsheet;

import android.app.Application;
import android.util.Log;

public class MUDSheetApp extends Application {
    private static MUDSheetApp insMUDSheetApp = null;
    private final String TAG = "PatrolApplication";
    @Override
    public void onCreate() {
        super.onCreate();
		insMUDSheetApp = this;

        Log.d(TAG, "PatrolApplication.onCreate");
    }
    @Override
    public void onTerminate()
    {
        super.onTerminate();
        Log.d(TAG, "PatrolApplication.onCreate");
    }

	public static MUDSheetApp getInstance(){

		return  insMUDSheetApp;
	}
}
