/*
 * Shows the disclaimer screen: the bundled HTML asset disclaimer.htm is read as text, rendered
 * into a TextView through Html.fromHtml, and the left header button closes the screen. Any failure
 * while opening, reading or rendering the asset is swallowed, leaving the text view as the layout
 * defines it.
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

public class DisclaimerActivity extends BaseActivity {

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
	
		setContentView(R.layout.activity_disclaimer);
		
		ImageButton _btnLeft = (ImageButton)findViewById(R.id.btnLeft);
    	_btnLeft.setOnClickListener( OnLeftClick);
    	    	    	  	    	    	
    	try{    		  
	     	 InputStream is = this.getAssets().open("disclaimer.htm");
    		 String _xml = Utils.loadTextFile(is);  
         	 TextView _txtDisclaimerInfo = (TextView)findViewById(R.id.txtDisclaimerInfo);		     	 
         	 // fromHtml shows tags in the asset as formatting instead of literal markup.
         	 _txtDisclaimerInfo.setText(Html.fromHtml(_xml));        	 
   	  		}
    	catch(Exception ex){
    	}
	}	
}
