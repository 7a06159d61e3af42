/*
 * Wraps the content resolver in static helpers that build selections and ContentValues for
 * DataProvider's two URIs. The resolver is fetched once when the class loads, so
 * CallController.appContext must be set before any method here is first called.
 */
package com.zalbetor.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import com.zalbetor.callmanager.CallController;

public class ProviderGateway {
	private static ContentResolver resolver = CallController.appContext.getContentResolver();
	
	public static Cursor queryContacts(){
		return resolver.query(DataProvider.contactsUri, null, null, null, "contact_name COLLATE LOCALIZED ASC"); 
	}
	
	public static Cursor queryContactsByField(String field, String value){
		// The field name goes into the selection text and only the value is bound. For example,
		// ("contact_number", "555") gives "contact_number = ?" with ["555"].
		return resolver.query(DataProvider.contactsUri, null, field+" = ?", new String[]{value}, null);
	}
	
	public static void deleteContactByNumber(String number){
		resolver.delete(DataProvider.contactsUri, "contact_number = ?", new String[]{number});
	}
	
	public static void updateContactField(String number, String field, String value){
		ContentValues cv = new ContentValues();
		cv.put(field, value);
		// Every row with that number gets the new value.
		resolver.update(DataProvider.contactsUri, cv, "contact_number = ?", new String[]{number});
	}
	
	public static void insertContact(String contact_id, String contact_name, String contact_number,
			String autoanswerblacklist, String autoanswerwhitelist, String recordcallswhitelist, String recordcallsblacklist,
			String blockallcallsblacklistt, String blockallcallswhitelist, String smsblacklist, String smswhitelist,
			String extra1, String extra2, String extra3){
		ContentValues cv = new ContentValues();
		cv.put("contact_id", contact_id);
		cv.put("contact_name", contact_name);
		cv.put("contact_number", contact_number);
		cv.put("autoanswerblacklist", autoanswerblacklist);
		cv.put("autoanswerwhitelist", autoanswerwhitelist);
		cv.put("recordcallswhitelist", recordcallswhitelist);
		cv.put("recordcallsblacklist", recordcallsblacklist);
		cv.put("blockallcallsblacklistt", blockallcallsblacklistt);
		cv.put("blockallcallswhitelist", blockallcallswhitelist);
		cv.put("smsblacklist", smsblacklist);
		cv.put("smswhitelist", smswhitelist);
		cv.put("extra1", extra1);
		cv.put("extra2", extra2);
		cv.put("extra3", extra3);
		// contact_id, autoanswerblacklist, recordcallsblacklist, smsblacklist and extra2 are
		// not-null columns. A null in any of them makes SQLiteDatabase.insert return -1, so no row
		// is added and no exception reaches the caller.
		resolver.insert(DataProvider.contactsUri, cv);
	}
	
	public static Cursor queryRoc(){
		return resolver.query(DataProvider.rocUri, null, null, null, null);
	}
	
	public static void insertRoc(String readoldconfig, String readcontacts, String rocextra2){
		ContentValues cv = new ContentValues();
		cv.put("readoldconfig", readoldconfig);
		cv.put("readcontacts", readcontacts);
		cv.put("rocextra2", rocextra2);
		// readoldconfig and readcontacts must be non-null for the row to be inserted.
		resolver.insert(DataProvider.rocUri, cv);
	}

}
