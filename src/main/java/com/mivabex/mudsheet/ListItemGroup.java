/*
 * A group entry in a list: id, name, icon, image id, expanded state (collapsed at first), bound
 * View and its function items, which start as an empty list.
 */
package com.mivabex.mudsheet;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ListItemGroup {
    public  int Id = -1;
    public  String Name = "";
    public String Icon = "";
    public int ImgId = 0;
    public Boolean Expand = false;
    public View mView = null;
    public List<ListItemFunciton> Items = new ArrayList<ListItemFunciton>();
}
