/*
 * Feeds the blacklist screen's list from a contacts cursor. Each row shows the contact name with
 * its number in brackets, plus four checkboxes read from the row's blacklist flag columns. Each
 * checkbox gets its own listener holding this adapter, the row's holder and the number. On click,
 * that listener writes the flag and replaces the public cursor field with a fresh query, which
 * later getCount and getView calls then read.
 */
package com.zalbetor.callmanager;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

public class BlacklistAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	public Cursor cursor;
	public BlacklistAdapter(Context context, Cursor cursor,
			int flags) {
		this.context=context;
	    inflater=LayoutInflater.from(context);
		this.cursor=cursor;
		
	}

	public int getCount() {
		return cursor.getCount();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		View vi=null;
		
		try
		{
			
		// A new row is inflated on every call and convertView is not reused. convertView is
		// returned only if inflation throws.
		vi=inflater.inflate(R.layout.blacknwhitelistitem,null);
		
		
		}
		catch(Exception ex)
		{
			return convertView;
		}
	// A missing column or a null flag throws into the empty catch below. The row is then returned
	// as built so far, possibly with no click listeners attached.
	try
	{
		BlacklistViewHolder holder=new BlacklistViewHolder();
		
		holder.contactName=(TextView) vi.findViewById(R.id.textvieww1);
		holder.recordCheckBox=(CheckBox) vi.findViewById(R.id.checkBox1);
		holder.blockAllCheckBox=(CheckBox) vi.findViewById(R.id.checkBox2);
		holder.smsCheckBox=(CheckBox) vi.findViewById(R.id.checkBox3);
		holder.autoAnswerCheckBox=(CheckBox) vi.findViewById(R.id.checkBox4);
		vi.setTag(holder);
		
		
		
		cursor.moveToPosition(position);
		String name=cursor.getString(cursor.getColumnIndexOrThrow("contact_name"));
		String number=cursor.getString(cursor.getColumnIndexOrThrow("contact_number"));
		// For example, the name "Home" and the number "12345" give the label "Home[12345]".
		name=name+"["+number+"]";
holder.contactName.setText(name);
		
		String recordFlag = cursor.getString(cursor.getColumnIndexOrThrow("recordcallsblacklist"));
		String blockAllFlag = cursor.getString(cursor.getColumnIndexOrThrow("blockallcallsblacklistt"));
		String smsFlag = cursor.getString(cursor.getColumnIndexOrThrow("smsblacklist"));
		String autoAnswerFlag = cursor.getString(cursor.getColumnIndexOrThrow("autoanswerblacklist"));
		
		

		// A flag must equal "Yes" exactly. Any other value leaves the box as the fresh layout
		// inflates it, because nothing here unchecks a box.
		if(recordFlag.equals("Yes"))
			holder.recordCheckBox.setChecked(true);
		if(blockAllFlag.equals("Yes"))
			holder.blockAllCheckBox.setChecked(true);
		if(smsFlag.equals("Yes"))
			holder.smsCheckBox.setChecked(true);
		if(autoAnswerFlag.equals("Yes"))
			holder.autoAnswerCheckBox.setChecked(true);

		
		
		
		holder.recordCheckBox.setOnClickListener(new BlacklistRecordListener(BlacklistAdapter.this,holder,number));
		holder.blockAllCheckBox.setOnClickListener(new BlacklistBlockAllListener(BlacklistAdapter.this,holder,number));
		holder.smsCheckBox.setOnClickListener(new BlacklistSmsListener(BlacklistAdapter.this,holder,number));
		holder.autoAnswerCheckBox.setOnClickListener(new BlacklistAutoAnswerListener(BlacklistAdapter.this,holder,number));

		
	}
	catch(Exception exception)
	{
		
	}
		return vi;
	}

	
}
