/*
 * Reuses the simple_list_item_1 row, whose root is a TextView, and replaces the text ArrayAdapter
 * would take from toString with the entry's number. Rows therefore show numbers whatever
 * ContactInfo.toString returns.
 */
package com.zalbetor.callmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the numbers of a number-list file, one a row.
 */
public class ContactAdapter extends ArrayAdapter<ContactInfo> {
	public ContactAdapter(Context context, ArrayList<ContactInfo> items) {
		super(context, android.R.layout.simple_list_item_1, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getNumber());
		return row;
	}
}
