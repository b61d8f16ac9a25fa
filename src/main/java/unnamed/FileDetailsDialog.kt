/*
 * An AlertDialog filled at construction: the file_details string formatted with name, path, size
 * and time, and an OK button that only dismisses.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import com.example.document.R

/** Shows a file's name, path, size and modified time. */
class FileDetailsDialog(activity: Activity, name: String, path: String, size: String, modifiedTime: String) : AlertDialog(activity) {
    init {
        setTitle(R.string.details)
        setMessage(activity.getString(R.string.file_details, name, path, size, modifiedTime))
        setButton(BUTTON_POSITIVE, "OK") { dialog, _ -> dialog.dismiss() }
    }
}
