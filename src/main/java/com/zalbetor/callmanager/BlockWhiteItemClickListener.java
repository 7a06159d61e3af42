/*
 * Handles a tap on a whitelist row. It stores that row's ContactInfo number in the static
 * BlockWhiteActivity.pendingText for BlockWhiteConfirmListener and then shows a dialog from the
 * builder.
 */
package com.zalbetor.callmanager;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class BlockWhiteItemClickListener implements AdapterView.OnItemClickListener 
{
    final BlockWhiteActivity activity;
    final ArrayList items;
    final AlertDialog.Builder builder;

    BlockWhiteItemClickListener(BlockWhiteActivity activity, ArrayList items, AlertDialog.Builder builder) 
    {
        this.activity = activity;
        this.items = items;
        this.builder = builder;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) 
    {
    	try
    	{
    		// The number must be stored before the dialog is shown. An exception, such as a bad
    		// position, is silently dropped and no dialog appears.
    		BlockWhiteActivity.pendingText = ((ContactInfo) this.items.get(i)).getNumber();
            this.builder.create().show();
    	}
    	catch(Exception ex)
    	{
    		
    	}
    }
}
