/*
 * Shows one calculation as two lists: editable inputs and read-only results. Each input keeps a
 * standard-unit value in F_UserVal and a current-unit display copy in F_UserVal_input, both as
 * "value|count". onCreate loads the function and builds the display copies. The two TextWatchers
 * write edits back into the display copy. Calculate turns the display copies back into standard
 * values, runs the function, refreshes both lists and saves the inputs. Default rebuilds the
 * display copies from the reset values, and Clear only refreshes the lists.
 */
package com.mivabex.mudsheet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mivabex.mudsheet.Ad;
import com.mivabex.mudsheet.Function;
import com.mivabex.mudsheet.R;
import com.mivabex.mudsheet.Result;
import com.mivabex.mudsheet.Utils;
import com.mivabex.mudsheet.db.DatabaseHelper;
import com.mivabex.mudsheet.db.FunctionInfo;
import com.mivabex.mudsheet.db.InputInfo;
import com.mivabex.mudsheet.db.OutputInfo;
import com.mivabex.unit.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one function record, chosen by the "id" intent extra, with calculate, default, clear,
 * back and description buttons.
 */
public class NozzleAreaActivity extends BaseActivity {
	private Ad mAd = null;
	private Function mFunction = null;
	private FunctionInfo mFunctionInfo = null;
	
	// List 1
	private ListView mInputListView = null;
    /**
     * After loading, this field points at the same list object as mFunction.mInputInfos, so edits
     * from the adapter and listeners are the values Calculate reads.
     */
    private List<InputInfo> mInputListItems = new ArrayList<InputInfo>();
    private InputItemAdapter mInputItemAdapter = null;
    
