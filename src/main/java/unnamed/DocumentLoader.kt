/*
 * Keeps favourite file paths as one string set in the settings; each toggle rewrites the whole
 * set.
 */
package unnamed

import android.content.Context
import java.io.File

/** The favourite files: the paths that the document list's favourite mark saves. */
class DocumentLoader(context: Context) {
    private val preferences = AppUtils.preferences(context)

    private fun favourites(): Set<String> = preferences.getStringSet("favourites", emptySet())!!

    fun isFavourite(path: String) = path in favourites()

    fun setFavourite(path: String, favourite: Boolean) {
        // A copy is needed: the set from getStringSet must not be modified, and writing the same
        // instance back may not be saved.
        val paths = HashSet(favourites())
        if (favourite) paths.add(path) else paths.remove(path)
        preferences.edit().putStringSet("favourites", paths).apply()
    }

    /** The favourites still on storage whose names contain text. flag is not used. */
    fun loadDocuments(flag: Boolean, text: String) =
        favourites().filter { File(it).exists() && File(it).name.contains(text) }.mapTo(ArrayList()) { DocumentItem(it) }
}
