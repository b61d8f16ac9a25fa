/*
 * Stand-in for Android's MediaStore provider, which Robolectric lacks. It answers queries on its
 * files table (_data, _size, mime_type, date_modified) from the real files under external storage;
 * SQLite applies the selection and its args. The device and the tests register it, not the app.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap

class MediaStoreProvider : ContentProvider() {
    override fun onCreate() = true

    /**
     * Unlike MediaStore, which picks a table from the uri, this ignores the uri, and every query
     * rescans storage.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files (_data TEXT, _size INTEGER, mime_type TEXT, date_modified INTEGER)")
        Environment.getExternalStorageDirectory().walk().filter { it.isFile }.forEach {
            val values = ContentValues()
            values.put("_data", it.path)
            values.put("_size", it.length())
            values.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.extension.lowercase()))
            values.put("date_modified", it.lastModified() / 1000)
            db.insert("files", null, values)
        }
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder)
    }

    /**
     * Unlike MediaStore, getType, insert, delete and update do nothing here.
     */
    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
