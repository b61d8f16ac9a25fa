package unnamed

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date

/** A recent file: a file opened from the document list, with the time it was opened. */
class FileEntry(val name: String, val path: String, val size: String, val modifiedTime: String, val mimeType: String) {
    /**
     * The time read back in the pattern that the document list writes it in; the epoch if it can't
     * be read. It is read once, on the first sort that asks for it.
     */
    val modifiedDate: Date by lazy { SimpleDateFormat("hh:mm aa dd/MM/yyyy").parse(modifiedTime, ParsePosition(0)) ?: Date(0) }
}
