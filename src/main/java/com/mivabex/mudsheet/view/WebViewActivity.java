package com.mivabex.mudsheet.view;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mivabex.mudsheet.R;

public class WebViewActivity extends BaseActivity {
    private View.OnClickListener OnLeftClick = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			finish();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String strName = getIntent().getStringExtra("name");
		
		// The "name" extra must be present. "Brine Density" is locked to landscape before the
		// layout is set.
		if (strName.equals("Brine Density")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		setContentView(R.layout.activity_webview);
		
		TextView lblTitle = (TextView) findViewById(R.id.txtTitle);
		lblTitle.setText(strName);
				
		// Left button
		ImageButton btnLeft = (ImageButton) findViewById(R.id.btnLeft);
		btnLeft.setOnClickListener(OnLeftClick);
	
		try {
			WebView wv;
		    wv = (WebView) findViewById(R.id.web_view);
		    WebSettings settings = wv.getSettings();
		    settings.setLoadWithOverviewMode(true);
		    settings.setDefaultTextEncodingName("utf-8");
			settings.setSupportZoom(false);
			settings.setBuiltInZoomControls(false);
			settings.setDisplayZoomControls(true);

	        if (strName.equals("Temperature")) {
				// Only the "Temperature" page gets a wide viewport; every other page keeps the
				// WebView default.
				settings.setUseWideViewPort(true);
	        }

		    // The name goes into the path as is: "Temperature" loads html/Temperature.html. Any
		    // exception during this setup is caught and ignored.
		    wv.loadUrl("file:///android_asset/html/" + strName + ".html");
		    
		} catch (Exception e) {
		}
	}
}
