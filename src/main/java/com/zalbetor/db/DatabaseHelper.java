/*
 * Defines version 1 of the zalbetor.db schema: a contacts table of name, number and per-list text
 * columns, and a small zalbetor_roc table, each keyed by an autoincrementing _id.
 */
package com.zalbetor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Schema version 1 in zalbetor.db; the column names here must match the keys written by
 * ProviderGateway.
 */
class DatabaseHelper extends SQLiteOpenHelper{

	DatabaseHelper(Context context) {
		// Raising this version number makes SQLiteOpenHelper call onUpgrade on existing databases.
		super(context, "zalbetor.db", null, 1);
	}

	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(
				"create table if not exists zalbetor_contacts("+
				"_id integer primary key autoincrement, "+
				"contact_id text not null,"+
				"contact_name text,"+
				"contact_number text,"+
				"autoanswerblacklist text not null,"+
				"autoanswerwhitelist text,"+
				"recordcallswhitelist text,"+
				"recordcallsblacklist text not null,"+
				"blockallcallsblacklistt text,"+
				"blockallcallswhitelist text,"+
				"smsblacklist text not null,"+
				"smswhitelist text,"+
				"extra1 text,"+
				"extra2 text not null,"+
				"extra3 text"+
				");"
				);
		db.execSQL(
				"create table if not exists zalbetor_roc("+
				"_id integer primary key autoincrement, "+
				"readoldconfig text not null,"+
				"readcontacts text not null,"+
				"rocextra2 text"+
				");"
				);
	}

	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The statements use "if not exists", so rerunning onCreate only adds missing tables; a
		// changed column list for an existing table is not applied.
		switch(oldVersion){
		default:
			//for every upgrade, create any missing tables
			onCreate(db);
		}
	}

}
