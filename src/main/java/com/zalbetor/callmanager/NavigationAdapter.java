/*
 * Reuses the simple_list_item_1 TextView for every row, setting its text to the item's title and
 * its left compound drawable to the item's icon resource. getDropDownView returns the same view,
 * so a drop-down shows identical rows.
 */
package com.zalbetor.callmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows NavigationItems as rows with their icon and title.
 */
public class NavigationAdapter extends ArrayAdapter<NavigationItem> {
	public NavigationAdapter(Context context, ArrayList<NavigationItem> items) {
		super(context, android.R.layout.simple_list_item_1, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).title);
		// Passing 0 for the other three sides leaves them without drawables.
		row.setCompoundDrawablesWithIntrinsicBounds(getItem(position).icon, 0, 0, 0);
		return row;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getView(position, convertView, parent);
	}
}
