/*
 * Shows one calculation loaded by the intent's "id" extra as two lists: editable inputs and
 * computed outputs. Both adapters read the Function's own InputInfo and OutputInfo lists. Each
 * input holds two strings: F_UserVal in standard units and F_UserVal_input in the current display
 * unit, as typed. Loading and Default convert the first into the second. Calculate converts back,
 * validates, runs Function.Calculate and saves every F_UserVal to the database. Text watchers and
 * spinner listeners write edits into F_UserVal_input by row position. A dialog derives an inside
 * diameter from OD, weight per length and material density for ID rows that sit one or two rows
 * below an OD row.
 */
package com.mivabex.mudsheet.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivabex.mudsheet.Ad;
import com.mivabex.mudsheet.DrDEMath;
import com.mivabex.mudsheet.Function;
import com.mivabex.mudsheet.R;
import com.mivabex.mudsheet.Result;
import com.mivabex.mudsheet.Utils;
import com.mivabex.mudsheet.db.DatabaseHelper;
import com.mivabex.mudsheet.db.FunctionInfo;
import com.mivabex.mudsheet.db.InputInfo;
import com.mivabex.mudsheet.db.OutputInfo;
import com.mivabex.unit.Unit;
import com.mivabex.unit.UnitValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends BaseActivity {
	private Ad mAd = null;
	private Function mFunction = null;
	private FunctionInfo mFunctionInfo = null;
	
	private ListView mInputListView = null;
	private List<InputInfo> mInputListItems = new ArrayList<InputInfo>();
	private InputItemAdapter mInputItemAdapter = null;	
	
	private ListView mOutputListView = null;
	private List<OutputInfo> mOutputListItems = new ArrayList<OutputInfo>();
	private OutputItemAdapter mOutputItemAdapter = null;	

	/**
	 * One entry per input row, added at the end of onCreate so getView can index it by position.
	 * Only drop-down rows use their entry, and getView replaces its view and spinner on every
	 * call.
	 */
	private List<HolderView> mInputItemView = new ArrayList<HolderView>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		mFunction = new Function();
		// Without an "id" extra, function 1 is loaded.
		int FunctionNo = getIntent().getIntExtra("id", 1);
		// If loading fails, only a toast is shown and onCreate returns, so none of the views below
		// get adapters or listeners.
		if (!mFunction.Load(this, FunctionNo)) {
			Toast("Load function infomation error!");
			return;
		}
		
		mFunctionInfo = mFunction.mFunctionInfo;	
		// These are references, not copies, so every edit made through the adapters lands in the
		// same InputInfo objects that mFunction.Calculate reads.
		mInputListItems = mFunction.mInputInfos;
		mOutputListItems = mFunction.mOutputInfos;
		
		Unit unit = Unit.ins();
		for (InputInfo input : mFunction.mInputInfos) {
			// The display string starts as the stored value. Drop-down rows and non-numeric values
			// are shown exactly as stored.
			input.F_UserVal_input = input.F_UserVal;
			if (input.F_IsDropDown != 0 || !Utils.isNumber(input.F_UserVal))
                continue;
			
			// A numeric value with a unit is converted from standard units to the user's current
			// unit and shown with that unit's formatting. An empty value stays empty.
			if (input.Unit != null && input.F_UserVal.length() > 0) {
                input.F_UserVal_input = unit.transformToCurrent(Utils.parseDouble(input.F_UserVal), input.Unit).m_Str;
            } else {
                input.F_UserVal_input = input.F_UserVal;
            }
		}

		//填充输入数值列表
		mInputListView = (ListView) findViewById(R.id.InputListView);
		mInputItemAdapter = new InputItemAdapter(this); 
		mInputListView.setAdapter(mInputItemAdapter);
				
		//填充输出项列表
		mOutputListView = (ListView) findViewById(R.id.OutputListView);
		mOutputItemAdapter = new OutputItemAdapter(this); 
		mOutputListView.setAdapter(mOutputItemAdapter);
		
		TextView title = (TextView) findViewById(R.id.txtTitle);
		title.setText(mFunctionInfo.F_Function);
		
		//计算
		ImageButton btnCalculate = (ImageButton) findViewById(R.id.btnCalculate);
		btnCalculate.setOnClickListener(OnClickCalculate);
		
		//默认值
		ImageButton btnDefault = (ImageButton) findViewById(R.id.btnDefault);
		btnDefault.setOnClickListener(OnClickDefault);

		//清空
		ImageButton btnClear = (ImageButton) findViewById(R.id.btnClear);
		btnClear.setOnClickListener(OnClickClear);
		
		//返回按钮
		ImageButton btnLeft = (ImageButton) findViewById(R.id.btnLeft);
		btnLeft.setOnClickListener(OnLeftClick);

		//跳转到说明界面按钮
		ImageButton btnRight = (ImageButton) findViewById(R.id.btnRight);
		btnRight.setOnClickListener(OnRightClick);

		// This must run after mInputListItems is assigned, because its size sets how many holders
		// exist.
		for (int i = 0; i < mInputListItems.size(); i++) {
			HolderView hv = new HolderView();
			hv.view = null;
			mInputItemView.add(hv);
		}
	}
	
	private android.view.View.OnClickListener OnLeftClick = new View.OnClickListener() {
	    public void onClick(View v) {
	    	finish();
	    }
	};

	private android.view.View.OnClickListener OnRightClick = new View.OnClickListener() {
	    public void onClick(View v) {
	    	Intent intent = new Intent(MainActivity.this, DescriptionActivity.class);		
	    	intent.putExtra("id", mFunctionInfo.F_ID);
	    	startActivity(intent);
	    }
	};
	
	private android.view.View.OnClickListener OnCalculateIDClick = new View.OnClickListener() {
	    public void onClick(View v) {
    		// The tag holds the OD row and the ID row. A row between them holds the weight: the
    		// dialog reads it and OK writes it, with the OD and ID rows.
    		final int[] rows = (int[]) v.getTag();
    		final int row = rows[0];
    		final int idRow = rows[1];
    		
    		// The weight row exists only when the tag's rows are two apart. With tag {3,5} the
    		// weight comes from row 4. With tag {3,4} the weight field starts empty and OK leaves
    		// no weight row to write.
    		String pipeOD = mInputListItems.get(row).F_UserVal_input;
    		String pipeWeight = row + 1 < idRow ? mInputListItems.get(row + 1).F_UserVal_input : "";
    		Unit unit = Unit.ins();
    		
    		final Dialog dialog=new Dialog(MainActivity.this,R.style.NoTitleDialog);
    		LayoutInflater inflater = LayoutInflater.from(MainActivity.this);   
        	View ll_calculate_id = inflater.inflate(R.layout.dialog_calculate_id, null);
        	dialog.setContentView(ll_calculate_id);  

        	dialog.setTitle("Calculate ID");
        	
        	final EditText editOD = (EditText)ll_calculate_id.findViewById(R.id.editPipeOD);
        	editOD.setText(pipeOD);
        	final EditText editWeight = (EditText)ll_calculate_id.findViewById(R.id.editPipeWeight);
        	editWeight.setText(pipeWeight);
        	final EditText editDensity = (EditText)ll_calculate_id.findViewById(R.id.editPipeDensity);
        	final TextView editPipeID = (TextView)ll_calculate_id.findViewById(R.id.editPipeID);
        	editOD.setSelectAllOnFocus(true);
        	editWeight.setSelectAllOnFocus(true);
        	editDensity.setSelectAllOnFocus(true);
        	
    		TextView txtUnitPipeOD = (TextView) ll_calculate_id.findViewById(R.id.txtPipeODUnit);
    		txtUnitPipeOD.setText(unit.Diameter().CurrentUnit.m_strDetailName);

    		TextView txtUnitPipeWeight = (TextView) ll_calculate_id.findViewById(R.id.txtPipeWeightUnit);
    		txtUnitPipeWeight.setText(unit.LineDensity().CurrentUnit.m_strDetailName);

    		TextView txtUnitPipeDensity = (TextView) ll_calculate_id.findViewById(R.id.txtPipeDensityUnit);
    		txtUnitPipeDensity.setText(unit.Density().CurrentUnit.m_strDetailName);
    		
    		TextView txtUnitPipeID = (TextView) ll_calculate_id.findViewById(R.id.txtPipeIDUnit);
    		txtUnitPipeID.setText(unit.Diameter().CurrentUnit.m_strDetailName);
    		
        	dialog.show();
        	
        	ImageButton btnCancel = (ImageButton)ll_calculate_id.findViewById(R.id.btnCancel);
        	btnCancel.setOnClickListener(new View.OnClickListener() {  
                    public void onClick(View v) {  
                            dialog.dismiss();  
                    }  
            }); 
        	
        	ImageButton btnOK = (ImageButton)ll_calculate_id.findViewById(R.id.btnOK);
        	btnOK.setOnClickListener(new View.OnClickListener() {  
                    public void onClick(View v) {  
                    	// The rows are overwritten with the dialog's text as is. Conversion happens
                    	// on the next Calculate.
                    	mInputListItems.get(row).F_UserVal_input = editOD.getText().toString();
                    	if (row + 1 < idRow)
                    		mInputListItems.get(row + 1).F_UserVal_input = editWeight.getText().toString();
                    	// Whatever text the ID field holds is copied, so OK pressed without a
                    	// successful Calculate in the dialog writes that text as is.
                    	mInputListItems.get(idRow).F_UserVal_input = editPipeID.getText().toString();
                    	// Both lists are rebuilt so the new OD, weight and ID strings appear in
                    	// their rows.
                    	mInputItemAdapter.notifyDataSetChanged();
                		mOutputItemAdapter.notifyDataSetChanged();
                		dialog.dismiss();  
                    }  
            }); 
        	
        	
    		Button btnDefault = (Button) ll_calculate_id.findViewById(R.id.btnPipeDensityDefault);
    		btnDefault.setOnClickListener(new View.OnClickListener() {
    		    public void onClick(View v) {
    		    	Unit unit = Unit.ins();
    		    	
    		    	// The default density of 490 is given in standard density units and converted
    		    	// to the current unit before it is shown.
    		    	UnitValue uv = unit.transformToCurrent(490, unit.Density());
    		    	editDensity.setText(uv.m_Str);
    		    }
    		});
    		
    		ImageButton btnCalculate = (ImageButton) ll_calculate_id.findViewById(R.id.btnCalculate);
    		btnCalculate.setOnClickListener(new View.OnClickListener() {
    			
    		    public void onClick(View v) {
    				// Hides the soft keyboard. If nothing in the dialog has focus, getCurrentFocus
    				// returns null and the catch swallows the resulting exception.
    				try {
    				    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    				    imm.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    				}catch(Exception e) {}
    				
    		    	String pipeOD = editOD.getEditableText().toString();
    		    	// The fields are checked in the order OD, weight, density. The first invalid
    		    	// one gets focus and the later ones are not checked.
    		    	if (pipeOD.length() == 0 || !Utils.isNumber(pipeOD)) {
    		    		Toast("Pipe OD: Invalid number.");
    		    		editOD.setFocusable(true);
		    			editOD.setFocusableInTouchMode(true);
		    			editOD.requestFocus();
    		    		return;
    		    	}
    		    	double DValue = Double.parseDouble(pipeOD);
    		    	
    		    	String pipeWeight = editWeight.getEditableText().toString();
    		    	if (pipeWeight.length() == 0 || !Utils.isNumber(pipeWeight)) {
    		    		Toast("Pipe Weight: Invalid number.");
    		    		editWeight.setFocusable(true);
		    			editWeight.setFocusableInTouchMode(true);
		    			editWeight.requestFocus();
    		    		return;
    		    	}
    		    	double MValue = Double.parseDouble(pipeWeight);
    		    	
    		    	String pipeDensity = editDensity.getEditableText().toString();
    		    	if (pipeDensity.length() == 0 || !Utils.isNumber(pipeDensity)) {
    		    		Toast("Pipe Material Density: Invalid number.");
    		    		editDensity.setFocusable(true);
		    			editDensity.setFocusableInTouchMode(true);
		    			editDensity.requestFocus();
    		    		return;
    		    	}
    		    	double RhoValue = Double.parseDouble(pipeDensity);
    		    	

    				Unit unit = Unit.ins();
    		    	
    				// All three values are converted to standard units first, so the range limits
    				// below do not depend on the chosen display units.
    				double D = unit.transformToStandard(DValue, unit.Diameter()).m_decNum;
    				double M = unit.transformToStandard(MValue, unit.LineDensity()).m_decNum;
    				double Rho = unit.transformToStandard(RhoValue, unit.Density()).m_decNum;
    				
    				// The allowed ranges in standard units are (0,100] for OD, (0,1000] for weight
    				// and (0,100000] for density, with text built by DrDEMath.GetRangeString.
    				if (D <= 0 || D > 100) {
    		    		Toast("Pipe OD should be in the range of" + DrDEMath.GetRangeString(" (", 0, 100, "] ", "Pipe diameter"));
    					editOD.setFocusable(true);
		    			editOD.setFocusableInTouchMode(true);
		    			editOD.requestFocus();
    					return;
    				} else if (M <= 0 || M > 1000) {
    		    		Toast("Pipe Weight should be in the range of" + DrDEMath.GetRangeString(" (", 0, 1000, "] ", "Line density"));
    		    		editWeight.setFocusable(true);
		    			editWeight.setFocusableInTouchMode(true);
		    			editWeight.requestFocus();
    					return;
    				} else if (Rho <= 0 || Rho > 100000) {
    		    		Toast("Pipe Material Density should be in the range of" + DrDEMath.GetRangeString(" (", 0, 100000, "] ", "Density"));
    		    		editDensity.setFocusable(true);
		    			editDensity.setFocusableInTouchMode(true);
		    			editDensity.requestFocus();
    					return;
    				}
    				
    				// ID^2 = OD^2 - 183.3465 * weight per length / material density
    				double i = D * D - 183.3465 * M / Rho;
    				// i is zero or negative when the wall cross-section implied by weight and
    				// density is as large as the whole OD circle, so no real ID exists.
    				if(i <= 0 || D <= 0 || M <= 0) {
    					Toast("Pipe OD is too small for its weight.");
    		    		editOD.setFocusable(true);
		    			editOD.setFocusableInTouchMode(true);
		    			editOD.requestFocus();
    					return;
    				}
    				

    				// The square root is in standard diameter units and is converted back to the
    				// current diameter unit for display.
    				UnitValue uv = unit.transformToCurrent(Math.sqrt(i), unit.Diameter());
    		    	editPipeID.setText(uv.m_Str);
    		    }
    		});
    	}
	};

	
	private android.view.View.OnClickListener OnClickCalculate = new View.OnClickListener() {
	    public void onClick(View v) {
			try {
			    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			    // Hides the keyboard. When no view has focus, the null from getCurrentFocus is
			    // absorbed by the empty catch.
			    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}catch(Exception e) {}
			
			Unit unit = Unit.ins();
			// Each non-drop-down input is normalised in list order. A bad number stops the whole
			// run with a toast, but rows before it have already had F_UserVal rewritten.
			for (InputInfo input : mFunction.mInputInfos) {
				if (input.F_IsDropDown != 0)
					continue;

	            // An empty field counts as zero, and the zero is written back to the display
	            // string.
	            if (input.F_UserVal_input == null || input.F_UserVal_input.length() == 0) {
	                input.F_UserVal_input = "0";
	            }
				
				if (!Utils.isNumber(input.F_UserVal_input)) {
					String message = input.F_Description +  " ：Invalid number.";
					Toast(message);
					return;
				}
				if (input.Unit != null && input.F_UserVal_input.length() > 0) {
					String formatted = Utils.format(Utils.parseDouble(input.F_UserVal_input), input.Unit.CurrentUnit.m_strFormat);
					// The stored value comes from the rounded display text, not the raw entry, so
					// what is saved matches what the user sees. It is converted to standard units
					// and written with "%f", which always gives six decimal places and a dot.
					input.F_UserVal = String.format(Locale.US, "%f", unit.transformToStandard(Utils.parseDouble(formatted), input.Unit).m_decNum);
					input.F_UserVal_input = formatted;
				} else {
					// Unitless numbers are stored exactly as typed, without rounding or
					// conversion.
					input.F_UserVal = input.F_UserVal_input;
				}
			}
			
			
			
			// A null result returns with no message. A failed result shows its Msg. The lists are
			// refreshed only after a successful calculation.
			Result result = mFunction.Calculate();
			if (result == null) {
				return;
			}
			if (!result.Status) {
				Toast(result.Msg);
				return;
			}

			mInputItemAdapter.notifyDataSetChanged();
			mOutputItemAdapter.notifyDataSetChanged();
			
            // Each input's F_UserVal, including drop-down rows, is saved under its F_ID. Any
            // exception ends the saving and the scroll without a message.
            try
            {
                DatabaseHelper daHelp = new DatabaseHelper(MainActivity.this);
                
                for(InputInfo input : mInputListItems) {
                	daHelp.SaveInputInfo(input.F_ID, input.F_UserVal);
            	}
	            ScrollView scrollView = (ScrollView)findViewById(R.id.panelMailScrollView);
	            TextView txtOutput = (TextView)findViewById(R.id.txtMainOutput);
	            // Scrolls the main panel down to the output text so the new results are in view.
	            Utils.scrollToBottom(scrollView, txtOutput);
            }
            catch(Exception ex) {}
	    }
	};

	private android.view.View.OnClickListener OnClickDefault = new View.OnClickListener() {
		
	    public void onClick(View v) {
	    	// After Function.Default, the display strings are rebuilt from F_UserVal with the same
	    	// conversion rules as onCreate.
	    	mFunction.Default();
	    	
	    	Unit unit = Unit.ins();
			for (InputInfo input : mFunction.mInputInfos) {
	    		input.F_UserVal_input = input.F_UserVal;
	    		if (input.F_IsDropDown == 0 && Utils.isNumber(input.F_UserVal)) {
					if (input.Unit != null && input.F_UserVal.length() > 0) {
						input.F_UserVal_input = unit.transformToCurrent(Utils.parseDouble(input.F_UserVal), input.Unit).m_Str;
					}
				} 
			}
			
			mInputItemAdapter.notifyDataSetChanged();
			mOutputItemAdapter.notifyDataSetChanged();
	    }
	};
	
	private android.view.View.OnClickListener OnClickClear = new View.OnClickListener() {
	    public void onClick(View v) {
	    	// The display strings are not recomputed here, so the adapters show whatever Clear
	    	// leaves in the input and output lists.
	    	mFunction.Clear();

			mInputItemAdapter.notifyDataSetChanged();
			mOutputItemAdapter.notifyDataSetChanged();
	        
	    }
	};
	
	/**
	 * Holds the inflated row and its spinner for a drop-down input.
	 */
	class HolderView {
		View view;
		Spinner editValue;
	}
	
	public class InputItemAdapter extends BaseAdapter {
	    private LayoutInflater mInflater;
	    
	    public InputItemAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}
	
		@Override
		public int getCount() {
			// The size is read live from the shared list, so each notifyDataSetChanged reflects
			// the Function's current rows.
			return mInputListItems.size();
		}
	
		@Override
		public Object getItem(int position) {
			return mInputListItems.get(position);
		}
	
		@Override
		public long getItemId(int position) {
			// Row ids are plain positions, matching how the listeners look up rows by index.
			return position;
		}
	
		/**
		 * A new row is inflated on every call and convertView is ignored, so each call attaches
		 * fresh listeners bound to this position.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			InputInfo input = mInputListItems.get(position);
			
			if (input.F_IsDropDown > 0) {
				HolderView hv = mInputItemView.get(position);
				
				String opts = input.F_DropDownList;
				// Options come from a slash-separated list, so "Barite/Hematite" gives two
				// entries.
				String[] options = opts.split("/");
				hv.view = mInflater.inflate(R.layout.item_param_combox, null);
				hv.editValue = (Spinner) hv.view.findViewById(R.id.editValue);
				ArrayAdapter<String> adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_spinner_item, options); 
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				hv.editValue.setAdapter(adapter);
				
				TextView txtTitle = (TextView) hv.view.findViewById(R.id.textTitle);
				txtTitle.setText(input.F_Description);

				// Each spinner gets its own listener, with its row's position and selection.
				SpinnerChangeListener spinnerChangeListener = new SpinnerChangeListener(position, hv.editValue);

				// The stored value is matched to an option ignoring case. If nothing matches, the
				// spinner stays on its first entry.
				for (int i = 0; i < options.length; i++) {
					if (options[i].equalsIgnoreCase(input.F_UserVal_input)) {
						hv.editValue.setSelection(i);
						break;
					}
				}
				// The listener is attached after the selection is set. When Android reports that
				// initial selection, onItemSelected finds the value already equal to
				// F_UserVal_input and changes nothing.
				hv.editValue.setOnItemSelectedListener(spinnerChangeListener);
				
				return hv.view;
			}
			
			convertView = mInflater.inflate(R.layout.item_param_text, null);
			
			TextView txtTitle = (TextView) convertView.findViewById(R.id.textTitle);
			txtTitle.setText(input.F_Description);
			
			EditText editValue = (EditText) convertView.findViewById(R.id.editValue);
			// The watcher is added after setText, so filling the field here does not write back
			// into the row.
			editValue.setText(input.F_UserVal_input);
			editValue.setSelectAllOnFocus(true);
			
			TextView txtUnit = (TextView) convertView.findViewById(R.id.textUnit);
			if (input.Unit != null) {
				txtUnit.setText(input.Unit.CurrentUnit.m_strDetailName);
			} else {
				txtUnit.setText("(-)");
			}
			txtUnit.setOnClickListener(OnTextClickTip);
			
			// Every keystroke is copied to F_UserVal_input, so Calculate and the ID dialog read
			// what is on screen even if the row is never rebuilt.
			TextChangeListener textlistener = new TextChangeListener(position, editValue);
			editValue.addTextChangedListener(textlistener);

			// Only exact descriptions, compared ignoring case, get the ID calculator.
			boolean showIDCalculator = 
					input.F_Description.equalsIgnoreCase("Pipe ID") || 
					input.F_Description.equalsIgnoreCase("Casing ID") || 
					input.F_Description.equalsIgnoreCase("BHA ID") || 
					input.F_Description.equalsIgnoreCase("Tool ID") || 
					input.F_Description.equalsIgnoreCase("ID") || 
					input.F_Description.equalsIgnoreCase("Drill pipe ID") || 
					input.F_Description.equalsIgnoreCase("Drill collar ID") || 					
					input.F_Description.equalsIgnoreCase("Pipe 1 - ID") || 
					input.F_Description.equalsIgnoreCase("Pipe 2 - ID") || 
					input.F_Description.equalsIgnoreCase("Pipe 3 - ID") ||
					input.F_Description.equalsIgnoreCase("Drill pipe ID (if present)");
			
			// The ID calculator is offered when the matching OD field is one or two rows above
			if (showIDCalculator) {
				// indexOf("OD") > 0 needs "OD" after the first character. "Pipe OD" matches at
				// index 5, but a description that is just "OD" gives 0 and does not. The row
				// directly above is preferred over the one two rows up.
				if (position > 0 && mInputListItems.get(position - 1).F_Description.indexOf("OD") > 0) {
					LinearLayout btnCalculateId = (LinearLayout) convertView.findViewById(R.id.btnCalculateId);
					btnCalculateId.setOnClickListener(OnCalculateIDClick);
					btnCalculateId.setTag(new int[] {position - 1, position});
					ImageView imgCalculateId = (ImageView) convertView.findViewById(R.id.imgCalculateId);
					imgCalculateId.setVisibility(View.VISIBLE);
				} else if (position > 1 && mInputListItems.get(position - 2).F_Description.indexOf("OD") > 0) {
					LinearLayout btnCalculateId = (LinearLayout) convertView.findViewById(R.id.btnCalculateId);
					btnCalculateId.setOnClickListener(OnCalculateIDClick);
					btnCalculateId.setTag(new int[] {position - 2, position});
					ImageView imgCalculateId = (ImageView) convertView.findViewById(R.id.imgCalculateId);
					imgCalculateId.setVisibility(View.VISIBLE);
				}
			}
			
			txtTitle.setOnClickListener(OnTextClickTip);
			
			return convertView;
		}
	}
	/**
	 * Writes an EditText's text into the InputInfo at a fixed list position.
	 */
	class TextChangeListener implements TextWatcher {
	    private int mPosition;
	    private EditText mEditText;
	     
	    TextChangeListener(int position, EditText editValue) {
	        this.mPosition = position;
	        this.mEditText = editValue;
	    }
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			InputInfo input = mInputListItems.get(mPosition);
			input.F_UserVal_input = s.toString();
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		@Override
		public void afterTextChanged(Editable s) {}
    }
	/**
	 * Writes a drop-down's chosen option into its row and, for some functions, fills in the value
	 * of the row above.
	 */
	class SpinnerChangeListener implements AdapterView.OnItemSelectedListener {
	    private int mPosition;
	    private Spinner mSpinner;
	    /**
	     * Starts at 0, so a first callback reporting index 0 returns at once.
	     */
	    private int mCurrentSel = 0;
	     
	    SpinnerChangeListener(int position, Spinner spinner) {
	        mPosition = position;
	        mSpinner = spinner;
	    }

		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
			// Repeated reports of the same index are ignored. This prevents needless work when
			// rows are rebuilt.
			if (mCurrentSel == position) {
				return;
			}
			mCurrentSel = position;
			
			// mIsUpdate is shared by all spinner listeners, so a selection reported while another
			// change is being applied is ignored.
			if (mIsUpdate == true)
				return;
			
			mIsUpdate = true;

	    	InputInfo input = mInputListItems.get(mPosition);
	    	
			String sCbxSelValue = adapterView.getItemAtPosition(position).toString();

			// If the text already matches the choice, nothing is written and no defaults are
			// applied.
			if (input.F_UserVal_input.equalsIgnoreCase(sCbxSelValue)) {
				mIsUpdate = false;
				return;
			}
			input.F_UserVal_input = sCbxSelValue;
			
			cmbSelChange(position, input.F_UserVal_input);			
			
			mIsUpdate = false;
		}

		private void cmbSelChange(int position, String sCbxSelValue) {
			String f_fun = mFunctionInfo.F_Function;
			// Only these two functions get defaults. Picking a material then overwrites the value
			// of the input directly above the drop-down, so the drop-down must not be the first
			// row.
			if (f_fun.equalsIgnoreCase("Number of sacks required") ||
			f_fun.equalsIgnoreCase("Original volume required")) {

				if (sCbxSelValue.equalsIgnoreCase("Barite")) {
					InputInfo inputAbove = mInputListItems.get(mPosition - 1);
					if (inputAbove.Unit != null) {
						// The default is given in standard units and shown in the row's current
						// unit. Without a unit, the literal text below is used instead.
						inputAbove.F_UserVal_input = Unit.ins().transformToCurrent(35, inputAbove.Unit).m_Str;
					} else {
						inputAbove.F_UserVal_input = "35.0";
					}
				} else if (sCbxSelValue.equalsIgnoreCase("Calcium carbonate")) {
					InputInfo inputAbove = mInputListItems.get(mPosition - 1);
					if (inputAbove.Unit != null) {
						inputAbove.F_UserVal_input = Unit.ins().transformToCurrent(22.5, inputAbove.Unit).m_Str;
					} else {
						inputAbove.F_UserVal_input = "22.5";
					}
				} else if (sCbxSelValue.equalsIgnoreCase("Hematite")) {
					InputInfo inputAbove = mInputListItems.get(mPosition - 1);
					if (inputAbove.Unit != null) {
						inputAbove.F_UserVal_input = Unit.ins().transformToCurrent(40, inputAbove.Unit).m_Str;
					} else {
						inputAbove.F_UserVal_input = "40";
					}
				}

				// Rebuilding the list creates new spinners and listeners, so the change in the row
				// above shows at once.
				mInputItemAdapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {}
    }

	/**
	 * Reentrance guard shared by every SpinnerChangeListener, set while a selection is being
	 * applied.
	 */
	private Boolean mIsUpdate = false;
	
	public class OutputItemAdapter extends BaseAdapter {
	    private LayoutInflater mInflater;
	    
	    public OutputItemAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}
	
		@Override
		public int getCount() {
			return mOutputListItems.size();
		}
	
		@Override
		public Object getItem(int position) {
			return mOutputListItems.get(position);
		}
	
		@Override
		public long getItemId(int position) {
			return position;
		}
	
		/**
		 * The shown value is chosen in order. A drop-down value is shown raw and an empty value
		 * shows nothing. A value with a unit is converted to the current unit, a unitless number
		 * uses the pattern "0.00", and anything else is shown as stored.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			OutputInfo output = mOutputListItems.get(position);
			
			String value = "";
			if (output.F_IsDropDown > 0) {
				value = output.F_UserVal;
			} else if (output.F_UserVal == null || output.F_UserVal.length() == 0) {
				value = "";
			} else if (output.Unit != null) {
				UnitValue uv = Unit.ins().transformToCurrent(Utils.parseDouble(output.F_UserVal), output.Unit);
				value = uv.m_Str;
			} else if (Utils.isNumber(output.F_UserVal)) {
				value = Utils.format(Utils.parseDouble(output.F_UserVal), "0.00");
				
			} else {
				value = output.F_UserVal;
			}
			
			convertView = mInflater.inflate(R.layout.item_param_out, null);

			TextView txtTitle = (TextView) convertView.findViewById(R.id.textTitle);
			txtTitle.setText(output.F_Description);
			txtTitle.setOnClickListener(OnTextClickTip);
			
			TextView editValue = (TextView) convertView.findViewById(R.id.editValue);
			editValue.setText(value);
			editValue.setOnClickListener(OnTextClickTip);
			
			TextView txtUnit = (TextView) convertView.findViewById(R.id.textUnit);
			// Unitless outputs get a fixed label: "(mg/L)" for the three ion rows, "(sack)" for
			// Barite Required and "(-)" for all others.
			if (output.Unit != null) {
				txtUnit.setText(output.Unit.CurrentUnit.m_strDetailName);
			} else if (output.F_Description.equals("Cl-") || output.F_Description.equals("Ca2+") || output.F_Description.equals("Na+")) {
				txtUnit.setText("(mg/L)");
			} else if (output.F_Description.equals("Barite Required")) {
				txtUnit.setText("(sack)");
			} else {
				txtUnit.setText("(-)");
			}
			txtUnit.setOnClickListener(OnTextClickTip);
			
			return convertView;
		}
	}
}
