/*
 * Exposes two SQLite tables, zalbetor_contacts and zalbetor_roc, through a content provider under
 * the com.zalbetor.db authority. onCreate opens one writable database through DatabaseHelper and
 * keeps it in a static field that every other method uses, so those methods depend on onCreate
 * having run first. Each operation maps its URI to a table with the matcher and rejects anything
 * else. After a write it notifies observers of that URI, which reaches the cursors that query
 * registered on it.
 */
package com.zalbetor.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class DataProvider extends ContentProvider{
	public static SQLiteDatabase database;
	public static final Uri contactsUri = Uri.parse("content://com.zalbetor.db/zalbetor_contacts");
	public static final Uri rocUri = Uri.parse("content://com.zalbetor.db/zalbetor_roc");
	private static final int CONTACTS = 1;
	private static final int ROC = 2;
	/**
	 * Only the two bare table paths are registered. A row URI such as zalbetor_contacts/7, as
	 * built by insert, matches nothing and makes every method here throw.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		uriMatcher.addURI("com.zalbetor.db", "zalbetor_contacts",CONTACTS);
		uriMatcher.addURI("com.zalbetor.db", "zalbetor_roc",ROC);
	}
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		//When selection is null, delete all entries
		int returnValue;
	    switch (uriMatcher.match(uri)) {
	    case CONTACTS:
	    	returnValue = database.delete("zalbetor_contacts", selection, selectionArgs);
	      break;
	    case ROC:
		    returnValue = database.delete("zalbetor_roc", selection, selectionArgs);
		  break;
	    default: throw new IllegalArgumentException("Unknown URI " + uri);
	    } 
	    // The notification is sent even when zero rows were deleted.
	    getContext().getContentResolver().notifyChange(uri, null);
	    return returnValue;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		switch (uriMatcher.match(uri)) {
		case CONTACTS:
			// insert returns -1 on failure, so row > 0 leaves uri as the table URI; callers then
			// get the table URI back instead of a row URI like zalbetor_contacts/7.
			long row = database.insert("zalbetor_contacts", "", values);
			if (row > 0) {
				uri = ContentUris.withAppendedId(contactsUri, row);
			}
		  break;
		case ROC:
			row = database.insert("zalbetor_roc", "", values);
			if (row > 0) {
				uri = ContentUris.withAppendedId(rocUri, row);
			}
		  break;
		default: throw new IllegalArgumentException("Unknown URI " + uri);
		} 
		// The URI notified and returned is the row URI when one was built, otherwise the URI
		// passed in.
		if (uri != null) {
		    getContext().getContentResolver().notifyChange(uri, null);
		}
		return uri;
	}

	@Override
	public boolean onCreate() {
		boolean returnvalue = false;
		Context context = getContext();
	    DatabaseHelper dbHelper = new DatabaseHelper(context);
	    // On first open, getWritableDatabase creates the file and calls DatabaseHelper.onCreate;
	    // when the version number rises, it calls onUpgrade instead.
	    database = dbHelper.getWritableDatabase();
	    if (database != null) {
	      returnvalue = true;
	    }
	    return returnvalue;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor cursor;
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
	    
	    switch (uriMatcher.match(uri)) {
	      case CONTACTS: qb.setTables("zalbetor_contacts"); 
	        break;
	      case ROC: qb.setTables("zalbetor_roc"); 
	        break;
	      default:  throw new IllegalArgumentException("Unknown URI " + uri);
	    }
	    // Group-by and having are null, and a null projection returns every column.
	    cursor = qb.query(database, projection, selection, selectionArgs, 
	                              null, null, sortOrder);
	    // Ties the cursor to the queried URI so that the notifyChange calls in insert, update and
	    // delete can prompt it to reload.
	    cursor.setNotificationUri(getContext().getContentResolver(), uri);
	    return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
	    int count = 0;
	    switch (uriMatcher.match(uri)) {
	      case CONTACTS:
	        count = database.update("zalbetor_contacts", values, selection, selectionArgs);
	        break;
	      case ROC: 
	        count = database.update("zalbetor_roc", values, selection, selectionArgs);
	        break;
	      default: throw new IllegalArgumentException("Unknown URI " + uri);
	    }
	    getContext().getContentResolver().notifyChange(uri, null);
	    return count;
	}
}
