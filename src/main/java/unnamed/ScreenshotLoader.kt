/*
 * Lists both Screenshots folders, treating a missing one as empty, and keeps the files whose
 * extension maps to an image type, so subfolders drop out.
 */
package unnamed

import android.os.Environment
import java.io.File

object ScreenshotLoader {
    /** The images in the Screenshots folders of external storage. */
    @JvmStatic
    fun loadScreenshots(): ArrayList<ScreenshotItem> {
        val storage = Environment.getExternalStorageDirectory()
        return listOf("Pictures/Screenshots", "DCIM/Screenshots")
            .flatMap { File(storage, it).listFiles()?.asList() ?: emptyList() }
            .map { ScreenshotItem(it) }
            .filterTo(ArrayList()) { it.type?.startsWith("image/") == true }
    }
}
