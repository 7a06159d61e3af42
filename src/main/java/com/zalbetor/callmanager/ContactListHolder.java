/*
 * Keeps the four views of one contact row so a recycled row skips findViewById.
 */
package com.zalbetor.callmanager;

import android.widget.ImageView;
import android.widget.TextView;

class ContactListHolder 
{
	  ImageView iconView;
	  TextView  nameView;
	  TextView phoneView;
	  TextView labelView;
}