    // List 2
 	private ListView mOutputListView = null;
	/**
	 * Likewise shares mFunction.mOutputInfos, so results written by Calculate show up on the next
	 * refresh of the output adapter.
	 */
	private List<OutputInfo> mOutputListItems = new ArrayList<OutputInfo>();
	private OutputItemAdapter mOutputItemAdapter = null;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_nozzle_area);
	
		// initialize function object
		mFunction = new Function();
		
		// get Function ID from extra
		int iID = getIntent().getIntExtra("id", 1);
		
		// On a failed load the rest of setup is skipped and the activity stays open with only its
		// layout set.
		if(mFunction.Load(this, iID) == false) {
			Toast("Load function infomation error!");
			return;
		}
		
		// get FunctionInfo object
		mFunctionInfo = mFunction.mFunctionInfo;
		
		// get input info list
		mInputListItems = mFunction.mInputInfos;
		
		// get output info list
		mOutputListItems = mFunction.mOutputInfos;
		
		
		
		// Initialize List 1
		mInputListView = (ListView) findViewById(R.id.InputListView);
        mInputItemAdapter = new InputItemAdapter(this);
		mInputListView.setAdapter(mInputItemAdapter);
		
		// Initialize List 2
		mOutputListView = (ListView) findViewById(R.id.OutputListView);
        mOutputItemAdapter = new OutputItemAdapter(this);
		mOutputListView.setAdapter(mOutputItemAdapter);
		
		// make sure the unit instance is initialized
		Unit.ins();
		
		// transform Value
		for(InputInfo input : mFunction.mInputInfos){
			// Null stored values are made empty so the length check and split below can't throw.
			if(input.F_UserVal == null)
				input.F_UserVal = "";
			
			// for display 
			input.F_UserVal_input = input.F_UserVal;
			
			
			// An empty stored value keeps an empty display copy, with no "|" added.
			if(input.F_UserVal.length() > 0) {
				
				// split drops trailing empty parts: "12|" gives ["12"] (count ""), "|3" gives ["",
				// "3"] (value ""), and "5" gives ["5"].
				String[] values = input.F_UserVal.split("\\|");
				
				String sValue = "";
				if(values.length > 0)
					sValue = values[0];
				
				String sCount = "";
				if(values.length > 1)
					sCount = values[1];
				
				// Standard to current
				if(sValue.length() != 0) {
					// Converts the stored standard-unit number into the user's current unit and
					// re-attaches the count part unchanged.
					input.F_UserVal_input = Unit.ins().transformToCurrent(Utils.parseDouble(sValue), input.Unit).m_Str + "|" + sCount;
				} else {
					// An empty value part is kept empty and not converted, so "|3" stays "|3".
					input.F_UserVal_input = sValue + "|" + sCount;
				}
			}
        }
		
		// set title
		TextView text = (TextView)findViewById(R.id.txtTitle);
		text.setText(mFunctionInfo.F_Function);
		
		ImageButton imgBtn = (ImageButton)findViewById(R.id.btnCalculate);
		imgBtn.setOnClickListener(OnClickCalculate);

		imgBtn = (ImageButton)findViewById(R.id.btnDefault);
		imgBtn.setOnClickListener(OnClickDefault);
		
		imgBtn = (ImageButton) findViewById(R.id.btnClear);
		imgBtn.setOnClickListener(OnClickClear);
		
		imgBtn = (ImageButton) findViewById(R.id.btnLeft);
		imgBtn.setOnClickListener(OnLeftClick);
		
		imgBtn = (ImageButton) findViewById(R.id.btnRight);
		imgBtn.setOnClickListener(OnRightClick);
		
		// In landscape the shared scroll view is moved back to the top after the lists are filled.
		if(mLandscape == true) {
			// scroll contents to the top
			ScrollView scrollView = (ScrollView) findViewById(R.id.panelMailScrollView);
			scrollView.smoothScrollTo(0, 0);
		}
		
	}
	
	public class InputItemAdapter extends BaseAdapter {
		   private LayoutInflater mInflater;
		  
		   public InputItemAdapter(Context context) {
		      mInflater = LayoutInflater.from(context);
		   }
		  
		   public int getCount() {
		       return mInputListItems.size();
		   }
		   
		   public Object getItem(int position) {
		      return mInputListItems.get(position);
		   }
		      
		   public long getItemId(int position) {
		      return position;
		   }
		      
		   /**
		    * Inflates a new row on each call and ignores convertView. It fills the value and count
		    * fields from the display copy and attaches watchers tied to this row's position.
		    */
		   public View getView(int position, View convertView, ViewGroup parent) {
		      InputInfo info = mInputListItems.get(position);
		      
		      // item is normal item
		      convertView = mInflater.inflate(R.layout.item_param_nozzle_area, null);
			   
			  TextView title = (TextView) convertView.findViewById(R.id.textTitle);
			  title.setText(info.F_Description);
			  title.setOnClickListener(OnTextClickTip);
			   
			  EditText editValue = (EditText) convertView.findViewById(R.id.editValue);
			  EditText editCount = (EditText) convertView.findViewById(R.id.editCount);
			  
			  // Split Display value
			  String[] values = info.F_UserVal_input.split("\\|");
			  
			  String sValue = "";
			  if(values.length > 0)
				  sValue = values[0];
			  
			  String sCount = "";
			  // The count box shows the second part only when it parses as a number, so a
			  // non-numeric count shows as empty.
			  if(values.length > 1 && Utils.isNumber(values[1]))
				  sCount = values[1];
			  
			  editValue.setText(sValue);
			  editCount.setText(sCount);

			  TextView unit = (TextView) convertView.findViewById(R.id.textUnit);
			  // Shows the detail name of the user's current unit, matching the converted value in
			  // the value box.
			  unit.setText(info.Unit.CurrentUnit.m_strDetailName);
			  unit.setOnClickListener(OnTextClickTip);
			   
			  // Each watcher writes back into mInputListItems at the given position, so the list
			  // must not be reordered while rows are shown.
			  editValue.addTextChangedListener(new TextChangeListener(position));
			   
			  editCount.addTextChangedListener(new CountChangeListener(position));
		      return convertView;
		   }
	}
		
	
	public class OutputItemAdapter extends BaseAdapter {
		   private LayoutInflater mInflater;
		  
		   public OutputItemAdapter(Context context) {
		      mInflater = LayoutInflater.from(context);
		   }
		  
		   public int getCount() {
		       return mOutputListItems.size();
		   }
		   
		   public Object getItem(int position) {
		      return mOutputListItems.get(position);
		   }
		      
		   public long getItemId(int position) {
		      return position;
		   }
		      
		   /**
		    * Builds a new row each time. Numeric results that have a unit are converted from
		    * standard to current units, and any other text is shown as stored.
		    */
		   public View getView(int position, View convertView, ViewGroup parent) {
		      OutputInfo info = mOutputListItems.get(position);
		      
		      String strText = "";
		      
		      if(info.F_UserVal == null || info.F_UserVal.length() == 0) {
		    	  strText = "";
		      }
		      else {
		    	  // Standard to current
			 	  if(Utils.isNumber(info.F_UserVal) && info.Unit !=  null) {
			 		 strText = Unit.ins().transformToCurrent(Utils.parseDouble(info.F_UserVal), info.Unit).m_Str;
			 	  }
			 	  else {
			 		 strText = info.F_UserVal;
			 	  }
		      }
			  convertView = mInflater.inflate(R.layout.item_param_nozzle_area_out, null);
			   
			  TextView title = (TextView) convertView.findViewById(R.id.textTitle);
			  title.setText(info.F_Description);
			   
			  TextView value = (TextView) convertView.findViewById(R.id.editValue);
			  value.setText(strText);
			  
			  TextView unit = (TextView) convertView.findViewById(R.id.textUnit);
			  // Outputs without a unit show "(-)" in the unit column.
			  unit.setText(info.Unit != null ? info.Unit.CurrentUnit.m_strDetailName : "(-)");
		      
		      return convertView;
		   }
	}
		
	/**
	 * Replaces only the value part of the row's display copy and keeps its count part.
	 */
	class TextChangeListener implements TextWatcher { 
		private int mPosition;
		
		TextChangeListener(int position)  {
			mPosition = position;
		}
		 
        public void afterTextChanged(Editable s) {
        	InputInfo info = mInputListItems.get(mPosition);
        
			String[] values = info.F_UserVal_input.split("\\|");
			
			String sCount = "";
			if(values.length > 1)
				sCount = values[1];
			
			// Example: display "2.5|4" and typed "3" give "3|4"; display "2.5" with no count gives
			// "3|".
			info.F_UserVal_input = s.toString() + "|" + sCount;
        }

        public void beforeTextChanged(CharSequence s, int start,
            int count, int after) {

        }
        
        public void onTextChanged(CharSequence s, int start,
                int before, int count) {
        } 
	} 

	/**
	 * Replaces only the count part of the row's display copy and keeps its value part.
	 */
	class CountChangeListener implements TextWatcher { 
		private int mPosition;
		
		CountChangeListener(int position)  {
			mPosition = position;
		}
		 
        public void afterTextChanged(Editable s) {
        	InputInfo info = mInputListItems.get(mPosition);
        
			String[] values = info.F_UserVal_input.split("\\|");
			
			String sValue = "";
			if(values.length > 0)
				sValue = values[0];
			
			String sCount = "";
			if(values.length > 1)
				sCount = values[1];
			
			// Example: display "2.5|4" and typed "7" give "2.5|7"; an empty field gives "2.5|".
			info.F_UserVal_input = sValue + "|" + s.toString();
        }

        public void beforeTextChanged(CharSequence s, int start,
            int count, int after) {

        }
        
        public void onTextChanged(CharSequence s, int start,
                int before, int count) {
        } 
     } 
		
	private OnClickListener OnLeftClick = new OnClickListener()  {
		public void onClick(View view) {
			finish();
		}
	};	
	
	/**
	 * Opens the description screen for the same function, passing its F_ID as "id".
	 */
	private OnClickListener OnRightClick = new OnClickListener()  {
		public void onClick(View view) {
			Intent newActivity = new Intent(NozzleAreaActivity.this, DescriptionActivity.class);

		    newActivity.putExtra("id", mFunctionInfo.F_ID);
			startActivity(newActivity);
		}
	};
	
	private OnClickListener OnClickCalculate = new OnClickListener()
	{
		public void onClick(View view) 
		{
			// hide keyboard
			try {
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception ex) {
					
			}
			
			Unit unit = Unit.ins();

			// transfrom all inputs to standard
			for(InputInfo input : mFunction.mInputInfos){
				
					// Reads what the user typed in current units, split into value and count as in
					// onCreate.
					String[] values = input.F_UserVal_input.split("\\|");
					
					String sValue = "";
					if(values.length > 0)
						sValue = values[0];
					
					String sCount = "";
					if(values.length > 1)
						sCount = values[1];
					

					// A non-numeric or empty value is stored as an empty value with the count
					// kept, for example "abc|2" becomes "|2", and no conversion is tried.
					if(Utils.isNumber(sValue) == false) {
						input.F_UserVal = "|" + sCount;
						continue;
					}
				
					// Rounds the typed value with the current unit's format first, so the stored
					// standard value and the redisplayed value come from the same rounded number.
					sValue = Utils.format(Utils.parseDouble(sValue), input.Unit.CurrentUnit.m_strFormat);
					
					// Stores the standard-unit number for Calculate, and writes the rounded
					// current-unit text back into the display copy.
					input.F_UserVal =  String.valueOf(unit.transformToStandard(Utils.parseDouble(sValue), input.Unit).m_decNum) + "|" + sCount;
					input.F_UserVal_input = sValue + "|" + sCount;
			}
			
			// calculate
			Result ret = mFunction.Calculate();
			
			// A null result does nothing. A failed status shows its message and leaves the lists
			// unchanged.
			if(ret != null) {
				
				// check return result
				if(ret.Status == true) {		
					
					// The refresh shows the rounded inputs and the new outputs before saving.
					mInputItemAdapter.notifyDataSetChanged();
					mOutputItemAdapter.notifyDataSetChanged();
					
					// Any failure while saving or scrolling is swallowed, so the results stay on
					// screen even if some inputs were not saved.
					try {
						// save user value into database
						DatabaseHelper helper = new DatabaseHelper(NozzleAreaActivity.this);
						for(InputInfo input : mInputListItems){
							// Saves the standard-unit string of each input by its F_ID, the same
							// form onCreate reads back through F_UserVal.
							helper.SaveInputInfo(input.F_ID, input.F_UserVal);
						}
						
						// scroll to bottom
		    			Utils.scrollToBottom((ScrollView)findViewById(R.id.panelMailScrollView), (TextView) findViewById(R.id.txtMainOutput));
					} catch (Exception ex) {
						
					}

					
				}
				else {
					Toast(ret.Msg);
				}
			}
		}
	};
	
	/**
	 * After mFunction.Default() resets the stored standard values, rebuilds each display copy the
	 * same way onCreate does.
	 */
	private OnClickListener OnClickDefault = new OnClickListener()
	{
		public void onClick(View view) 
		{
			// Reset all inputs to default value
			mFunction.Default();
			
			
			// Standard to unit setting
			Unit unit = Unit.ins();
			for(InputInfo input : mFunction.mInputInfos){

				input.F_UserVal_input = input.F_UserVal;
				
				// Assumes Default leaves F_UserVal non-null, since there is no null guard here as
				// in onCreate.
				if(input.F_UserVal.length() > 0) {
					
					String[] values = input.F_UserVal.split("\\|");
					
					String sValue = "";
					if(values.length > 0)
						sValue = values[0];
					
					String sCount = "";
					if(values.length > 1)
						sCount = values[1];
										
					// Standard to current
					if(sValue.length() != 0) {
						input.F_UserVal_input = unit.transformToCurrent(Utils.parseDouble(sValue), input.Unit).m_Str + "|" + sCount;
					} else {
						input.F_UserVal_input = sValue + "|" + sCount;
					}
				}
			}

			
			// display
			mInputItemAdapter.notifyDataSetChanged();		
			mOutputItemAdapter.notifyDataSetChanged();				
		}
	};	
	/**
	 * Resets inputs through mFunction.Clear and redraws both lists from whatever that leaves in
	 * the shared lists.
	 */
	private OnClickListener OnClickClear = new OnClickListener()
	{
		public void onClick(View view) 
		{
			// Clear all inputs
			mFunction.Clear();
			
			// display
			mInputItemAdapter.notifyDataSetChanged();		
			mOutputItemAdapter.notifyDataSetChanged();			
		}
	};	
}
