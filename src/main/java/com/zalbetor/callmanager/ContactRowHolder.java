/*
 * Caches the four views of one row for reuse by ContactRowAdapter.
 */
package com.zalbetor.callmanager;

import android.widget.ImageView;
import android.widget.TextView;

class ContactRowHolder 
{
	  ImageView iconView;
	  TextView  nameView;
	  TextView phoneView;
	  TextView labelView;
}
