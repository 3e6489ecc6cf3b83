/*
 * Edits the user's description for one function. onCreate loads the function whose id comes from
 * the intent extra "id" and shows its name, the user's text and an illustration from assets. A
 * TextWatcher marks the text as changed and enables Save. save writes the text through
 * DatabaseHelper.SaveFunctionInfo and disables Save again. Leaving by the back key or the left
 * button asks whether to save when there are unsaved edits. The default button puts the stock
 * illustration text back into the edit box, which also counts as an edit.
 */
package com.mivabex.mudsheet.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivabex.mudsheet.Ad;
import com.mivabex.mudsheet.Function;
import com.mivabex.mudsheet.R;
import com.mivabex.mudsheet.db.DatabaseHelper;

import java.io.InputStream;

public class DescriptionActivity extends BaseActivity {
	
	private Ad mAd = null;	
	Function mFunction = null;
	private ImageButton mBtnSave = null;
	/**
	 * Tracks unsaved edits: set by the TextWatcher, and cleared after setup and after each save.
	 */
	private Boolean mIsTextChanged = false;
		
    private View.OnClickListener  OnLeftClick = new View.OnClickListener(){
    	@Override
    	public void onClick(View v) {
    		onBack();	    	
    	}
    };
   
    private View.OnClickListener  OnRightClick = new View.OnClickListener(){
    	@Override
    	public void onClick(View v) {
    		// Ignores taps when the function has not loaded or nothing has changed since the last
    		// save.
    		if (mFunction == null)
    			return;    		

    		if (mBtnSave.isEnabled()==false)
    			return;
    		
    		save();   		
    	}
    };

    private View.OnClickListener  OnDefaultClick = new View.OnClickListener(){
    	@Override
    	public void onClick(View v) {
    		// Setting the text fires the TextWatcher, so restoring the default also marks the text
    		// changed and enables Save.
    		EditText _txtDescriptionText = (EditText) findViewById(R.id.txtDescriptionText);
    		_txtDescriptionText.setText(mFunction.mFunctionInfo.F_IllustrationText);    		   		
    	}
    };
    
        
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.activity_description);
		
		mFunction = new Function();
		// Falls back to id 1 when the intent carries no "id" extra.
		int _functionID = this.getIntent().getIntExtra("id", 1);
		// On a failed load it shows the error dialog and returns before any button is wired. The
		// back key still works, and onBack just finishes because nothing is marked changed.
		if (mFunction.Load(this, _functionID)==false){
			Toast("Load function infomation error!");
			return;
		}
		
		ImageButton _btnLeft = (ImageButton)findViewById(R.id.btnLeft);
    	_btnLeft.setOnClickListener(OnLeftClick);
    	    	
    	mBtnSave = (ImageButton)findViewById(R.id.btnRight);    	
    	mBtnSave.setOnClickListener( OnRightClick);

    	ImageButton _btnDefault = (ImageButton)findViewById(R.id.btnDefault);    	
    	_btnDefault.setOnClickListener( OnDefaultClick);

    	
    	TextView _txtDescriptionFunctionName = (TextView) findViewById(R.id.txtDescriptionFunctionName);
    	_txtDescriptionFunctionName.setText(mFunction.mFunctionInfo.F_Function);
    	
    	EditText _txtDescriptionText = (EditText) findViewById(R.id.txtDescriptionText);
    	_txtDescriptionText.setText(mFunction.mFunctionInfo.F_IllustrationText_User);

    	// Doubles the edit box height when the user text is longer than 200 characters. For
    	// example, 250 characters gives 1.25 and doubles the height; exactly 200 gives 1.0 and
    	// keeps it.
    	float _dif = mFunction.mFunctionInfo.F_IllustrationText_User.length() / 200f;
    	if (_dif>1){
    		android.view.ViewGroup.LayoutParams _layout = _txtDescriptionText.getLayoutParams();
    		_layout.height *= 2;
    		_txtDescriptionText.setLayoutParams(_layout);    		
    	}
    	
    	// The watcher is added after the initial setText, so filling the box with the stored text
    	// does not count as an edit.
    	_txtDescriptionText.addTextChangedListener(new TextWatcher() {

            public void    afterTextChanged(Editable s) {
                mIsTextChanged = true;
                mBtnSave.setEnabled(true);
                mBtnSave.setClickable(true);
            }

            public void    beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void    onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    	    	
    	// Save starts disabled and becomes usable only after the first edit.
    	mIsTextChanged = false;
        mBtnSave.setEnabled(false);
        mBtnSave.setClickable(false);       
        
    	ImageView _imgDescription = (ImageView) findViewById(R.id.imgDescription);
    	
        // An empty picture name, or any failure opening or decoding the asset, hides the image.
        // INVISIBLE still keeps its layout space. The try-with-resources closes the stream.
        if (mFunction.mFunctionInfo.F_IllustrationPic.length()>0){
        	try (InputStream _ims = getAssets().open(mFunction.mFunctionInfo.F_IllustrationPic)) {
 	       	    Drawable _d = Drawable.createFromStream(_ims, null);
 	       	    _imgDescription.setImageDrawable(_d);
 	   	  	} 
         	catch(Exception ex) {
         		_imgDescription.setVisibility(View.INVISIBLE);
 	    	}
        	}
        	else{
        		_imgDescription.setVisibility(View.INVISIBLE);
        	}       
	}	
	
	@Override
	public void onBackPressed(){
		onBack();
	}
	
	/**
	 * Shared by the left button and the back key. With unsaved edits it asks first: Save stores
	 * the text and finishes, and Cancel discards the edits and finishes.
	 */
	private void onBack(){
		if (mIsTextChanged){									
			new AlertDialog.Builder(this)
					.setTitle("Warning ").setMessage("The description has been changed, do you want save?").
					setPositiveButton("Save",new DialogInterface.OnClickListener(){
		            public void onClick(DialogInterface dialog, int which) {                        		
		            	// save catches its own exceptions, so finish runs even if the database
		            	// write fails.
		            	save();
		            	finish();
		            }
		        }).setNegativeButton("Cancel",new DialogInterface.OnClickListener(){
		            public void onClick(DialogInterface dialog, int which) {
		            	finish();
		            }		            
		        }).show();
		}
		else{
			finish();
		}
	}
	
	/**
	 * Reads the current text from the edit box and stores it under the function's F_ID. The
	 * changed flag and the button are reset only after the write and the message succeed, so an
	 * exception leaves them unchanged.
	 */
	private void save(){
		try {
		DatabaseHelper _db = new DatabaseHelper(this);
		EditText _txtDescriptionText = (EditText) findViewById(R.id.txtDescriptionText);
		_db.SaveFunctionInfo(mFunction.mFunctionInfo.F_ID, _txtDescriptionText.getEditableText().toString());
		Toast("Save successfully.");
		mIsTextChanged = false;
        mBtnSave.setEnabled(false);
        mBtnSave.setClickable(false);
		}
		catch(Exception ex){			
		}   		
	}
}
