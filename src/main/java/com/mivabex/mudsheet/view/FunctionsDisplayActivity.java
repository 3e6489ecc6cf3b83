/*
 * Lets the user pick which functions are enabled. onCreate reads every function from
 * DatabaseHelper along with the comma-separated id list stored under the config key
 * "FunctionList", and builds one row per function, checked when its id is in that list. Tapping a
 * row toggles its check, rebuilds the id string and saves it straight away. The inner adapter
 * draws each row from the shared mListItems with the name, an asset icon and a checked or
 * unchecked image. In the saved string, ids from the list loaded at start come first in their
 * stored order, and newly checked ids follow in row order.
 */
package com.mivabex.mudsheet.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivabex.mudsheet.ListItemFunciton;
import com.mivabex.mudsheet.R;
import com.mivabex.mudsheet.db.DatabaseHelper;
import com.mivabex.mudsheet.db.FunctionInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FunctionsDisplayActivity extends BaseActivity {
	
	/**
	 * Rows in the order getFunctions returned them; both the click listener and the adapter index
	 * into this list.
	 */
	private ArrayList<ListItemFunciton> mListItems = new ArrayList<ListItemFunciton>();
	private ListView mListView = null;
	private ListItemAdapter mItemAdapter = null;
	/**
	 * Ids kept as strings in their stored order and read once in onCreate. Each one must parse as
	 * an int, or Integer.parseInt throws.
	 */
	private String[] mArrFunctions = null;
	
	private View.OnClickListener  OnLeftClick = new View.OnClickListener(){
    	@Override
    	public void onClick(View v) {
    		finish();
    	}
    };
    
    AdapterView.OnItemClickListener onDisplayItemClick = new AdapterView.OnItemClickListener() {
	    @Override
	    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {	    					    	
    	   	// The position maps straight into mListItems because the adapter shows that list
    	   	// one-to-one.
    	   	ListItemFunciton _item = mListItems.get(position);
	    	if (_item.Checked) _item.Checked = false; else _item.Checked = true;
	    	
	    	DatabaseHelper _db = new DatabaseHelper(FunctionsDisplayActivity.this);
	    	String _functions = "";
			// The first pass keeps the stored order. For each stored id it finds the matching row
			// and appends the id if that row is still checked, so unchecked ones drop out. Stored
			// ids with no matching row are skipped.
			for(String s: mArrFunctions){
				for(ListItemFunciton lif: mListItems){
					if (lif.Id == Integer.parseInt( s)){
						if (lif.Checked){
							if (_functions.length()>0)
								_functions += "," + s;
							else
								_functions = s;
						}
						break;
					}
				}
			}
			
			// The second pass appends checked rows whose id is not in the stored list, in row
			// order. For example, with stored "3,1", rows 1, 2 and 3, row 2 newly checked and row
			// 1 unchecked, the result is "3" and then "3,2".
			for(ListItemFunciton lif: mListItems){
				if (lif.Checked==false) continue;
				Boolean _b = false;
				for(String s: mArrFunctions){					
					if (lif.Id == Integer.parseInt( s)){
						_b = true;
						break;						
					}
				}
				
				if (_b==false){
					if (_functions.length()==0)
						_functions = Integer.toString(lif.Id);
					else
						_functions += "," + Integer.toString(lif.Id);
				}
			}
			
			
			// Writes on every tap, so there is no separate save step.
			_db.saveConfig("FunctionList", _functions);
	    	
	    	// Redraws the rows so the check images match, keeping the scroll position. mArrFunctions
	    	// is not updated here, so later clicks still use the order loaded in onCreate.
	    	mItemAdapter.notifyDataSetChanged();	    		    	
    	}
	};	
	       
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.activity_functions_display);
		mListView = (ListView)findViewById(R.id.FunctionsListView);
		mItemAdapter = new ListItemAdapter(this);
		mListView.setAdapter(mItemAdapter);		
		// A data change keeps the rows in view where they are.
		mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
		
		// The check marks come from ListItemFunciton.Checked and the adapter's images, not from
		// the ListView's own choice state.
		mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setOnItemClickListener(onDisplayItemClick);
		
		DatabaseHelper _db = new DatabaseHelper(FunctionsDisplayActivity.this);
		List<FunctionInfo> _list = _db.getFunctions();
		String _functions = _db.getConfig("FunctionList");
		// An empty list means no function is checked; splitting "" would give one empty id.
		mArrFunctions  = _functions.length() > 0 ? _functions.split(",") : new String[0];
			
		for(FunctionInfo fi: _list){
			ListItemFunciton _t = new ListItemFunciton();
			_t.Name = fi.F_Function;
			_t.Id = fi.F_ID;
			_t.Icon =  fi.F_IllustrationPic;
			_t.Checked = false;
			// Marks the row checked if its id appears anywhere in the stored list; a duplicated id
			// still marks it only once.
			for(String s: mArrFunctions){
				if (fi.F_ID == Integer.parseInt( s)){
					_t.Checked = true;
					break;
				}				
			}
			
			mListItems.add(_t);		
		}
		
		// Tells the list about the rows added after the adapter was attached.
		mItemAdapter.notifyDataSetChanged();
    	
		ImageButton _btnLeft = (ImageButton)findViewById(R.id.btnLeft);
    	_btnLeft.setOnClickListener( OnLeftClick);		    	    	
	}
		
	
	////////////////////////////////////////////////////////////////
	// ListItemAdapter 
	////////////////////////////////////////////////////////////////
	public class ListItemAdapter extends BaseAdapter {

		/**
		 * Index of the highlighted row. The starting value -1 matches no position, so every row
		 * gets the white background until setSelectedItem changes it.
		 */
		private int selectedItem = -1;
		
		private LayoutInflater mInflater;
		private Context mContext;

		public ListItemAdapter(Context context) {						
			mInflater = LayoutInflater.from(context);  
			
			mContext = context;
		}

		@Override
		public int getCount() {										
			return mListItems.size();
		}

		@Override
		public Object getItem(int position) {						
			return mListItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			
			// Returns the row position as the id, not the function's F_ID.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {									
			ListItemHolder holder;
			// Recycled row views reuse the holder stored in their tag, so findViewById runs only
			// when a row is first inflated.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_functions_display, parent, false);
				holder = new ListItemHolder();
				holder.imgIcon = (ImageView) convertView.findViewById(R.id.imgFunctionIcon); 
				holder.name = (TextView) convertView.findViewById(R.id.txtItemFunctionName);

                holder.imgChecked = (ImageView) convertView.findViewById(R.id.imgChecked);
				
				convertView.setTag(holder);
			} else {
				holder = (ListItemHolder) convertView.getTag();
			}
			
			ListItemFunciton i = mListItems.get(position);																
			holder.name.setText(i.Name);

            if (i.Checked){
                holder.imgChecked.setImageDrawable(FunctionsDisplayActivity.this.getResources().getDrawable(R.drawable.checked));
            }
            else {
                holder.imgChecked.setImageDrawable(FunctionsDisplayActivity.this.getResources().getDrawable(R.drawable.uncheck));
            }

			// Loads the icon from assets every time a row is bound. A file that cannot be opened
			// gives a null drawable, which leaves the image empty.
			holder.imgIcon.setImageDrawable(assets2Drawable(mContext,i.Icon ));
			
			View _row = convertView.findViewById(R.id.layout_function_item_row);			
			// Only the row at selectedItem gets the activity background color; every other row is
			// white, which also resets recycled views.
			if (position==selectedItem){
				_row.setBackgroundColor(FunctionsDisplayActivity.this.getResources().getColor(R.color.activity_background));
			}
			else{                     
				_row.setBackgroundColor(FunctionsDisplayActivity.this.getResources().getColor(R.color.activity_white));
			}			
			
			return convertView;
		}
			
		class ListItemHolder {			
			TextView name;
            ImageView imgChecked;
			ImageView imgIcon;
		}
				
		/**
		 * Opens the named asset and decodes it. The stream is closed in finally whether or not
		 * decoding worked. An IOException is printed and null is returned.
		 */
		public Drawable assets2Drawable(Context context, String fileName) {  
		       Drawable drawable = null;  
		       InputStream imgStream = null;  
		       try {  
		           AssetManager assetManager = context.getAssets();  
		           imgStream = assetManager.open(fileName);  
		           drawable = Drawable.createFromStream(imgStream, null);  
		       } catch (IOException e) {  
		           e.printStackTrace();  
		       } finally {  
		           if (imgStream != null) {  
		               try {  
		                   imgStream.close();  
		               } catch (IOException e) {  
		                   e.printStackTrace();  
		               }  
		           }  
		       }  
		   
		       return drawable;  
		      } 
		
		public void setSelectedItem(int index){
			selectedItem = index;
		}			
	}		
}
