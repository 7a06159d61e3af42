/*
 * Holds two final values that are set once in the constructor, so an item never changes after it
 * is built.
 */
package com.zalbetor.callmanager;

/**
 * A drawer or action bar list entry: a title and an icon resource.
 */
public class NavigationItem {
	final String title;
	final int icon;

	public NavigationItem(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}
}
