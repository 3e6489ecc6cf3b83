/*
 * Builds a searchable list of function entries: onCreate loads the rows from
 * DatabaseHelper.getFunctions, inflates a row view for each, then appends one fixed entry, and
 * every entry starts out shown. Each edit of the keyword box runs Search, which sets each item's
 * Param flag to 1 (shown) or 0 (hidden). ItemAdapter and the row click listener both turn a list
 * position into the n-th item whose Param is 1, so the order and flags of mListItems are shared
 * state that decide what each position means. Tapping a row starts the intent built by
 * MenuActivity.FunctionIntent for that item.
 */
package com.mivabex.mudsheet.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivabex.mudsheet.Ad;
import com.mivabex.mudsheet.ListItemFunciton;
import com.mivabex.mudsheet.R;
import com.mivabex.mudsheet.db.DatabaseHelper;
import com.mivabex.mudsheet.db.FunctionInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

	private Ad mAd = null;
	
	// List Item
    ArrayList<ListItemFunciton> 	mListItems = new ArrayList<ListItemFunciton>();
    ListView 						mListView = null;
    ItemAdapter						mItemAdapter = null;
    
    private EditText 	mEditKeyword = null;
    private ImageView	mImageDelete = null;
    
    private TextView	mTxtNoResult = null;
    
    private View.OnClickListener OnLeftClick = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			finish();
		}
	};
	
	private View.OnClickListener OnCancelClick = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			// Clearing the text fires OnTextChange, so Search runs with an empty keyword;
			// indexOf("") returns 0 for any name, so every item becomes visible again.
			mEditKeyword.setText("");
		}
	};
	
    private TextWatcher OnTextChange = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			// The delete icon shows only while the field has text; INVISIBLE keeps its layout
			// space, so the edit box does not shift.
			if (s.length() == 0) {
				mImageDelete.setVisibility(View.INVISIBLE);
			}
			else {
				mImageDelete.setVisibility(View.VISIBLE);
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// Search runs after every change, so typing, pasting and clearing all refilter the
			// list at once.
			Search();
		}
	};

	private View.OnFocusChangeListener OnTextFocusChange = new View.OnFocusChangeListener() {
	    public void onFocusChange(View v, boolean hasFocus) {
	    }
	};
    
    AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                int position,  long rowid) {
        	
        	// Find the visible item at the clicked position
        	ListItemFunciton currItem = null;
        	int nIdx = 0;
        	// Counts only Param 1 items, the same scheme as ItemAdapter.getItem, so the clicked
        	// position maps to the same item the adapter displayed.
        	for (ListItemFunciton item : mListItems) {
        		if (item.Param != 1)
        			continue;
        		
        		if (position == nIdx) {
        			currItem = item;
        			break;
        		}
        		
        		nIdx++;
        	}
        	
        	// Id 22 is the fixed entry added in onCreate; it and the database rows open the same
        	// screens as from the menu.
        	startActivity(MenuActivity.FunctionIntent(SearchActivity.this, currItem));
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        
        // Left button
        ImageButton btnLeft = (ImageButton) findViewById(R.id.btnLeft);
        btnLeft.setOnClickListener(OnLeftClick);
        
        // Search controls
        mEditKeyword = (EditText) findViewById(R.id.txtSearchText);
        mEditKeyword.addTextChangedListener(OnTextChange);
        mEditKeyword.setOnFocusChangeListener(OnTextFocusChange);
        
        mImageDelete = (ImageView) findViewById(R.id.imgDelete);
        mImageDelete.setOnClickListener(OnCancelClick);
        
        mListView = (ListView) findViewById(R.id.SearchListView);
        mListView.setOnItemClickListener(onItemClick);

        DatabaseHelper db = new DatabaseHelper(this);
        
        // Fill List
        List<FunctionInfo> lst = db.getFunctions();
        ListItemFunciton item;
        
        LayoutInflater li = LayoutInflater.from(this);
		for (FunctionInfo funcInfo : lst) {
			item = new ListItemFunciton();
			
			item.Name = funcInfo.F_Function;
			item.Id = funcInfo.F_ID;
			
			// Each row view is inflated once and kept in item.mView; the adapter returns these
			// same views instead of reusing convertView.
			View v = li.inflate(R.layout.item_function, null);
			TextView txtName = (TextView) v.findViewById(R.id.textFunctionName);
			txtName.setText(item.Name);
			
			item.mView = v;
			// Param 1 means shown, so the full list appears before any keyword is typed.
			item.Param = 1;
			
			mListItems.add(item);
		}
		
		// Unit conversion
		item = new ListItemFunciton();
		
		item.Name = "Unit conversion";
		item.Id = 22;
		
		View v = li.inflate(R.layout.item_function, null);
		TextView txtName = (TextView) v.findViewById(R.id.textFunctionName);
		txtName.setText(item.Name);		
		item.mView = v;
		item.Param = 1;
		
		mListItems.add(item);
			
		// The adapter is attached only after all items are added, so its first getCount sees the
		// complete list.
		mItemAdapter = new ItemAdapter(this);
		mListView.setAdapter(mItemAdapter);
		
		mTxtNoResult = (TextView) findViewById(R.id.txtNoResult);
    }
    
    // Marks items matching the keyword as visible (Param 1) and the rest hidden (Param 0)
    private void Search() {
    	// Both the key and each name are lowercased, so matching ignores case: "unit" matches
    	// "Unit conversion".
    	String strKey = mEditKeyword.getText().toString().toLowerCase();
    	
    	// Set only when some item's flag actually changes; if none changed, the no-result label
    	// and the adapter are left untouched.
    	boolean bsearch = false;
    	
    	int nIdx = 0;
    	for (ListItemFunciton item: mListItems) {
    		if (item.Name.toLowerCase().indexOf(strKey) >= 0) {
    			if (item.Param != 1)
    				bsearch = true;
    			
    			item.Param = 1;
    			// nIdx counts the matches. A keyword that no name contains sets every Param to 0
    			// and leaves nIdx at 0, so the no-result label is shown.
    			nIdx++;
    		}
    		else {
    			if (item.Param != 0)
    				bsearch = true;
    			
    			item.Param = 0;
    		}
    	}
    	
    	if (bsearch) {
    		if (nIdx > 0) {
    			mTxtNoResult.setVisibility(View.INVISIBLE);
    		}
    		else {
    			mTxtNoResult.setVisibility(View.VISIBLE);
    		}
    		
    		// Makes the ListView ask getCount and getView again, which now walk the updated flags.
    		mItemAdapter.notifyDataSetChanged();
    	}    	
    }
    
    /**
     * A filtered view over mListItems: every call walks the whole list counting Param 1 items, so
     * each lookup costs time linear in the total entry count.
     */
    public class ItemAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public ItemAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
        	int nIdx = 0;
        	for (ListItemFunciton item : mListItems) {
        		if (item.Param == 1)
        			nIdx++;
        	}
        	
            return nIdx;
        }

        @Override
        public Object getItem(int position) {
        	int nIdx = 0;
        	for (ListItemFunciton item : mListItems) {
        		if (item.Param == 1) {
        			if (position == nIdx) {
        				return item;
        			}
        			
        			nIdx++;
        		}
        	}
        	
            // Reached when position is at or beyond the number of visible items.
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The id is the visible position, so the same item gets a different id after the
            // filter changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

        	int nIdx = 0;
        	for (ListItemFunciton item : mListItems) {
        		if (item.Param == 1) {
        			if (position == nIdx) {
                		return item.mView;
                	}
        			
        			nIdx++;
        		}
        	}

        	// Returned only when no visible item exists at this position.
        	return convertView;
        }
    }
}
