/*
 * Three plain references, one for each text line of a row.
 */
package com.zalbetor.callmanager;

import android.widget.TextView;

/**
 * Caches the row views of SmsRowAdapter.
 */
class TextViewHolder {
	TextView firstText;
	TextView secondText;
	TextView thirdText;
}
