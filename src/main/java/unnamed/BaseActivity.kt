/*
 * Before any resource is read, wraps the base context in a copy of its configuration with the
 * saved language's locale, so strings load in that language.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

/** Shows each screen in the language chosen on the language screen. */
open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(Locale(AppUtils.getLanguage(newBase)))
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }
}
