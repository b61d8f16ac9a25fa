/*
 * Wraps the sortOrder key of the shared settings; a null context fails at construction through !!.
 */
package unnamed

import android.content.Context

/** The saved sort order: one key, which the home screen and the document list share. */
class SortPreferences(context: Context?) {
    private val preferences = AppUtils.preferences(context!!)

    fun saveSortOrder(order: String) = preferences.edit().putString("sortOrder", order).apply()

    fun getSortOrder(): String = preferences.getString("sortOrder", "")!!
}
