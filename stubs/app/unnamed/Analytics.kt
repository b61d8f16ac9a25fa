/* Stand-in for the analytics service: each event is only logged. */
package unnamed

import android.content.Context
import android.util.Log

class Analytics(context: Context) {
    fun logEvent(key: String, value: String) {
        Log.i("Analytics", "$key: $value")
    }
}
