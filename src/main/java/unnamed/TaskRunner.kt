/*
 * Runs the block on the activity's UI thread, at once if it is already there.
 */
package unnamed

import android.app.Activity

/** Runs a screen's work. The blocks touch its views, so they run on its UI thread. */
object TaskRunner {
    fun get() = this

    fun execute(activity: Activity, block: () -> Unit) = activity.runOnUiThread(block)
}
