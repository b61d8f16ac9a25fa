/*
 * The device stand-in: Robolectric plays the phone, whose storage is the folder given to main.
 * It starts the launcher activity, then reads commands from standard input, one a line:
 * tap X, longtap X (X: a visible text or a view id name in the top window), type ID TEXT, back,
 * grant, deny (answer the last permission request), shot FILE.png. After each it runs the main
 * looper, opens the activities the app started (and drops finished ones), prints each started
 * intent it cannot open, and prints the visible texts of the top window.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import dalvik.system.CloseGuard
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.FileOutputStream
import kotlin.system.exitProcess

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp")
class Device {
    private val app = RuntimeEnvironment.getApplication()
    private val activities = ArrayList<ActivityController<out Activity>>()
    private val paused = HashSet<ActivityController<out Activity>>()
    private val denied = HashSet<String>()

    @Test
    fun run() {
        CloseGuard.setEnabled(false)
        ShadowEnvironment.setExternalStorageDirectory(File(System.getProperty("device.folder")!!).absoluteFile.toPath())
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle()
        System.`in`.bufferedReader().forEachLine { line ->
            println("> $line")
            val (command, argument) = "$line ".trim().split(" ", limit = 2).plus("")
            when (command) {
                "tap", "longtap" -> {
                    var view = find(argument) ?: return@forEachLine println("no view: $argument")
                    while (!(if (command == "tap") view.isClickable else view.isLongClickable) && view.parent is View) view = view.parent as View
                    if (command == "tap") view.performClick() else view.performLongClick()
                }
                "type" -> {
                    val (id, text) = argument.split(" ", limit = 2).plus("")
                    (find(id) as? EditText ?: return@forEachLine println("no field: $id")).setText(text)
                }
                "back" -> dialog()?.onBackPressed() ?: activities.lastOrNull()?.get()?.onBackPressed()
                "grant", "deny" -> answer(command == "grant")
                "shot" -> shot(File(argument))
                else -> println("commands: tap X, longtap X, type ID TEXT, back, grant, deny, shot FILE.png")
            }
            settle()
        }
    }

    private fun open(intent: Intent) {
        // A real device would show a system permission dialog here, but this one opens nothing and
        // waits for a grant or deny command.
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return println("asks for a permission: grant or deny")
        val type = try {
            Class.forName(intent.component?.className ?: "").asSubclass(Activity::class.java)
        } catch (e: Exception) {
            // A real device would resolve an intent with no loadable activity class, such as an
            // implicit one, to a matching app; here such an intent is only printed.
            return println("cannot open: $intent")
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            val index = activities.indexOfFirst { it.get().javaClass == type }
            if (index >= 0) activities.drop(index).forEach { it.get().finish() }
        }
        // The covered activity is only paused, never stopped, unlike Android, which stops an
        // activity once another one fully covers it; settle resumes it when it is on top again.
        activities.lastOrNull()?.takeIf { it !in paused && !it.get().isFinishing }?.let { paused.add(it.pause()) }
        activities.add(Robolectric.buildActivity(type, intent).setup())
    }

    private fun settle() {
        do {
            shadowOf(Looper.getMainLooper()).idle()
            var changed = false
            while (true) {
                open(shadowOf(app).nextStartedActivity ?: break)
                changed = true
            }
            changed = activities.removeAll { it.get().isFinishing } || changed
            activities.lastOrNull()?.takeIf { paused.remove(it) }?.let {
                it.resume()
                changed = true
            }
        } while (changed)
        val window = window() ?: return println("(no screen)")
        val name = dialog()?.let { "dialog" } ?: activities.last().get().javaClass.simpleName
        println("[$name] " + visible(window).map { text(it) }.filter { it.isNotBlank() }.joinToString(" | "))
    }

    private fun answer(grant: Boolean) {
        val activity = activities.lastOrNull { shadowOf(it.get()).lastRequestedPermission != null }?.get()
            ?: return println("no permission request")
        val request = shadowOf(activity).lastRequestedPermission
        if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Android offers the rationale after a first denial, and not after a second.
        request.requestedPermissions.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, !grant && denied.add(it)) }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { if (grant) 0 else -1 })
    }

    /** The showing dialog of the top activity. */
    private fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { dialog ->
        dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === activities.lastOrNull()?.get() }
    }

    private fun window(): View? = (dialog()?.window ?: activities.lastOrNull()?.get()?.window)?.decorView?.also {
        val metrics = it.resources.displayMetrics
        val height = if (dialog() == null) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST
        it.measure(MeasureSpec.makeMeasureSpec(metrics.widthPixels, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(metrics.heightPixels, height))
        it.layout(0, 0, it.measuredWidth, it.measuredHeight)
    }

    /** The shown views of the window that lie on the screen, top to bottom, left to right. */
    private fun visible(root: View): List<View> {
        val views = ArrayList<View>()
        fun walk(view: View) {
            if (!view.isShown || view.width == 0 || view.height == 0) return
            views.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        val place = views.associateWith { IntArray(2).also(it::getLocationOnScreen) }
        return views.filter { place[it]!![1] < root.resources.displayMetrics.heightPixels }
            .sortedWith(compareBy({ place[it]!![1] }, { place[it]!![0] }))
    }

    private fun text(view: View) = if (view is TextView) view.text.ifEmpty { view.hint ?: "" }.toString() else ""

    private fun find(name: String): View? {
        val views = visible(window() ?: return null)
        return views.firstOrNull { text(it) == name } ?: views.firstOrNull {
            it.id != View.NO_ID && it.id ushr 24 != 0 && it.resources.getResourceEntryName(it.id) == name
        }
    }

    private fun shot(file: File) {
        val window = window() ?: return
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        window.draw(canvas)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote $file")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("device.folder", args.getOrElse(0) { "samples" })
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val result = JUnitCore.runClasses(Device::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
