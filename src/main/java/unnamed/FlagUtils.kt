/*
 * Only the saved code es picks the Spanish flag; any other language shows the English one.
 */
package unnamed

import android.content.Context
import com.example.document.R

object FlagUtils {
    /** The flag of the chosen language. */
    @JvmStatic
    fun getFlagResId(context: Context) = if (AppUtils.getLanguage(context) == "es") R.drawable.flag_es else R.drawable.flag_en
}
