/*
 * Shows the about screen: the bundled HTML asset about.htm is read as text, rendered through
 * Html.fromHtml into a TextView, and the left header button closes the screen. Any failure while
 * opening, reading or rendering the asset is swallowed, so the text view keeps whatever the layout
 * gives it.
 */
package com.mivabex.mudsheet.view;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mivabex.mudsheet.Ad;
import com.mivabex.mudsheet.R;
import com.mivabex.mudsheet.Utils;

import java.io.InputStream;

public class AboutActivity extends BaseActivity {
	
	private Ad mAd = null;
	private View.OnClickListener  OnLeftClick = new View.OnClickListener(){
    	@Override
    	public void onClick(View v) {    	    	
    		finish();
    	}
    };
			
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.activity_about);

		ImageButton _btnLeft = (ImageButton)findViewById(R.id.btnLeft);
    	_btnLeft.setOnClickListener( OnLeftClick);
		    	    	  	    	    	
	    InputStream is;
    	try{    		  
			 is = this.getAssets().open("about.htm");
    		 String _xml = Utils.loadTextFile(is);  
         	 TextView _txtAboutInfo = (TextView)findViewById(R.id.txtAboutInfo);		     	 
         	 // Html.fromHtml turns the markup into styled text, so tags in the asset appear as
         	 // formatting rather than as raw text.
         	 _txtAboutInfo.setText(Html.fromHtml(_xml));        	 
   	  		}
    	catch(Exception ex){
    	}
	}	
}
