/*
 * Drives the home screen: the launcher and welcome flow, category counts and the list/grid toggle,
 * recent files with search and sorting, language choice, the permission answers and back.
 */
package unnamed

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.example.document.R
import com.example.document.p006ui.EnterAppActivity
import com.example.document.p006ui.IndexActivity
import com.example.document.p006ui.LanguageActivity
import com.example.document.p006ui.WelcomeActivity
import lib.office.reader.viewer.widget.core.render.view.impl.custom.main.officereader.AppHandleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class HomeTest : AppTest() {
    @Test
    fun launcherOpensHomeAndHomeSendsToWelcomeTheFirstTime() {
        // The start button of the shared start layout shows the text Open.
        tap(Robolectric.buildActivity(EnterAppActivity::class.java).setup().get(), "Open")
        assertEquals(IndexActivity::class.java.name, started()!!.component!!.className)

        // Clearing the settings unsets the welcome flag set in setup, so the home screen must send
        // to the welcome screen and finish.
        AppUtils.preferences(app).edit().clear().commit()
        val home = home()
        assertEquals(WelcomeActivity::class.java.name, started()!!.component!!.className)
        assertTrue(home.isFinishing)
        // Built directly, because Robolectric only records a started intent and does not launch
        // it.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        tap(welcome, "Open")
        assertTrue(AppUtils.isWelcomeSeen(app))
        assertEquals(IndexActivity::class.java.name, started()!!.component!!.className)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun countsByCategoryAndSeeAllListAndGrid() {
        listOf("a.pdf", "b.doc", "c.docx", "d.ppt", "e.pptx", "f.xlsx", "g.txt", "Pictures/Screenshots/s.png").forEach { file(it) }
        val home = home()
        // Before See All, four categories show, and (7) counts the seven documents but not the
        // screenshot.
        assertEquals(listOf("(7)", "(1)", "(2)", "(2)"), home.categoryItems.map { it.count })

        tap(home, "See All")
        // Expanded to eight, the last being Favourites at (0), since nothing is marked.
        assertEquals(listOf("(7)", "(1)", "(2)", "(2)", "(1)", "(1)", "(1)", "(0)"), home.categoryItems.map { it.count })
        assertEquals("Favourites", names(home.documentListView)[7])
        // List mode is a grid of one column and grid mode a grid of two; both keep all eight
        // items.
        home.listViewButton.performClick()
        assertEquals(1, (home.documentListView.layoutManager as GridLayoutManager).spanCount)
        assertEquals(8, home.categoryAdapter.itemCount)
        home.gridViewButton.performClick()
        assertEquals(2, (home.documentListView.layoutManager as GridLayoutManager).spanCount)
        assertEquals(8, home.categoryAdapter.itemCount)
        tap(home, "See Less")
        assertEquals(4, home.categoryAdapter.itemCount)
    }

    @Test
    fun recentFilesAreTheFilesOpenedFromTheList() {
        file("Download/report.pdf")
        file("letter.docx")
        val list = list("allFile")
        // Opening from the list writes the history, letter.docx first, so report.pdf is the newest
        // and heads the recent list.
        tap(list, "letter.docx")
        tap(list, "report.pdf")
        val home = home()
        assertEquals(listOf("report.pdf", "letter.docx"), names(home.recentDocumentListView))

        // LET finds letter.docx regardless of case.
        home.searchEditText.setText("LET")
        assertEquals(listOf("letter.docx"), names(home.recentDocumentListView))
        // Drains the intents queued so far, so the next started() returns the one from the tap.
        while (started() != null) continue
        tap(home, "letter.docx")
        val intent = started()!!
        assertEquals(AppHandleActivity::class.java.name, intent.component!!.className)
        assertEquals(File(folder.root, "letter.docx").path, intent.getStringExtra("filePath"))

        // A long press opens the details dialog, whose message names the file.
        tap(home, "letter.docx", long = true)
        assertTrue(dialog().findViewById<TextView>(android.R.id.message).text.contains("letter.docx"))
    }

    @Test
    fun sortOptionsOrderTheRecentFiles() {
        val history = HistoryStore(app)
        // b.pdf, c.txt and a.txt get 10, 1 and 9 bytes and times of 2 PM, 1 AM and 3 AM on one
        // day; their insertion order matches no expected order.
        history.addEntry("b.pdf", "02:00 PM 01/01/2026", "10 B", "0", file("b.pdf", "1234567890").path, "application/pdf")
        history.addEntry("c.txt", "01:00 AM 01/01/2026", "1 B", "0", file("c.txt", "1").path, "text/plain")
        history.addEntry("a.txt", "03:00 AM 01/01/2026", "9 B", "0", file("a.txt", "123456789").path, "text/plain")
        val home = home()
        // The times follow the hh:mm aa pattern that FileEntry.modifiedDate parses, so oldest
        // first is c.txt, a.txt, b.pdf, and size is smallest first.
        mapOf(
            "Name A to Z" to "a.txt b.pdf c.txt", "Name Z to A" to "c.txt b.pdf a.txt", "Size" to "c.txt a.txt b.pdf",
            "Oldest first" to "c.txt a.txt b.pdf", "Newest first" to "b.pdf a.txt c.txt"
        ).forEach { (option, order) ->
            home.sortingImage.performClick()
            tap(dialog().window!!.decorView, option)
            assertEquals(option, order, names(home.recentDocumentListView).joinToString(" "))
        }
    }

    @Test
    fun languageChoiceIsSavedAndShown() {
        home().flagImage.performClick()
        assertEquals(LanguageActivity::class.java.name, started()!!.component!!.className)
        val languages = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // Español saves es, and the flag and the first category's name then follow it.
        tap(languages, "Español")
        assertEquals(R.drawable.flag_es, FlagUtils.getFlagResId(app))
        assertEquals(IndexActivity::class.java.name, started()!!.component!!.className)
        // A new home screen is needed, because BaseActivity sets the language when the context is
        // attached.
        assertEquals("Todos los archivos", home().categoryItems[0].name)
    }

    @Test
    fun permissionIsAskedAndItsAnswerHandled() {
        // Denied at start, so building the home screen must request READ_EXTERNAL_STORAGE.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val home = home()
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())

        // With the rationale flag true, a denial shows the allow_all_permissions message, whose
        // negative button closes the dialog.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true)
        home.onRequestPermissionsResult(1, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(app.getString(R.string.allow_all_permissions), dialog().findViewById<TextView>(android.R.id.message).text)
        press(AlertDialog.BUTTON_NEGATIVE)
        assertFalse(dialog().isShowing)

        // With the flag false, the system will not ask again, so the positive button opens this
        // app's settings page.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, false)
        home.onRequestPermissionsResult(1, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        press(AlertDialog.BUTTON_POSITIVE)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started()!!.action)

        // A grant starts a fresh home screen and finishes this one.
        home.onRequestPermissionsResult(1, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(IndexActivity::class.java.name, started()!!.component!!.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun backLeavesHomeOrClosesTheSearchPanel() {
        // Back depends on the search panel: when it is open, back starts a fresh home screen and
        // stays; when it is closed, back opens the launcher and finishes.
        val home = home()
        tap(home, "Search documents")
        home.onBackPressed()
        assertEquals(IndexActivity::class.java.name, started()!!.component!!.className)
        assertFalse(home.isFinishing)

        val other = home()
        other.onBackPressed()
        assertEquals(EnterAppActivity::class.java.name, started()!!.component!!.className)
        assertTrue(other.isFinishing)
    }
}
