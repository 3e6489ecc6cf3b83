/*
 * Options menu screen. Each row either starts another screen or opens an outside web or store page
 * through an ACTION_VIEW intent. It also shows a label for the current unit system from
 * Settings.UnitSetting, and redraws that label when the unit setup screen returns.
 */
package com.mivabex.mudsheet.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivabex.Settings;
import com.mivabex.mudsheet.Ad;
import com.mivabex.mudsheet.R;

public class OptionActivity extends BaseActivity {
	private Ad mAd = null;
	private Dialog mDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_option);
		
		ImageButton imgBtn = (ImageButton)findViewById(R.id.btnLeft);
		imgBtn.setOnClickListener(OnLeftClick);
				
		findViewById(R.id.panelOptionUnitSetup).setOnClickListener(OnUnitSetup);
		

		findViewById(R.id.panelOptionDisclaimer).setOnClickListener(OnDisclaimer);
		findViewById(R.id.panelOptionAbout).setOnClickListener(OnAbout);
		findViewById(R.id.panelOptionProduct).setOnClickListener(OnProduct);
		
		findViewById(R.id.layout_row_functions).setOnClickListener(OnPFunctionsDisplay);
		
		
		TextView textView = (TextView)findViewById(R.id.txtUnitCurrent);
		// UnitSetting 1 shows "US Oil Field", and any other value shows "Metric".
		if(Settings.UnitSetting == 1)
			textView.setText("US Oil Field");
		else
			textView.setText("Metric");
		
	
			
		LinearLayout rateBtn = (LinearLayout) findViewById(R.id.layout_row_rate);
		rateBtn.setOnClickListener(OnRateClick);
		
		
		ImageView imgTwitter = (ImageView) findViewById(R.id.img_twtter);
		imgTwitter.setOnClickListener(OnFollowTwitterClick);
		
		ImageView imgFacebook = (ImageView) findViewById(R.id.img_facebook);
		imgFacebook.setOnClickListener(OnFollowFacebookClick);
		
		ImageView imgLinkedin = (ImageView) findViewById(R.id.img_linkedin);
		imgLinkedin.setOnClickListener(OnLinkedinClick);
	}

	/**
	 * Runs for any returning request, whatever requestCode or resultCode is. It only re-reads
	 * Settings.UnitSetting, which the unit setup screen may have changed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		TextView textView = (TextView)findViewById(R.id.txtUnitCurrent);
		if(Settings.UnitSetting == 1)
			textView.setText("US Oil Field");
		else
			textView.setText("Metric");			
		
    }
	
	private OnClickListener OnLeftClick = new OnClickListener()  {
		public void onClick(View view) {
			finish();
		}
	};
	
	private OnClickListener OnDisclaimer = new OnClickListener()  {
		public void onClick(View view) {
			Intent newActivity = new Intent(OptionActivity.this, DisclaimerActivity.class);

			startActivity(newActivity);
		}
	};
	
	private OnClickListener OnAbout = new OnClickListener()  {
		public void onClick(View view) {
			Intent newActivity = new Intent(OptionActivity.this, AboutActivity.class);

			startActivity(newActivity);
		}
	};
	
	private OnClickListener OnProduct = new OnClickListener()  {
		public void onClick(View view) {
			Intent newActivity = new Intent(OptionActivity.this, ProductActivity.class); 

			startActivity(newActivity);
		}
	};
		
	private OnClickListener OnUnitSetup = new OnClickListener()  {
		public void onClick(View view) {
			Intent newActivity = new Intent(OptionActivity.this, SettingUnitActivity.class);

			// Started for a result with request code 0 so onActivityResult refreshes the unit
			// label when the user comes back.
			startActivityForResult(newActivity, 0);
		}
	};
	
	
	private OnClickListener OnLinkedinClick = new OnClickListener()  {
		public void onClick(View view) {
			// Opens a social network page in whatever app handles the link. If none can, the
			// exception is swallowed and nothing happens.
			try {
				Uri uri = Uri.parse("https://www.linkedin.com/company/examplecorp/");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} catch (Exception ex) {
				
			}
		}
	};
	
	/**
	 * Same pattern as the other social link: open the profile link, and ignore failure.
	 */
	private OnClickListener OnFollowTwitterClick = new OnClickListener()  {
		public void onClick(View view) {
			try {
				Uri uri = Uri.parse("http://x.com/ExampleCorp");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} catch (Exception ex) {
				
			}
		}
	};
	
	/**
	 * Same pattern for the third social profile link.
	 */
	private OnClickListener OnFollowFacebookClick = new OnClickListener()  {
		public void onClick(View view) {
			try {
				Uri uri = Uri.parse("https://www.facebook.com/pages/Example-Corp/000000000000000");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} catch (Exception ex) {		
			}
		}
	};
	
	
	private OnClickListener OnRateClick = new OnClickListener()  {
		public void onClick(View view) {
			String packageName = getPackageName();
			
			// Builds a market: scheme link to this app's own store listing, using its package
			// name.
			Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
			
			try {
				startActivity(rateIntent);
			} catch (ActivityNotFoundException anfe) {
				// With no app for market: links, falls back to the store's web page in a browser.
				// This second start is not inside a try.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
			} 
		}
	};
	
	/**
	 * Opens the screen for choosing which functions are displayed.
	 */
	private OnClickListener OnPFunctionsDisplay = new OnClickListener()  {
		public void onClick(View view) {
			
			Intent newActivity = new Intent(OptionActivity.this, FunctionsDisplayActivity.class); 
			startActivity(newActivity);
		}
	};
}
