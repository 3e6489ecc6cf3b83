/*
 * Hosts two swipeable pages: MyPagerAdapter creates UniConvFragment as page 0 and WebviewFragment
 * as page 1 and keeps them in the activity's fields. Changing page swaps the indicator image.
 * onCreate requests no title and portrait mode before setContentView, then attaches the adapter
 * and the page listener to the pager.
 */
package com.mivabex.mudsheet.view;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mivabex.cleanmax.view.CustomViewPager;
import com.mivabex.mudsheet.R;

import java.util.ArrayList;

public class UnitConversionActivity extends FragmentActivity {
	WebviewFragment 	mWebFragment = null;
	UniConvFragment		mUnitFragment = null;
	public CustomViewPager			mViewPager = null;
	private MyPagerAdapter 		mMyPagerAdapter = null;
	
	private ImageView 	mImagePageIndex = null;
	private View.OnClickListener OnLeftClick = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			finish();
		}
	};
	
	private ViewPager.OnPageChangeListener PageChangeListener = new ViewPager.OnPageChangeListener() {
		public void onPageSelected(int position) {
			// Only positions 0 and 1 exist, matching the adapter's two pages.
			if (position == 0) {
				mImagePageIndex.setImageResource(R.drawable.pageindex1);
			}
			else if (position == 1) {
				mImagePageIndex.setImageResource(R.drawable.pageindex2);
			}
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		public void onPageScrollStateChanged(int state) {
		}
	};

	/**
	 * The order in which fragments are added sets page indexes: 0 is the converter, 1 the web
	 * page.
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {
		private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
			
			mWebFragment = new WebviewFragment();
			mUnitFragment = new UniConvFragment();

			fragments.add(mUnitFragment);
			fragments.add(mWebFragment);
		}

		@Override
		public Fragment getItem(int pos) {
			return fragments.get(pos);
		}

		@Override
		public int getCount() {
			// Fixed at 2, which matches the two fragments added in the constructor.
			return 2;
		}
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, so this call
		// comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    
		setContentView(R.layout.activity_unit_conversion);
		
		// Left button
		ImageButton btnLeft = (ImageButton) findViewById(R.id.btnLeft);
		btnLeft.setOnClickListener(OnLeftClick);
		
        mViewPager = (CustomViewPager)findViewById(R.id.pager);
        
        mImagePageIndex = (ImageView)findViewById(R.id.imgPageIndex);

        mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mMyPagerAdapter);
        // A limit of 3 is more than the page count, so both pages stay loaded and the converter
        // keeps its input while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setOnPageChangeListener(PageChangeListener);
    }
}
