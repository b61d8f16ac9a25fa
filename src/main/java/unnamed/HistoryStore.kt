/*
 * An SQLite helper for one history table, where addEntry writes a whole row and FileEntryLoader
 * reads back every column but icon.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The files opened from the document list, which the home screen shows as its recent files. */
class HistoryStore(context: Context) : SQLiteOpenHelper(context, "history.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        // path is the primary key, so each file has at most one row.
        db.execSQL("CREATE TABLE history (path TEXT PRIMARY KEY, name TEXT, time TEXT, size TEXT, icon TEXT, type TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** A file opened again replaces its row, and so becomes the newest. */
    fun addEntry(name: String, time: String, size: String, icon: String, path: String, type: String) {
        val values = ContentValues()
        values.put("path", path)
        values.put("name", name)
        values.put("time", time)
        values.put("size", size)
        values.put("icon", icon)
        values.put("type", type)
        // On a path already present, the old row is deleted and the new one is inserted with a
        // higher rowid, which the newest-first query relies on.
        writableDatabase.insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }
}
