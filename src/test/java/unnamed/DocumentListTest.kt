/*
 * Drives the document list through categories, sorting, search, refresh, delete, details, opening
 * files and the favourite mark, always against files made in the temporary storage.
 */
package unnamed

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.document.R
import com.example.document.p006ui.IndexActivity
import com.example.document.p006ui.ViewerScreen
import lib.office.reader.viewer.widget.core.render.view.impl.custom.main.officereader.AppHandleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

class DocumentListTest : AppTest() {
    @Test
    fun eachCategoryOpensAListOfItsOwnFiles() {
        // One file per document extension, a zip that no category should list, and an image in
        // each Screenshots folder.
        listOf("a.pdf", "b.doc", "c.docx", "d.ppt", "e.pptx", "f.xls", "g.xlsx", "h.txt", "i.zip", "Pictures/Screenshots/s.png", "DCIM/Screenshots/t.jpg")
            .forEach { file(it) }
        val home = home()
        tap(home, "See All")
        tap(home, "Word Files")
        assertEquals("wordFile", started()!!.getStringExtra("IndexActivity"))
        // Names are sorted before comparing, because order is not tested here; the zip is in no
        // list and the images are only in screenshotFile.
        mapOf(
            "allFile" to "a.pdf b.doc c.docx d.ppt e.pptx f.xls g.xlsx h.txt", "pdfFile" to "a.pdf", "wordFile" to "b.doc c.docx",
            "pptFile" to "d.ppt e.pptx", "excelFile" to "f.xls g.xlsx", "textFile" to "h.txt", "screenshotFile" to "s.png t.jpg"
        ).forEach { (category, names) ->
            assertEquals(category, names, documents(list(category)).sorted().joinToString(" "))
        }
    }

    @Test
    fun sortOptionsOrderTheList() {
        // Sizes of 10, 5 and 9 bytes and types txt, pdf and doc give each option a different
        // order.
        file("a.txt", "1234567890")
        file("b.pdf", "12345")
        file("c.doc", "123456789")
        val list = list("allFile")
        // Size is smallest first: b.pdf 5 bytes, c.doc 9, a.txt 10; type A to Z gives doc, pdf,
        // txt, whether by extension or by MIME type.
        mapOf(
            "Name A to Z" to "a.txt b.pdf c.doc", "Name Z to A" to "c.doc b.pdf a.txt", "Size" to "b.pdf c.doc a.txt",
            "Type A to Z" to "c.doc b.pdf a.txt", "Type Z to A" to "a.txt b.pdf c.doc"
        ).forEach { (option, order) ->
            list.findViewById<View>(R.id.img_sort).performClick()
            tap(dialog().window!!.decorView, option)
            assertEquals(option, order, documents(list).joinToString(" "))
        }
    }

    @Test
    fun searchRefreshDeleteAndDetails() {
        file("alpha.pdf")
        val beta = file("beta.txt")
        val list = list("allFile")
        // gamma.pdf appears after the list opened, so only the refresh button can bring it in.
        file("gamma.pdf")
        list.findViewById<View>(R.id.img_refresh).performClick()
        val search = list.findViewById<EditText>(R.id.edt_search)
        // Upper-case A.PDF still finds alpha.pdf and gamma.pdf, so the search ignores case and
        // matches inside names.
        search.setText("A.PDF")
        assertEquals(listOf("alpha.pdf", "gamma.pdf"), documents(list).sorted())

        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        // Each row's file gets a modified time one day (86,400,000 ms) apart, and its details must
        // show the path and that time in FileUtils' format.
        views(layout(recycler)).filter { it.parent === recycler }.forEachIndexed { index, row ->
            val file = File(folder.root, documents(list)[index])
            file.setLastModified(1_600_000_000_000L + index * 86_400_000L)
            row.findViewById<View>(R.id.details).performClick()
            val details = dialog().findViewById<TextView>(android.R.id.message).text
            assertTrue(details.contains(file.path) && details.contains(FileUtils.formatDate(FileUtils.toDate(file.lastModified()))))
        }
        // Narrowing to beta leaves one Delete button, which belongs to beta's row.
        search.setText("beta")
        tap(list, "Delete")
        // no in the confirm dialog keeps the file; yes then deletes it from storage and from the
        // list.
        dialog().findViewById<TextView>(R.id.no).performClick()
        assertTrue(beta.exists())
        tap(list, "Delete")
        dialog().findViewById<TextView>(R.id.yes).performClick()
        assertFalse(beta.exists())
        assertEquals(emptyList<String>(), documents(list))
        // A search with no match shows the empty-list message.
        search.setText("zzz")
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.noFilesTv).visibility)
    }

    @Test
    fun openingAFileGoesToItsViewerAndIntoTheHistory() {
        val pdf = file("report.pdf")
        file("sheet.xlsx")
        val list = list("allFile")
        tap(list, "report.pdf")
        val viewer = started()!!
        assertEquals(ViewerScreen::class.java.name, viewer.component!!.className)
        assertEquals(pdf.path, viewer.getStringExtra("path"))
        assertEquals("report.pdf", viewer.getStringExtra("name"))
        tap(list, "sheet.xlsx")
        val office = started()!!
        assertEquals(AppHandleActivity::class.java.name, office.component!!.className)
        assertEquals("sheet.xlsx", office.getStringExtra("FileName"))
        // FileType carries the MIME type that the platform maps xlsx to.
        assertEquals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", office.getStringExtra("FileType"))
        // The later open comes first, since the history is read newest row first.
        assertEquals(listOf("sheet.xlsx", "report.pdf"), FileEntryLoader(app).loadFileEntries(false, "").map { it.name })
    }

    @Test
    fun favouriteMarkAddsToAndRemovesFromTheFavourites() {
        file("a.pdf")
        file("b.txt")
        // The controller is kept so that pause and resume can run, after which the counts reflect
        // the changed favourites.
        val home = Robolectric.buildActivity(IndexActivity::class.java).setup()
        // See All shows all eight categories, so index 7, Favourites, exists.
        tap(home.get(), "See All")
        val list = list("allFile")
        // The first empty star tapped must be a.pdf's, since only a.pdf then shows under
        // favoriteFile.
        tap(list, "☆")
        home.pause().resume()
        assertEquals("(1)", home.get().categoryItems[7].count)
        assertEquals(listOf("a.pdf"), documents(list("favoriteFile")))
        // The filled star unmarks it again, and the count drops back to (0).
        tap(list, "★")
        home.pause().resume()
        assertEquals("(0)", home.get().categoryItems[7].count)
        assertEquals(emptyList<String>(), documents(list("favoriteFile")))
    }
}
