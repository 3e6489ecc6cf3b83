/*
 * Product list screen. It reads products from the database and builds every row view in advance.
 * Each row keeps its view in ProductInfo.mView, and the adapter returns that view. Images come
 * from the app's assets. Tapping a row, a product's link icon or the fixed company rows opens a
 * URL through an ACTION_VIEW intent. Link views carry their URL in their tag.
 */
package com.mivabex.mudsheet.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mivabex.mudsheet.ProductInfo;
import com.mivabex.mudsheet.R;
import com.mivabex.mudsheet.db.DatabaseHelper;

import java.io.InputStream;
import java.util.List;

public class ProductActivity extends BaseActivity {
	
		
	
	private ListView mListView = null;
	private BaseAdapter mItemAdapter = null;
	private List<ProductInfo> mListItems = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_product);

		// Init list view
		DatabaseHelper helper = new DatabaseHelper(this);
		
		// The adapter and item clicks both read this list by position, so it must be set before
		// setAdapter.
		mListItems = helper.getProducts();
		
		mListView = (ListView) findViewById(R.id.MenuListView);
		mItemAdapter = new ProductItemAdapter(this);
		mListView.setAdapter(mItemAdapter);
		// Makes the list scroll to its last rows whenever its data changes.
		mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		
		mListView.setOnItemClickListener(onItemClick);
	
		LayoutInflater inflater = LayoutInflater.from(this);
		
		// All row views are inflated once here, so each product keeps the same view for the life
		// of the activity.
		for(ProductInfo info : mListItems) {
			View view = inflater.inflate(R.layout.item_product_icon, null);
			
			// The link icon is filled and shown only when Linkimg names an asset. If the asset
			// fails to load, the icon keeps the layout's default look.
			if(info.Linkimg != null && info.Linkimg.length() > 0) {
				try (InputStream is = getAssets().open(info.Linkimg)) {
					Drawable d = Drawable.createFromStream(is, null);
					
					ImageView imgLink = (ImageView) view.findViewById(R.id.imgProductLink);	
					imgLink.setImageDrawable(d);
					// The tag holds the URL that OnLinkClick reads back when the icon is tapped.
					imgLink.setTag(info.Link);
					imgLink.setOnClickListener(OnLinkClick);
					imgLink.setVisibility(View.VISIBLE);
				} catch (Exception ex) {
					
				}
			}
			
			TextView tvName = (TextView) view.findViewById(R.id.txtProductName);
			tvName.setText(info.Name);
			
			TextView tvDescription = (TextView) view.findViewById(R.id.txtDescription);
			tvDescription.setText(info.Description);
			
			// The main picture is always loaded from the Img asset path. Any failure, including a
			// missing asset, leaves the ImageView empty.
			try (InputStream is = getAssets().open(info.Img)) {
				Drawable d = Drawable.createFromStream(is, null);
				ImageView imgProduct = (ImageView) view.findViewById(R.id.imgProduct);				
				imgProduct.setImageDrawable(d);
			} catch (Exception ex) {
				
			}
			
			info.mView = view;
		}
		
	
		Button btnLeft = (Button) findViewById(R.id.btnLeft);
		btnLeft.setOnClickListener(OnLeftClick);
		
		
		// Fixed links use the same tag convention, so one listener serves them and the product
		// icons.
		ImageView imgYoutubeLink = (ImageView) findViewById(R.id.imgComYoutubeLink);
		imgYoutubeLink.setTag("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
		imgYoutubeLink.setOnClickListener(OnLinkClick);
		
	
		View layoutAdLine = findViewById(R.id.layout_com_ad);
		layoutAdLine.setTag("https://www.linkedin.com/company/examplecorp/");
		layoutAdLine.setOnClickListener(OnLinkClick);
		
		
		
		//Contents scroll to head
		ScrollView scrollView = (ScrollView) findViewById(R.id.svMain);
		scrollView.smoothScrollTo(0, 0);
	}

	public class ProductItemAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
	  
		public ProductItemAdapter(Context context) {
		      mInflater = LayoutInflater.from(context);
	    }
	  
		public int getCount() 
		{
		       return mListItems.size();
		}
		   
		public Object getItem(int position) 
		{
		    return mListItems.get(position);
		}
		      
		public long getItemId(int position) 
		{
		    return position;
		}
		      
		/**
		 * Returns the row view built in onCreate and ignores convertView, so each position always
		 * shows its own product.
		 */
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			convertView = mListItems.get(position).mView;
		    
		    return convertView;
		}
	}
	
	AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() 
	{
		public void onItemClick(AdapterView<?> parent, View clickedView, final int position, long id) 
		{
			try {
				// Opens the product's Mainlink. A bad or null link, or no app to handle it, is
				// ignored.
				Uri uri = Uri.parse(mListItems.get(position).Mainlink);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} catch (Exception ex) {
				
			}
		}
	};

	
	private OnClickListener OnLeftClick = new OnClickListener()  {
		public void onClick(View view) {
			finish();
		}
	};
	
	private OnClickListener OnLinkClick = new OnClickListener()  {
		public void onClick(View view) {
			// Expects a String tag on the tapped view. A null or unopenable URL ends in the catch
			// and nothing opens.
			String strLink = (String) view.getTag();
			try {
				Uri uri = Uri.parse(strLink);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} catch (Exception ex) {
				
			}
		}
	};
}
