/*
 * Keeps the welcome flag and the chosen language in a private preferences file named settings;
 * writes use apply, so they show in memory at once and reach disk later.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences

/** The app's settings (welcome seen, language) and its dialog and ad helpers. */
object AppUtils {
    /**
     * Every caller shares this one file, so the keys welcomeSeen, language, favourites and
     * sortOrder must stay distinct.
     */
    fun preferences(context: Context): SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    @JvmStatic
    fun isWelcomeSeen(context: Context) = preferences(context).getBoolean("welcomeSeen", false)

    @JvmStatic
    fun setWelcomeSeen(context: Context) = preferences(context).edit().putBoolean("welcomeSeen", true).apply()

    /** The language chosen on the language screen; English until one is chosen. */
    @JvmStatic
    fun getLanguage(context: Context): String = preferences(context).getString("language", "en")!!

    @JvmStatic
    fun setLanguage(context: Context, language: String) = preferences(context).edit().putString("language", language).apply()

    /** A dialog whose OK calls the listener. */
    @JvmStatic
    fun showPermissionRationale(activity: Activity, message: String, listener: DialogInterface.OnClickListener) {
        // Only OK calls the listener; closing the dialog with back or an outside tap calls
        // nothing.
        AlertDialog.Builder(activity).setMessage(message).setPositiveButton("OK", listener).show()
    }

    /** Runs fn after an ad; there is no ad network here, so fn runs at once. */
    @JvmStatic
    fun runWithAd(activity: Activity, fn: () -> Unit) = fn()
}
