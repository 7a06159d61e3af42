/*
 * List adapter that shows CallEntry items as rows with an icon and three text lines, reusing
 * recycled row views through a ContactListHolder kept in each view's tag.
 */
package com.zalbetor.callmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ContactListAdapter extends BaseAdapter {

	/**
	 * Static, so every ContactListAdapter shares one list and the newest constructor call replaces
	 * it for all of them. Each element must be a CallEntry, or getView throws a
	 * ClassCastException.
	 */
	private static ArrayList items;
	private LayoutInflater inflater;
	
	public ContactListAdapter(Context context,  ArrayList items)
	{
		ContactListAdapter.items=items;
		inflater=LayoutInflater.from(context);
		
	}

	@Override
	public int getCount() 
	{
		
		return items.size();
	}

	@Override
	public Object getItem(int position) 
	{
		
		return items.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ContactListHolder holder;
		// A null convertView means there is no recycled row, so one is inflated and its views are
		// looked up once. A recycled row gets its views back from the tag instead.
		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.custom_row_view, null);
			
			holder=new ContactListHolder();
			holder.iconView=(ImageView)convertView.findViewById(R.id.imgIcon);
			holder.nameView=(TextView)convertView.findViewById(R.id.name);
			// The phone text goes to the view with id cityState and the label to the view with id
			// phone, so the text lands in those slots of custom_row_view.
			holder.phoneView=(TextView)convertView.findViewById(R.id.cityState);
			holder.labelView=(TextView)convertView.findViewById(R.id.phone);
			
			convertView.setTag(holder);
		}
		else
		{
			holder=(ContactListHolder)convertView.getTag();
		}
		
		// Every field is set on every call, because a recycled row still shows the values of the
		// item it held before.
		holder.iconView.setImageResource(  ((CallEntry)items.get(position)).getIcon()  );
		holder.nameView.setText(  ((CallEntry)items.get(position)).getName()  );
		holder.phoneView.setText(  ((CallEntry)items.get(position)).getPhone()  );
		holder.labelView.setText(  ((CallEntry)items.get(position)).getLabel()  );
		
		return convertView;
	}


}
