/*
 * Inflates fragment_webview without attaching it to the container, which the fragment manager
 * attaches, then loads an HTML file from the app's assets folder into its WebView.
 */
package com.mivabex.mudsheet.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.mivabex.mudsheet.R;

/**
 * Page 1 of the unit conversion screen: the bundled table of unit conversion factors.
 */
public class WebviewFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_webview, container, false);

		WebView wv = (WebView) view.findViewById(R.id.web_view);
		// Page text with no declared charset is read as UTF-8.
		wv.getSettings().setDefaultTextEncodingName("utf-8");
		wv.loadUrl("file:///android_asset/unit_factors.html");

		return view;
	}
}
