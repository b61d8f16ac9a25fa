/*
 * Reads matching history rows into FileEntry objects.
 */
package unnamed

import android.content.Context

/** Reads the recent files back from the history. */
class FileEntryLoader(private val context: Context) {
    /** The entries whose names contain text, newest first. flag is not used. */
    fun loadFileEntries(flag: Boolean, text: String): ArrayList<FileEntry> {
        val entries = ArrayList<FileEntry>()
        // Newest first by rowid, since a replaced row is inserted anew; LIKE ignores ASCII case,
        // so LET finds letter.docx, and an empty text gives %% and matches any name.
        HistoryStore(context).readableDatabase.query(
            "history", arrayOf("name", "path", "size", "time", "type"), "name LIKE ?", arrayOf("%$text%"), null, null, "rowid DESC"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                // The stored time column fills modifiedTime.
                entries.add(FileEntry(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)))
            }
        }
        return entries
    }
}
