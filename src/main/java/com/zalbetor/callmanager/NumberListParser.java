/*
 * Wraps each line in a ContactInfo in file order, and duplicate lines stay as separate entries.
 */
package com.zalbetor.callmanager;

import java.util.ArrayList;

/**
 * Reads a number-list file, one number a line; a missing file gives an empty list.
 */
public class NumberListParser {
	public ArrayList<ContactInfo> parseNumberList(String path) {
		ArrayList<ContactInfo> items = new ArrayList<ContactInfo>();
		for (String line : CallController.readLines(path))
			items.add(new ContactInfo(line));
		return items;
	}
}
