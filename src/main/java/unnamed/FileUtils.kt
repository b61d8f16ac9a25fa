/*
 * Helpers for size text, dates and deleting; formatDate uses the device locale with a 24-hour
 * day/month/year pattern, and delete returns false when nothing was removed.
 */
package unnamed

import android.content.Context
import android.text.format.Formatter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtils {
    /** A readable size, such as "1.2 MB". */
    fun getSize(context: Context, bytes: Long): String = Formatter.formatFileSize(context, bytes)

    fun toDate(millis: Long) = Date(millis)

    fun formatDate(date: Date): String = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date)

    /** Removes the file from storage. */
    fun delete(context: Context, path: String) = File(path).delete()
}
