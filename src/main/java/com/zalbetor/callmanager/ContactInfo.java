/*
 * Immutable; the number is kept exactly as it was passed.
 */
package com.zalbetor.callmanager;

/**
 * One number of a number-list file.
 */
public class ContactInfo {
	private final String number;

	ContactInfo(String number) {
		this.number = number;
	}

	public String getNumber() {
		return number;
	}
}
