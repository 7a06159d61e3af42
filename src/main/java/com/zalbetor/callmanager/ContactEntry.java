/*
 * Immutable holder: the three strings are fixed at construction and read back through getters,
 * with no checks on null or format.
 */
package com.zalbetor.callmanager;

/**
 * A row of SmsRowAdapter: three texts.
 */
public class ContactEntry {
	private final String name;
	private final String phone;
	private final String label;

	public ContactEntry(String name, String phone, String label) {
		this.name = name;
		this.phone = phone;
		this.label = label;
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
