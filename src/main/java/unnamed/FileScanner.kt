/*
 * Asks MediaStore for every external file whose MIME type belongs to one of the listed extensions,
 * and turns each row into a FileItem with a readable size.
 */
package unnamed

import android.content.Context
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

/** The home screen's scan: the rows of the MediaStore files table that the document list shows. */
object FileScanner {
    private val EXTENSIONS = arrayOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt")

    /** The icon is left 0: the home screen only counts these. */
    @JvmStatic
    fun scanFiles(context: Context): ArrayList<FileItem> {
        val types = EXTENSIONS.map { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }.toTypedArray()
        val files = ArrayList<FileItem>()
        // The selection has one mime_type=? per type, joined by OR, so placeholders and arguments
        // pair up one to one; a null cursor leaves the list empty.
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            arrayOf(MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.MIME_TYPE),
            types.joinToString(" OR ") { "mime_type=?" },
            types,
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val path = cursor.getString(0)
                // flag starts false; FileAdapter sets it from the favourites at bind time.
                files.add(FileItem(0, File(path).name, path, FileUtils.getSize(context, cursor.getLong(1)), cursor.getString(2), false))
            }
        }
        return files
    }
}
