/*
 * Base for the Robolectric tests: before each test it points external storage at a temporary
 * folder, registers MediaStoreProvider under the media authority, grants the storage permission
 * and marks the welcome as seen.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.document.R
import com.example.document.p006ui.DocumentActivity
import com.example.document.p006ui.IndexActivity
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** The phone as the tests see it: storage in a temporary folder served by the MediaStore stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule
    val folder = TemporaryFolder()
    val app = RuntimeEnvironment.getApplication()!!

    @Before
    fun phone() {
        ShadowEnvironment.setExternalStorageDirectory(folder.root.toPath())
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // A test that needs the welcome screen clears the settings to undo this.
        AppUtils.setWelcomeSeen(app)
    }

    /**
     * Makes parent folders first, so nested paths such as Pictures/Screenshots/s.png work.
     */
    fun file(path: String, text: String = "x") = File(folder.root, path).apply {
        parentFile!!.mkdirs()
        writeText(text)
    }

    fun home(): IndexActivity = Robolectric.buildActivity(IndexActivity::class.java).setup().get()

    /**
     * The category travels in the extra named IndexActivity, the key that the document list reads.
     */
    fun list(category: String): DocumentActivity = Robolectric.buildActivity(
        DocumentActivity::class.java, Intent(app, DocumentActivity::class.java).putExtra("IndexActivity", category)
    ).setup().get()

    /**
     * Each call pops the next started intent, so repeated calls walk the starts in order, and null
     * means none are left.
     */
    fun started(): Intent? = shadowOf(app).nextStartedActivity

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun press(button: Int) {
        (dialog() as AlertDialog).getButton(button).performClick()
        // Idling the main looper runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lays the view out on a tall screen, so that every row of its lists is there. */
    fun layout(root: View): View {
        // 480 wide and at most 4000 tall, so a RecyclerView lays out all its rows instead of only
        // those that fit a phone screen.
        root.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.AT_MOST))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        return root
    }

    /**
     * Children of a hidden group are skipped, so text on a closed panel is never matched.
     */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup && root.isShown) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** Taps the shown view with this text, as a finger would: the clickable view around it takes the tap. */
    fun tap(root: View, text: String, long: Boolean = false) {
        // first throws when no shown TextView has exactly this text.
        var view = views(layout(root)).first { it.isShown && it is TextView && it.text.toString() == text }
        while (!view.isClickable && !view.isLongClickable) view = view.parent as View
        if (long) view.performLongClick() else view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun tap(activity: Activity, text: String, long: Boolean = false) = tap(activity.window.decorView, text, long)

    /** The names that a list shows, top to bottom. */
    fun names(list: RecyclerView) = views(layout(list.rootView)).filter { it.parent is RecyclerView && it.parent === list }
        .map { (it.findViewById<TextView>(R.id.name) ?: it.findViewById(android.R.id.text1)).text.toString() }

    /**
     * Rows are the list's direct children, each named by R.id.name in the document list or by
     * text1 in the recent list.
     */
    fun documents(activity: DocumentActivity) = names(activity.findViewById(R.id.recyclerView))
}
