/*
 * Copies the value of each key in PROFILE_KEYS out of a JSON profile into a map of strings. Only
 * the map is kept, which lets the object travel as a Serializable extra. The numbered getters map
 * the form's editText, checkBox and switch fields to their profile keys.
 */
package com.zalbetor.callmanager;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One stored scheduler profile, handed to showProfileActivity as the "myObject" extra.
 */
public class ProfileData implements Serializable {
	/**
	 * A HashMap of strings is Serializable, so the whole profile can be put into an Intent.
	 */
	final HashMap<String, String> values = new HashMap<String, String>();

	ProfileData(JSONObject profile) {
		// optString gives an empty string for a key that is missing from the JSON, and JSON keys
		// outside PROFILE_KEYS are dropped; a getter whose key is not in PROFILE_KEYS returns
		// null.
		for (String key : CallController.PROFILE_KEYS)
			values.put(key, profile.optString(key));
	}

	public String getEditText1Value() { return values.get("profilename"); }
	public String getEditText2Value() { return values.get("number"); }
	public String getEditText3Value() { return values.get("everydaytime"); }
	public String getEditText4Value() { return values.get("weekday"); }
	public String getEditText5Value() { return values.get("weeklytime"); }
	public String getEditText6Value() { return values.get("dayofmonth"); }
	public String getEditText7Value() { return values.get("monthlytime"); }
	public String getEditText8Value() { return values.get("customdate"); }
	public String getEditText9Value() { return values.get("message"); }
	public String getEditText10Value() { return values.get("customtime"); }
	public String getCheckBox1Value() { return values.get("everyday"); }
	public String getCheckBox2Value() { return values.get("weekly"); }
	public String getCheckBox3Value() { return values.get("monthly"); }
	public String getCheckBox4Value() { return values.get("custom"); }
	/** The "second" flag (place the call), shown on switch1. */
	public String getSwitch1Value() { return values.get("second"); }
	/** The "third" flag (send the SMS), shown on switch2. */
	public String getSwitch2Value() { return values.get("third"); }
	/** The enable flag, shown on switch3. */
	public String getSwitch3Value() { return values.get("enable"); }
}
