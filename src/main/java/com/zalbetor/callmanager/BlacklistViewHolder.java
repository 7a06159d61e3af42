/*
 * Holds one list row's label and its four flag checkboxes; the row keeps the holder as its tag.
 */
package com.zalbetor.callmanager;

import android.widget.CheckBox;
import android.widget.TextView;

class BlacklistViewHolder {
	TextView contactName;
	CheckBox recordCheckBox;
	CheckBox blockAllCheckBox;
	CheckBox smsCheckBox;
	CheckBox autoAnswerCheckBox;

}
