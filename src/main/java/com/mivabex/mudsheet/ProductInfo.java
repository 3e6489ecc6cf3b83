/*
 * One product entry: id, name, description, image, bound View and three link strings that start
 * empty.
 */
package com.mivabex.mudsheet;

import android.view.View;

public class ProductInfo {
    public  int Id ;
    public String Name;
    public  String Description;
    public String Img;
    public String Mainlink = "";
    public String Link = "";
    public String Linkimg = "";
    public View mView;
}
