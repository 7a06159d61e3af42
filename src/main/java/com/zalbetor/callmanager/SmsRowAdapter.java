/*
 * List adapter that shows ContactEntry items as three text lines in custom_row_view_sms rows,
 * reusing recycled rows through a TextViewHolder stored in the view tag.
 */
package com.zalbetor.callmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SmsRowAdapter extends BaseAdapter {

	/**
	 * Static, so every SmsRowAdapter shares the list passed to the newest constructor. Elements
	 * must be ContactEntry objects, or getView fails on the cast.
	 */
	private static ArrayList items;
	private LayoutInflater inflater;
	
	public SmsRowAdapter(Context context,  ArrayList items)
	{
		SmsRowAdapter.items=items;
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
		TextViewHolder holder;
		// Inflation and view lookup happen only for a new row; a recycled row gets its holder back
		// from the tag.
		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.custom_row_view_sms, null);
			
			holder=new TextViewHolder();
			holder.firstText=(TextView)convertView.findViewById(R.id.name);
			// The phone goes into the view with id cityState and the label into the view with id
			// phone.
			holder.secondText=(TextView)convertView.findViewById(R.id.cityState);
			holder.thirdText=(TextView)convertView.findViewById(R.id.phone);
			
			convertView.setTag(holder);
		}
		else
		{
			holder=(TextViewHolder)convertView.getTag();
		}
		
		// All three texts are set every time, because a recycled row still shows its old item.
		holder.firstText.setText(  ((ContactEntry)items.get(position)).getName()  );
		holder.secondText.setText(  ((ContactEntry)items.get(position)).getPhone()  );
		holder.thirdText.setText(  ((ContactEntry)items.get(position)).getLabel()  );
		
		
		return convertView;
	}


}
