/*
 * List adapter that shows CallEntry items in custom_row_view rows: an icon, a name, a phone and a
 * label. Row views are recycled through a ContactRowHolder kept in each view's tag.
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

public class ContactRowAdapter extends BaseAdapter {

	/**
	 * Static, so all instances share one list and each new adapter replaces it for every other
	 * instance. Elements must be CallEntry objects, or getView fails when it casts them.
	 */
	private static ArrayList items;
	private LayoutInflater inflater;
	
	public ContactRowAdapter(Context context,  ArrayList items)
	{
		ContactRowAdapter.items=items;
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
		ContactRowHolder holder;
		// Inflates and caches views only when no recycled row is passed in; otherwise it reuses
		// the holder stored in the tag.
		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.custom_row_view, null);
			
			holder=new ContactRowHolder();
			holder.iconView=(ImageView)convertView.findViewById(R.id.imgIcon);
			holder.nameView=(TextView)convertView.findViewById(R.id.name);
			// The phone goes into the view with id cityState and the label into the view with id
			// phone, as the layout ids stand.
			holder.phoneView=(TextView)convertView.findViewById(R.id.cityState);
			holder.labelView=(TextView)convertView.findViewById(R.id.phone);
			
			convertView.setTag(holder);
		}
		else
		{
			holder=(ContactRowHolder)convertView.getTag();
		}
		
		// All four views are reset on each call, because a recycled row still shows its previous
		// item.
		holder.iconView.setImageResource(  ((CallEntry)items.get(position)).getIcon()  );
		holder.nameView.setText(  ((CallEntry)items.get(position)).getName()  );
		holder.phoneView.setText(  ((CallEntry)items.get(position)).getPhone()  );
		holder.labelView.setText(  ((CallEntry)items.get(position)).getLabel()  );
		
		return convertView;
	}


}
