package com.mivabex.mudsheet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Measures tall enough to hold every row, so the list itself never scrolls. Rows past the screen
 * edge need a scrolling parent.
 */
public class NoScrollListView extends ListView { 
	       
     public NoScrollListView(Context context) { 
            super(context); 
	       }
       
     public NoScrollListView(Context context, AttributeSet attrs) { 
            super(context, attrs); 
       }
       
     public NoScrollListView(Context context, AttributeSet attrs,int defStyle){
            super(context, attrs, defStyle); 
       }

     @Override
     public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
           
   	  /**
   	   * widthMeasureSpec is needed to set the view width
   	    * heightMeasureSpec Indicates the maximum height. We want to set
   	    * the view height to allow the layout to be displayed completely,
   	    * without scroll bar. Then, we build a new expecification we limit
   	    * the maxiumum height. This maximum height is returned as a bit mask.
   	    * This bit mask should use the MeasureSpec.AT_MOST in its top two
   	    * bits. By using AT_MOST fixed, the view will be only big as the 
   	    * content of the ListView requires. The Integer.MAX_VALUE >> 2 is for 
   	    * telling the maximum size enforced by the mask.
   	   */
   	 int expandSpec = MeasureSpec.makeMeasureSpec(
   		 Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST); 
   	 // The width spec is passed unchanged. Integer.MAX_VALUE >> 2 is 536,870,911, which stays
   	 // within the size bits and leaves the mode bits alone.
   	 super.onMeasure(widthMeasureSpec, expandSpec); 
     } 
	   
}
