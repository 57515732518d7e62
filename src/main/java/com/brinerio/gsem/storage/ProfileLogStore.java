/*
 * Stores a profile image and a list of date strings in the local database that
 * ScoreSheetOpenHelper opens, using its CDMyProfile and CDLogs tables. Each write gets the
 * writable database through the helper. getLogs closes the helper when it finishes, and the helper
 * reopens on the next access.
 */
package com.brinerio.gsem.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class ProfileLogStore {

    private ScoreSheetOpenHelper dbHelper;

    public ProfileLogStore(Context context) {
        dbHelper = new ScoreSheetOpenHelper(context);
    }

    /**
     * Encodes as PNG, which is lossless, so the quality value of 100 does not change the output.
     */
    private byte[] compressBitmap(Bitmap bitmap_image) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap_image.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] imageInByte = stream.toByteArray();
        return imageInByte;
    }

    public void close() {
        dbHelper.close();
    }

    public void saveProfileImage(Bitmap bitmap_image) {
        byte[] bitmapToSave = compressBitmap(bitmap_image);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Deleting every row before the insert keeps CDMyProfile to a single image as long as only
        // this method writes to it.
        db.delete("CDMyProfile", null, null);   //deleting old image
        ContentValues values = new ContentValues();
        values.put("_image", bitmapToSave);
        db.insert("CDMyProfile", null, values);
    }

    /**
     * Each call adds a new row, so the same date string can appear more than once.
     */
    public void saveLog(String date) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_date", date);
        db.insert("CDLogs", null, values);
    }

    public ArrayList<String> getLogs() {
        ArrayList<String> logList = new ArrayList<String>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String selectQuery = "select * from CDLogs";
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        Cursor cursor = db.rawQuery(selectQuery, null);
        // On an empty table moveToFirst returns false, and the method returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                logList.add(cursor.getString(cursor.getColumnIndex("_date")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Closes the shared helper, which also closes any database opened through this store; a
        // later call reopens it.
        dbHelper.close();
        return logList;
    }
}
