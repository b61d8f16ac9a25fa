/*
 * Works out the MIME type from the lowercased extension on every read; an unknown extension gives
 * null.
 */
package unnamed

import android.webkit.MimeTypeMap
import java.io.File

/** An image in a Screenshots folder of external storage. */
class ScreenshotItem(val file: File) {
    val type: String? get() = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
}
