/*
 * Runs the converter page. onCreateView gathers the units flagged m_bIsDisplay from
 * Unit.ins().m_unitData, sorts them with ComparatorUnit and fills the unit spinner in that order.
 * Choosing a unit refills both detail spinners with that unit's detail names. Calculate uses the
 * three spinner positions as indexes into mUnits and into the chosen unit's m_vclsDetail, checks
 * the input text and shows the string returned by Unit.transform. The spinners hold plain names,
 * so mUnits and m_vclsDetail must keep the same order as the lists built from them.
 */
package com.mivabex.mudsheet.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mivabex.mudsheet.R;
import com.mivabex.mudsheet.Utils;
import com.mivabex.unit.ComparatorUnit;
import com.mivabex.unit.Unit;
import com.mivabex.unit.UnitDetailStruct;
import com.mivabex.unit.UnitStruct;
import com.mivabex.unit.UnitValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UniConvFragment extends Fragment {
    private Spinner 			mSpinnerUnit = null;
	private Spinner 			mSpinnerUnitDetailInput = null;
	private Spinner 			mSpinnerUnitDetailOutput = null;
	private EditText			mUnitConversionInput = null;
	private TextView			mUnitConversionOutput = null;

    /**
     * Position i in mSpinnerUnit is mUnits.get(i), because the spinner's names come from this list
     * after sorting.
     */
    private List<UnitStruct>    mUnits = null;

    private AdapterView.OnItemSelectedListener OnUnitChange = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Update detail units
            UnitStruct item = mUnits.get(position);

            List<String> list = new ArrayList<String>();
            for (UnitDetailStruct detail : item.m_vclsDetail) {
                list.add(detail.m_strDetailName);
            }

            // Both detail spinners share one adapter whose names follow m_vclsDetail order, so
            // their selected positions index m_vclsDetail directly.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, list);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Update spinner
            mSpinnerUnitDetailInput.setAdapter(adapter);
            // Resets both sides to the first detail after each unit change, so input and output
            // start on the same detail.
            mSpinnerUnitDetailInput.setSelection(0);
            mSpinnerUnitDetailOutput.setAdapter(adapter);
            mSpinnerUnitDetailOutput.setSelection(0);
        }
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    // Convert the input value
    private View.OnClickListener OnCalculateClick = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            try {
                // If no view has focus, getCurrentFocus returns null. The exception is swallowed
                // so the conversion still runs.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {}
            // Any exception during lookup or conversion is caught and ignored, leaving the
            // previous output text in place.
            try {

                UnitStruct unit = mUnits.get(mSpinnerUnit.getSelectedItemPosition());

                UnitDetailStruct unitDetailInput = unit.m_vclsDetail.get(mSpinnerUnitDetailInput.getSelectedItemPosition());
                UnitDetailStruct unitDetailOutput = unit.m_vclsDetail.get(mSpinnerUnitDetailOutput.getSelectedItemPosition());
                
                String sval = mUnitConversionInput.getEditableText().toString();
                // Empty or non-numeric input gets a dialog and stops here, before parseDouble is
                // reached.
                if (sval.length() == 0 || !Utils.isNumber(sval)) {
                	Toast("Please input a number.");
                	return;
                }
                
                double dval = Utils.parseDouble(sval);

                // Takes the value, the unit and both chosen details; only the m_Str of the result
                // is displayed.
                UnitValue rt = Unit.ins().transform(
                        dval,
                        unit,
                        unitDetailInput,
                        unitDetailOutput
                );

                mUnitConversionOutput.setText(rt.m_Str);
            } catch (Exception e) {
            }
        }
    };

    // Shows the full text when it does not fit in the view
    public View.OnClickListener OnTextClickTip = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TextView tv = (TextView)v;
			
			// Width left for text is the view width minus its left and right padding: a 300 px
			// view with 10 px each side leaves 280, so text measuring 320 px opens the dialog.
			int availableTextWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
			   
		    float textWidth = tv.getPaint().measureText(tv.getText().toString());
		    
		    if (textWidth > availableTextWidth) {
		        Toast(tv.getText().toString());
		    }
		}
	};

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_unit_conv, container, false);
		
        // Units
        mUnits = new ArrayList<UnitStruct>();

        // Units with m_bIsDisplay false never enter mUnits, so they cannot be chosen.
        for (UnitStruct unit : Unit.ins().m_unitData) {
            if (unit.m_bIsDisplay == false)
                continue;

            mUnits.add(unit);
        }

        ComparatorUnit comp = new ComparatorUnit();
        // Sorted before the names are collected, which keeps the name list and mUnits in the same
        // order.
        Collections.sort(mUnits, comp);
        List<String> list = new ArrayList<String>();

        for (UnitStruct unit: mUnits) {
            list.add(unit.m_strName);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        mSpinnerUnit = (Spinner) view.findViewById(R.id.spnUnitConversionList);
        mSpinnerUnit.setAdapter(adapter);
        // OnUnitChange writes adapters into both detail spinners, so those fields must be assigned
        // before it first runs.
        mSpinnerUnit.setOnItemSelectedListener(OnUnitChange);
        mSpinnerUnitDetailInput = (Spinner) view.findViewById(R.id.spnUnitConversionInput);
        mSpinnerUnitDetailOutput = (Spinner) view.findViewById(R.id.spnUnitConversionOutput);

        mSpinnerUnit.setSelection(0);
        
        mUnitConversionInput = (EditText) view.findViewById(R.id.txtUnitConversionInput);
        mUnitConversionOutput = (TextView) view.findViewById(R.id.txtUnitConversionOutput);        		
        mUnitConversionOutput.setOnClickListener(OnTextClickTip);

        ImageButton btnCalculate = (ImageButton) view.findViewById(R.id.btnUnitConversionCalculate);
        btnCalculate.setOnClickListener(OnCalculateClick);
        
		return view;
	}
    
    /**
     * Shows the message in a NoTitleDialog using the dialog_message layout; used both for input
     * errors and for the full text of a clipped result.
     */
    public void Toast (String strMessage) {
    	final Dialog dlg = new Dialog(getContext(), R.style.NoTitleDialog);
    	LayoutInflater inflater = LayoutInflater.from(getContext());
        View dlgView = inflater.inflate(R.layout.dialog_message, null);
        
        dlg.setContentView(dlgView);
        dlg.setTitle("Calculate ID");
        
        TextView lblMessage = (TextView) dlgView.findViewById(R.id.txtMessage);
        lblMessage.setText(strMessage);

        dlg.show();
    }
}
