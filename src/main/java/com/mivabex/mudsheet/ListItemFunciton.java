/*
 * One function entry in a list: id (-1 until set), name, icon, bound View, an int parameter and a
 * checked flag that starts true.
 */
package com.mivabex.mudsheet;

import android.view.View;

public class ListItemFunciton {
    public int Id = -1;
    public String Name = "";
    public String Icon = "";
    public View mView = null;
    public int Param = 0;
    public  boolean Checked = true;
}
