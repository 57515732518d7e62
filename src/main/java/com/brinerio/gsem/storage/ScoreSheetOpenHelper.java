/*
 * Defines the local SQLite database file and the five tables it holds: a date log, a profile
 * image, map markers, chat history and a chat roster. The framework calls onCreate when the file
 * does not exist yet. It calls onUpgrade when the stored version is lower than DATABASE_VERSION,
 * and that path discards stored data.
 */
package com.brinerio.gsem.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ScoreSheetOpenHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes the framework run onUpgrade on existing installs, which empties
     * every table dropped there.
     */
    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_NAME = "CDScoreSheet";

    /**
     * INTEGER PRIMARY KEY without AUTOINCREMENT aliases the rowid, so SQLite fills _id when an
     * insert leaves it out, as saveLog does.
     */
    private static final String DATABASE_CREATE = "CREATE TABLE CDLogs" +
            "(_id INTEGER PRIMARY KEY, _date text);";
    /**
     * _image is NOT NULL, so an insert without image bytes fails.
     */
    private static final String CDMyProfileTable = "CREATE TABLE CDMyProfile (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, _image BLOB NOT NULL );";
    /**
     * Every column except _id is NOT NULL, so each insert must supply all seven values.
     */
    private static final String CDMapSourceTable = "CREATE TABLE _map_marker (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, _marker_type TEXT NOT NULL , " +
            "_latitude TEXT NOT NULL , _longitude" +
            " TEXT NOT NULL , _distance REAL NOT NULL , " +
            "_address TEXT NOT NULL , _address_id TEXT NOT NULL , " +
            "_status INTEGER NOT NULL );";

    /**
     * All twelve columns other than _id are NOT NULL.
     */
    private static final String CDChatHistoryTable = "CREATE TABLE _chat_history (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "_date TEXT NOT NULL , " +
            "_time TEXT NOT NULL , " +
            "_friend_id TEXT NOT NULL , " +
            "_friend_name TEXT NOT NULL , " +
            "_body TEXT NOT NULL , " +
            "_group_id TEXT NOT NULL , " +
            "_group_name TEXT NOT NULL , " +
            "_tick TEXT NOT NULL , " +
            "_status TEXT NOT NULL , " +
            "_my_msg TEXT NOT NULL , " +
            "_msg_type TEXT NOT NULL , " +
            "_favourites INTEGER NOT NULL );";

    /**
     * Unlike the other tables, these columns accept null.
     */
    private static final String CDChatRosterListTable = "CREATE TABLE _chat_rosterlist (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "_jid TEXT, " +
            "_name TEXT, " +
            "_uname TEXT, " +
            "_uimage TEXT, " +
            "_type TEXT);";

    public ScoreSheetOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file is first created. A table added here also needs a DROP in
     * onUpgrade and a version bump before existing installs get it.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
        database.execSQL(CDMyProfileTable);
        database.execSQL(CDMapSourceTable);
        database.execSQL(CDChatHistoryTable);
        database.execSQL(CDChatRosterListTable);
    }

    // Any version change drops all tables and recreates them empty
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS keeps the upgrade from failing when a table is absent from the existing file.
        db.execSQL("DROP TABLE IF EXISTS CDLogs");
        db.execSQL("DROP TABLE IF EXISTS CDMyProfile");
        db.execSQL("DROP TABLE IF EXISTS _map_marker");
        db.execSQL("DROP TABLE IF EXISTS _chat_history");
        db.execSQL("DROP TABLE IF EXISTS _chat_rosterlist");
        onCreate(db);
    }
}
