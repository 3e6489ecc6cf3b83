/*
 * Shows the user's ordered list of functions as a drag-sortable menu and opens the matching screen
 * when a row is tapped. onCreate wires the list, buttons and listeners, and may show a rating
 * prompt. onResume then rebuilds the shared mListItems from the database each time the screen
 * returns, so onCreate must have built the adapter first. The adapter reads and edits that same
 * list, and every drag or removal writes the new order back through SaveFunctionItems so the next
 * onResume restores it. The rating prompt appears whenever the current time passes a stored time,
 * and each dialog button pushes that time forward.
 */
package com.mivabex.mudsheet.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mobeta.android.dslv.DragSortListView;
import com.mobeta.android.dslv.DragSortListView.DropListener;
import com.mobeta.android.dslv.DragSortListView.RemoveListener;
import com.mivabex.mudsheet.Ad;
import com.mivabex.mudsheet.ListItemFunciton;
import com.mivabex.mudsheet.ListItemGroup;
import com.mivabex.mudsheet.R;
import com.mivabex.mudsheet.Utils;
import com.mivabex.mudsheet.db.DatabaseHelper;
import com.mivabex.mudsheet.db.FunctionInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MenuActivity extends BaseActivity {
	private Ad mAd = null;

	private ArrayList<ListItemFunciton> mListItems = new ArrayList<ListItemFunciton>();
	private ListItemGroup mCurrentGroup = null;

	private DragSortListView mListView = null;

	private MenuListItemAdapter mItemAdapter = null;
	/**
	 * Epoch milliseconds after which the rating dialog is shown again; 0 means it is due at once.
	 */
	private long mLastRate = 0;
	
	private Dialog mDialogRate = null;

	@Override
	protected void onResume() {
		super.onResume();

		DatabaseHelper db = new DatabaseHelper(this);
		List<FunctionInfo> functionInfos = db.getFunctions();
		String functionlist = db.getConfig("FunctionList");
		// "FunctionList" holds comma-separated function ids, and rows follow this order rather
		// than database order. Each token must parse as an int; an empty list gives no rows. Ids
		// with no matching function are dropped, and a repeated id gives a repeated row.
		String[] strIDs = functionlist.length() > 0 ? functionlist.split(",") : new String[0];

		// The list is cleared before rebuilding so that returning to this screen does not append a
		// second copy of every row.
		mListItems.clear();
		for (String strId : strIDs) {
			for (FunctionInfo info : functionInfos) {
				if (info.F_ID == Integer.parseInt(strId)) {
					ListItemFunciton item = new ListItemFunciton();
					item.Name = info.F_Function;
					item.Id = info.F_ID;
					item.Icon = info.F_IllustrationPic;
					mListItems.add(item);
				}
			}
		}

		mItemAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_menu);

		mListView = (DragSortListView) findViewById(R.id.MenuListView);

		mItemAdapter = new MenuListItemAdapter(this);

		mListView.setAdapter(mItemAdapter);
		mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		DatabaseHelper db = new DatabaseHelper(this);

		mListView.setOnItemClickListener(onMenuItemClick);
		mListView.setDropListener(onDrop);
		mListView.setRemoveListener(onRemove);

		Button btnLeft = (Button) findViewById(R.id.btnLeft);
		btnLeft.setOnClickListener(OnLeftClick);

		Button btnRight = (Button) findViewById(R.id.btnRight);
		btnRight.setOnClickListener(OnRightClick);

		// An empty setting is taken as 0, which the current time always exceeds, so the prompt
		// shows in that case.
		String strLast = db.getConfig("LastRate");
		if (strLast.length() == 0)
			strLast = "0";
		mLastRate = Long.parseLong(strLast);
		
		if (System.currentTimeMillis() > mLastRate)
			ShowRateDialog();
		
		mItemAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Joins ids with commas in the current list order, with no leading comma because the first id
	 * starts the string. For ids 3 then 7 it saves "3,7". An empty list saves the empty string,
	 * which onResume reads back as no rows.
	 */
	private void SaveFunctionItems(){
		String functions = "";
		
		for (ListItemFunciton f: mListItems){
			if (functions.length() > 0){
				functions = functions +"," +Integer.toString(f.Id);
			} else {
				functions = Integer.toString(f.Id);
			}
		}
		
		DatabaseHelper db = new DatabaseHelper(this);
		db.saveConfig("FunctionList", functions);
	}
	
	private RemoveListener onRemove = new RemoveListener() {
		@Override
		public void remove(int which) {

			mItemAdapter.remove(which);
			// Removal shifts later positions, so the highlight is cleared rather than left on
			// whichever item moved into that slot.
			mItemAdapter.setSelectedItem(-1);
			mItemAdapter.notifyDataSetChanged();

			SaveFunctionItems();
		}
	};

	private DropListener onDrop = new DropListener() {
		/**
		 * 拖动
		 */
		@Override
		public void drop(int from, int to) {
			// The moved item is removed before it is inserted, so "to" indexes the shortened list.
			// From 0 to 2 on [A,B,C] gives [B,C], then [B,C,A]. The highlight follows the item to
			// its new position.
			if (from != to) {
				ListItemFunciton item = (ListItemFunciton) mItemAdapter.getItem(from);
				mItemAdapter.remove(from);
				mItemAdapter.insert(item, to);
				mItemAdapter.setSelectedItem(to);
				mItemAdapter.notifyDataSetInvalidated();

				SaveFunctionItems();
			}
		}

	};

	private OnClickListener OnLeftClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(MenuActivity.this, OptionActivity.class);
			MenuActivity.this.startActivity(intent);
		}
	};

	private OnClickListener OnRightClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(MenuActivity.this, SearchActivity.class);
			MenuActivity.this.startActivity(intent);
		}
	};
	
	
	private void ShowRateDialog()
	{
		mDialogRate = new Dialog(MenuActivity.this, R.style.NoTitleDialog); // 创建自定义样式dialog
		
		LayoutInflater inflater = LayoutInflater.from(this);
		View dlgView = inflater.inflate(R.layout.dialog_rate, null); 
		
		mDialogRate.setContentView(dlgView);
		mDialogRate.setTitle("Rate The App");
		mDialogRate.show();

		try {
		// If the asset can't be read or parsed, the exception is ignored and the message view
		// keeps whatever text the layout gives it. The buttons below are still wired.
		String info = Utils.loadTextFile(this.getAssets().open("rate.htm"));		
		TextView msginfo = (TextView) dlgView.findViewById(R.id.txtMessageInfo);
		msginfo.setText(Html.fromHtml(info));
		} catch(Exception e)
		{}
		
		
		
		Button btnCancel=(Button)dlgView.findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				DatabaseHelper db = new DatabaseHelper(MenuActivity.this);
				// Postpones the prompt by 30 days. 30L makes the product long, since 2,592,000,000
				// ms is above the int maximum of 2,147,483,647.
				mLastRate = (System.currentTimeMillis() + 30L * 1000 * 24 * 60 * 60);
				db.saveConfig("LastRate", "" +  mLastRate);
				mDialogRate.dismiss();
			}
		});
		
		Button btnRate = (Button) dlgView.findViewById(R.id.btnLater);
		btnRate.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				DatabaseHelper db = new DatabaseHelper(MenuActivity.this);
				// One day is 86,400,000 ms, which fits in an int, so this product needs no long
				// literal.
				mLastRate = (System.currentTimeMillis() + 1 * 24 * 60 * 60 * 1000);
				db.saveConfig("LastRate", "" +  mLastRate);
				mDialogRate.dismiss();
			}
		});
		
		Button btnOK = (Button) dlgView.findViewById(R.id.btnOK);
		btnOK.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.mivabex.drde");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				MenuActivity.this.startActivity(intent);
				
				DatabaseHelper db = new DatabaseHelper(MenuActivity.this);
				// After opening the store page, the prompt waits 180 days, or 15,552,000,000 ms,
				// kept in long arithmetic by 180L.
				mLastRate = (System.currentTimeMillis() + 180L * 1000 * 24 * 60 * 60);
				db.saveConfig("LastRate", "" +  mLastRate);
				mDialogRate.dismiss();
			}
		});
	}

	AdapterView.OnItemClickListener onMenuItemClick = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// Highlights the tapped row, then hands the item to FunctionIntent so this menu and
			// its other callers share one id-to-screen mapping.
			mItemAdapter.setSelectedItem(position);
			mItemAdapter.notifyDataSetInvalidated();

			ListItemFunciton item = mListItems.get(position);
			MenuActivity.this.startActivity(FunctionIntent(MenuActivity.this, item));
		}
	};

	/**
	 * The screen a function opens, from the menu and from search. Dispatch is on function id. The
	 * web view gets the name, the other screens get the id, and unit conversion gets neither.
	 */
	static Intent FunctionIntent(Context context, ListItemFunciton item)
	{
		Intent intent;
		if (item.Id == 22)
		{
			intent = new Intent(context, UnitConversionActivity.class);
		}
		else if (item.Id == 9)
		{
			intent = new Intent(context, NozzleAreaActivity.class);
			intent.putExtra("id", item.Id);
		}
		else if (item.Id == 13 || item.Id == 14 || item.Id == 8 || item.Id == 15 || item.Id == 19 || item.Id == 20 || item.Id == 21)
		{
			intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("name", item.Name);
		}
		else
		{
			intent = new Intent(context, MainActivity.class);
			intent.putExtra("id", item.Id);
		}
		return intent;
	}

	/**
	 * Works over the activity's mListItems rather than a copy, so remove and insert change the
	 * list the activity saves and rebuilds. Callers must notify the adapter afterwards.
	 */
	public class MenuListItemAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private int selectedItem = -1;
		private Context mContext = null;

		public MenuListItemAdapter(Context context) {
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
			// Row ids are just positions, so they change whenever items are reordered.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MenuListItemHolder holder;

			// A new row is inflated only when there is no recycled view. Its child views are
			// looked up once and kept in a holder on the tag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_function_group, parent, false);
				holder = new MenuListItemHolder();

				holder.imgIcon = (ImageView) convertView.findViewById(R.id.imgGroupIcon);
				holder.name = (TextView) convertView.findViewById(R.id.txtItemGrouptName);
				holder.imgRight = (ImageView) convertView.findViewById(R.id.imgGroupRight);

				convertView.setTag(holder);
			} else {
				holder = (MenuListItemHolder) convertView.getTag();
			}

			ListItemFunciton item = mListItems.get(position);

			holder.name.setText(item.Name);

			holder.imgRight = null;
			// The icon is loaded from assets on every bind. A missing file gives a null drawable
			// and so an empty image.
			holder.imgIcon.setImageDrawable(assets2Drawable(mContext, item.Icon));

			View vGroup = convertView.findViewById(R.id.layout_group_item_p);

			// Both branches set a colour because recycled rows keep the background from their
			// previous position.
			if (position == selectedItem) {
				vGroup.setBackgroundColor(getResources().getColor(R.color.activity_background));
			} else {
				vGroup.setBackgroundColor(getResources().getColor(R.color.activity_white));
			}

			return convertView;
		}

		/**
		 * Opens the named asset, decodes it, and closes the stream in finally whether decoding
		 * succeeded or not. Any IOException is printed and null is returned.
		 */
		public Drawable assets2Drawable(Context context, String filename) {
			InputStream ins = null;
			Drawable d = null;

			try {
				ins = context.getAssets().open(filename);

				d = Drawable.createFromStream(ins, null);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (ins != null) {
					try {
						ins.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			return d;
		}

		/**
		 * Use -1 for no highlighted row. The change is drawn only after a notify call.
		 */
		public void setSelectedItem(int selectedItem) {
			this.selectedItem = selectedItem;
		}

		public void remove(int which) {
			mListItems.remove(which);
			
		}

		public void insert(ListItemFunciton item, int to) {
			mListItems.add(to, item);
		}
	}

	/**
	 * Cached child views for one row, stored as that row view's tag so getView can skip repeated
	 * lookups.
	 */
	class MenuListItemHolder {
		ImageView imgIcon;
		ImageView imgRight;
		TextView name;
	}
}
