/*
 * Immutable holder for one list row: the fields are fixed at construction and read back through
 * getters. icon is a drawable resource id, and the three strings are shown as given.
 */
package com.zalbetor.callmanager;

/**
 * A row of ContactRowAdapter and ContactListAdapter: an icon resource and three texts.
 */
public class CallEntry {
	private final int icon;
	private final String name;
	private final String phone;
	private final String label;

	public CallEntry(int icon, String name, String phone, String label) {
		this.icon = icon;
		this.name = name;
		this.phone = phone;
		this.label = label;
	}

	/** The icon's drawable resource id. */
	public int getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getLabel() {
		return label;
	}
}
