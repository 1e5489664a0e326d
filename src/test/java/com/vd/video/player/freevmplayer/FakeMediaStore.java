/*
 * Stands in for the device's media provider: install() registers it under the "media" authority
 * and onCreate() builds one in-memory video table. add() seeds rows and registers each path with
 * ShadowMediaPlayer. The app's query, delete and update calls all land on that same table,
 * whatever URI they name.
 */
package com.vd.video.player.freevmplayer;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The device's media store for the tests: a "media" provider over one in-memory table of videos,
 * answering the app's own queries and deletes. add() also makes the file playable.
 */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    public static FakeMediaStore install() {
        return Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    @Override
    public boolean onCreate() {
        // Passing null gives a database that lives only in memory, so every installed instance
        // starts empty.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _display_name TEXT, title TEXT, date_added INTEGER,"
                + " duration INTEGER, resolution TEXT, _size INTEGER, _data TEXT, mime_type TEXT)");
        return true;
    }

    /**
     * Adds a video of the given path, added at the given second, that plays for durationMs.
     */
    public long add(String path, long dateAdded, int durationMs, long size) {
        ContentValues values = new ContentValues();
        // For "/sdcard/Movies/m1.mp4" the name is "m1.mp4" and the title below is "m1"; the file
        // name must contain a dot, because the title is cut at the last one.
        String name = path.substring(path.lastIndexOf('/') + 1);
        values.put("_display_name", name);
        values.put("title", name.substring(0, name.lastIndexOf('.')));
        values.put("date_added", dateAdded);
        values.put("duration", durationMs);
        values.put("resolution", "1280x720");
        values.put("_size", size);
        values.put("_data", path);
        values.put("mime_type", "video/mp4");
        // Registering the duration lets a MediaPlayer opened on this path prepare and report
        // durationMs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return db.insert("video", null, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("video", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Only the id at the end of the URI picks the row; the selection and its arguments are not
        // used.
        return db.delete("video", "_id = ?", new String[]{String.valueOf(ContentUris.parseId(uri))});
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is stored here; rows enter the table only through add().
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("video", values, selection, args);
    }
}
