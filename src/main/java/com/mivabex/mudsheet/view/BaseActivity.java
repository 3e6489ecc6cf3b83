/*
 * Base for the app's screens. On creation it removes the title bar, records whether the device is
 * in landscape, and lets content draw behind the system bars while padding the content frame by
 * the system bar insets. It also supplies a click listener that shows the full text of a TextView
 * that is too wide to fit, and a Toast method that shows a message in a custom dialog rather than
 * a platform toast. Subclasses in this package call super.onCreate before setContentView, which
 * the title-bar request needs.
 */
package com.mivabex.mudsheet.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.view.WindowInsetsCompat;

import com.mivabex.mudsheet.R;

public class BaseActivity extends Activity{

	private ProgressDialog mProgressDialog = null;
	/**
	 * Set once in onCreate from the current configuration; it stays false for portrait or any
	 * other orientation.
	 */
	protected Boolean mLandscape = false;
	
	/**
	 * Shared listener for TextViews: pops up the full text only when it is wider than the view's
	 * inner width. For example, text measuring 300px in a 280px area after padding pops up, while
	 * 250px does not.
	 */
	public View.OnClickListener OnTextClickTip = new View.OnClickListener()  {       
        public void onClick(View v) {

        	// Assumes the clicked view is a TextView; attaching this listener to another kind of
        	// view would throw ClassCastException.
        	TextView _txt = (TextView)v;

        	int _textViewWidth = _txt.getWidth() - _txt.getPaddingLeft() - _txt.getPaddingRight();

        	// measureText measures the whole string as a single line, so wrapped text counts as
        	// overflowing when its total length exceeds the width.
        	float _textWidth = _txt.getPaint().measureText(_txt.getText().toString());

        	if (_textWidth > _textViewWidth){
        		Toast(_txt.getText().toString());
        	}
        } 
    };
	
	
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);

	  // This must run before any content is set; requesting a window feature after setContentView
	  // throws.
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
	  if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){      
		  mLandscape = true;
	  } 
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			// Implement this feature without deprecation
			getWindow().setDecorFitsSystemWindows(false);
		} else {
			// Use a deprecated API

			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			);
		}
		// The content frame exists before setContentView, so the listener set here applies to
		// whatever layout the subclass sets later.
		View mainContainer = this.findViewById(android.R.id.content);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
			// Pad the content by the system window insets on android 4.4W and above.
			mainContainer.setOnApplyWindowInsetsListener((view, insets) -> {
				int statusBarHeight = 0;
				int navRight = 0;
				int navLeft = 0;
				int navButton = 0;
				// On Q and above the values are read through WindowInsetsCompat; otherwise they
				// come straight from the platform WindowInsets.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
					WindowInsetsCompat windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets);
					statusBarHeight = windowInsetsCompat.getSystemWindowInsetTop();
					navLeft = windowInsetsCompat.getSystemWindowInsetLeft();
					navRight = windowInsetsCompat.getSystemWindowInsetRight();
					navButton = windowInsetsCompat.getSystemWindowInsetBottom();
				} else {
					statusBarHeight = insets.getSystemWindowInsetTop();
					navLeft = insets.getSystemWindowInsetLeft();
					navRight = insets.getSystemWindowInsetRight();
					navButton = insets.getSystemWindowInsetBottom();
				}

				// Replaces any padding the layout gave the content frame with the inset sizes. For
				// example, a 24px status bar and a 48px navigation bar give top 24 and bottom 48.
				view.setPadding(
						navLeft,
						statusBarHeight,
						navRight,
						navButton
				);
				// Consuming the insets stops them from being passed down to child views, so only
				// the content frame is padded.
				return insets.consumeSystemWindowInsets();
			});
		}


	 }     

	/**
	 * Despite its name, this builds a Dialog with the NoTitleDialog style and the dialog_message
	 * layout. Each call creates and shows a new dialog, and nothing here dismisses it.
	 */
	public void Toast(String messageText) {
		
	  // Prepare custom dialog
	  Dialog _dialog = new Dialog(this, R.style.NoTitleDialog);
	  LayoutInflater _inflater = LayoutInflater.from(this);  
	  View _dialogView = _inflater.inflate(R.layout.dialog_message,null);
	  _dialog.setContentView(_dialogView);	
	  _dialog.setTitle("Calculate ID");
	  TextView txtMessage = (TextView) _dialogView.findViewById(R.id.txtMessage);    
	  txtMessage.setText(messageText);	
	  _dialog.show();    
	
	 }
	 
	@Override
	protected void onResume() {
		super.onResume();
	}
	 
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu display.
		return true;
	}
}
