/*
 * Lets the user pick between two unit systems. Tapping a panel writes code 1 or 2 to
 * Settings.UnitSetting and to the Unit singleton and saves it with Settings.Save. UpdateUnit then
 * redraws the check marks from Settings.UnitSetting.
 */
package com.mivabex.mudsheet.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.mivabex.Settings;
import com.mivabex.mudsheet.Ad;
import com.mivabex.mudsheet.R;
import com.mivabex.unit.Unit;

public class SettingUnitActivity extends BaseActivity {
    private Ad mAd = null;

    private View.OnClickListener OnLeftClick = new View.OnClickListener() {
		public void onClick(View v) {
			finish();
		}
	};

	private View.OnClickListener OnUSClick = new View.OnClickListener() {
		public void onClick(View v) {
			// Settings and Unit are set to the same code, so the stored choice and the converter
			// stay in step; UpdateUnit draws code 1 as US.
			Settings.UnitSetting = 1;
			Unit.ins().setUnitType(1);
			
			Settings.Save(SettingUnitActivity.this);
			
			UpdateUnit();
		}
	};

	private View.OnClickListener OnMetricClick = new View.OnClickListener() {
		public void onClick(View v) {
			Settings.UnitSetting = 2;
			Unit.ins().setUnitType(2);
			
			Settings.Save(SettingUnitActivity.this);
			
			UpdateUnit();
		}
	};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_unit);
        
        // Left button
        ImageButton btnLeft = (ImageButton) findViewById(R.id.btnLeft);
        btnLeft.setOnClickListener(OnLeftClick);
        
        // Runs before the listeners are set, so the check marks show the saved choice when the
        // screen opens.
        UpdateUnit();
        
        View panelMetric = findViewById(R.id.panelSettingUnitMetric);
        View panelUS = findViewById(R.id.panelSettingUnitUS);

        panelMetric.setOnClickListener(OnMetricClick);
        panelUS.setOnClickListener(OnUSClick);
    }
    
    private void UpdateUnit() {
    	ImageView imgMetric = (ImageView)findViewById(R.id.imgSettingUnitMetricSel);
    	ImageView imgUS = (ImageView)findViewById(R.id.imgSettingUnitUSSel);
    	
    	// Any value other than 1, including 2, marks metric as selected.
    	if (Settings.UnitSetting == 1) {
    		imgMetric.setVisibility(View.INVISIBLE);
    		imgUS.setVisibility(View.VISIBLE);
    	}
    	else {
    		imgMetric.setVisibility(View.VISIBLE);
    		imgUS.setVisibility(View.INVISIBLE);
    	}
    }
}
