/*
 * Lists PDFs, office documents and text files found through MediaStore, narrows them to the
 * category the host activity passes, sorts them by a saved order and filters them by name as the
 * user types. onViewCreated calls setupViews, which starts loadFiles through TaskRunner. loadFiles
 * runs scanFiles (queryFiles, then inCategory), sorts the result and installs a fresh FileAdapter
 * wrapped in NativeAdAdapter. Two lists hold shared state: allFiles keeps the loaded set, and
 * files holds what is shown, which search, delete and details index by position. Clicking a file
 * records a history entry and then opens a viewer activity chosen by MIME type.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.example.document.R
import com.example.document.StatusBarUtils
import com.example.document.p006ui.ViewerScreen
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale

import lib.office.reader.viewer.widget.core.render.view.impl.custom.main.officereader.AppHandleActivity
import org.apache.poi.openxml4j.opc.PackagingURIHelper

class FileListFragment : Fragment(), FileAdapter.Listener {
    /**
     * Created in loadFiles, not at view setup, so showSortDialog needs a load to have reached that
     * point first.
     */
    private lateinit var sortPreferences: SortPreferences
    /**
     * Assigned in setupViews only after the first refreshFiles call; onFileClick writes every
     * opened file here.
     */
    private lateinit var historyStore: HistoryStore
    private var filterType = 0
    var filePath: String = ""
    private lateinit var fileName: String
    private lateinit var  fileType: String
    private lateinit var  modifiedTime: String
    private var  fileSize: Long? = null
    private var dataView: View?=null
    /**
     * scanFiles replaces this list, while filterFiles and onFileDelete change it in place;
     * positions from the adapter index into it.
     */
    private var files = ArrayList<FileItem>()
    private var allFiles = ArrayList<FileItem>()
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: FileAdapter
    private lateinit var analytics: Analytics
    private val subPaths = ArrayList<String>()
    private val filteredFiles = ArrayList<FileItem>()
    /**
     * Set in onCreateView, and setupViews reads views from it, so onCreateView must run first.
     */
    private lateinit var rootView: View
    private lateinit var  refreshButton : ImageView
    private lateinit var  sortButton : ImageView
    private lateinit var  appNameView : TextView
    /**
     * Finishes the whole host activity instead of popping this fragment.
     */
    private fun onBackClick(view: View) {
        requireActivity().finish()
    }
    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    /**
     * Reloads everything: scans, snapshots, sorts and builds a new adapter each time, then updates
     * the empty state. Every sort choice, refresh tap and swipe ends up here through refreshFiles.
     */
    private fun loadFiles() {
        val swipeRefreshLayout : SwipeRefreshLayout? = requireView().findViewById(R.id.swipeRefreshLayout)
        // The calls are null-safe, so a layout without the swipe layout still loads, just without
        // a spinner.
        swipeRefreshLayout?.isRefreshing = true
        files = scanFiles()
        swipeRefreshLayout?.isRefreshing = false
        // When the layout has no recyclerView, sorting and adapter setup are skipped, but
        // updateEmptyState below still runs.
        if (requireView().findViewById<RecyclerView>(R.id.recyclerView) != null) {
            recyclerView = requireView().findViewById(R.id.recyclerView)
            // A span count of 1 gives a single vertical column.
            val layoutManager = StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.VERTICAL
            )
            recyclerView.layoutManager = layoutManager
            val activity = requireActivity()
            // The copy is taken before sorting, so search results rebuilt from allFiles come out
            // in scan order, not in the saved sort order.
            allFiles = ArrayList(files)
            sortPreferences = SortPreferences(context)
            // These keys must match the strings passed to saveSortOrder in showSortDialog exactly,
            // including the trailing spaces on the name keys. A key that matches no branch leaves
            // files in cursor order.
            val sortKey = sortPreferences.getSortOrder()
            when (sortKey) {
                "isSortNameAscending " -> {
                    // NameComparator is case-sensitive, so "Z.pdf" sorts before "b.pdf" because
                    // uppercase letters have lower code points.
                    Collections.sort(files, NameComparator(this))
                }
                "isSortNameDescending " -> {
                    // Descending is an ascending sort followed by a reverse, so files with equal
                    // names also swap their relative order.
                    Collections.sort(files, NameComparator(this))
                    Collections.reverse(files)
                }
                "isSortTypeAscending" -> {
                    // Compares MIME type strings, so "application/msword" comes before
                    // "application/pdf", which comes before "text/plain".
                    Collections.sort(files, TypeComparator(this))
                }
                "isSortTypeDescending" -> {
                    Collections.sort(files, TypeComparator(this))
                    Collections.reverse(files)
                }
                "isSortSize" -> {
                    // Smallest file first; there is no descending size key.
                    Collections.sort(files, SizeComparator(this))
                }
            }
            // This fragment is passed as the listener, so item clicks, deletes and detail requests
            // come back to onFileClick, onFileDelete and onFileDetails.
            adapter = FileAdapter(activity, files, this, null)
            // The file adapter is wrapped, and the wrapper becomes the RecyclerView adapter.
            // setRepeatInterval takes its value from the nativeRange integer resource.
            val nativeAdAdapter: NativeAdAdapter = NativeAdAdapter.Builder.setup(this.activity, AdSettings.nativeAdPlacement, adapter)
                .setRepeatInterval(resources.getInteger(R.integer.nativeRange)).build()
            recyclerView.adapter = nativeAdAdapter
        }
    // Runs on every load, including the branch where no list view was found.
    updateEmptyState()
    }



    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * setupViews must run first because it starts the first load and sets analytics and
     * historyStore, which the click handlers use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        refreshButton = view.findViewById(R.id.img_refresh)
        refreshButton.setOnClickListener {
            refreshFiles()
        }
        sortButton = view.findViewById(R.id.img_sort)
       sortButton.setOnClickListener {
            showSortDialog()
        }
        val edtSearch : EditText = requireView().findViewById(R.id.edt_search)
        edtSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Filtering runs after every edit, so each keystroke rebuilds files from allFiles.
            override fun afterTextChanged(editable: Editable?) {
                filterFiles("${editable}")
            }

        })
    }

    /**
     * The placeholder shows whenever files is empty, whether nothing was found or a search matched
     * nothing.
     */
    fun updateEmptyState() {

        if (files.size == 0){
            requireView().findViewById<ImageView>(R.id.noFilesImageView).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.noFilesTv).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.noFilesImageView).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.noFilesTv).visibility = View.GONE
        }
    }
    /**
     * Every reload goes through here: the first setup, the refresh button, the swipe gesture and
     * each sort option.
     */
    fun refreshFiles(){
        TaskRunner.get().execute(requireActivity()) { loadFiles() }
    }
    /**
     * Matching is case-insensitive substring search on the trimmed name and query, using the
     * default locale. For example, the query " PDF " becomes "pdf" and matches "report.pdf". An
     * empty query matches every name, because contains("") is true, which restores the full
     * allFiles set.
     */
    fun filterFiles(query : String){
        files.clear()
        for (i in 0 until allFiles.size){
            val file : FileItem = allFiles[i]
            if(file.name.trim().lowercase(Locale.getDefault()).contains(query.trim().lowercase(Locale.getDefault()))){
                files.add(file)
            }
        }

        // Needs the adapter that loadFiles creates; typing before the first load reaches adapter
        // creation would hit an uninitialised lateinit.
        adapter.refresh()
        updateEmptyState()
    }

    /**
     * files is reset so that queryFiles appends into an empty list. The result is then narrowed by
     * the "IndexActivity" string extra on the host activity's intent.
     */
    fun scanFiles(): ArrayList<FileItem> {
        files = ArrayList()
        queryFiles(filterType)
        return inCategory(requireActivity().intent.getStringExtra("IndexActivity"))
    }

    /**
     * Keeps the category that the home screen sent (allFile or none keeps all). Word, PowerPoint
     * and Excel go by the icon queryFiles gives both formats of each.
     */
    private fun inCategory(category: String?): ArrayList<FileItem> {
        // The screenshot category skips the MediaStore results and builds items from
        // ScreenshotLoader, with size text taken from the file's length.
        if (category == "screenshotFile") {
            return ScreenshotLoader.loadScreenshots().mapTo(ArrayList()) {
                FileItem(R.drawable.ic_screenshot_files, it.file.name, it.file.path,
                    FileUtils.getSize(requireActivity(), it.file.length()), it.type!!, false)
            }
        }
        // Used only for the favourite check; each item's path is looked up separately.
        val documentLoader = DocumentLoader(requireContext())
        return files.filterTo(ArrayList()) {
            when (category) {
                "pdfFile" -> it.type == "application/pdf"
                "wordFile" -> it.icon == R.drawable.ic_word_circle
                "pptFile" -> it.icon == R.drawable.ic_ppt_circle
                "excelFile" -> it.icon == R.drawable.ic_excel_circle
                "textFile" -> it.type == "text/plain"
                "favoriteFile" -> documentLoader.isFavourite(it.path)
                else -> true
            }
        }
    }
    /**
     * Asks the external MediaStore files table for rows whose MIME type equals one of eight types
     * looked up from extensions. Each row of a known type is appended to files, with an icon
     * chosen by type. The eight "?" placeholders in the selection must stay equal in number to
     * selectionArgs.
     */
    fun queryFiles(filterType: Int) {
        val mimeType = MimeTypeMap.getSingleton()
        val string: String? = mimeType.getMimeTypeFromExtension("pdf")
        val string2: String? = mimeType.getMimeTypeFromExtension("doc")
        val string3: String? = mimeType.getMimeTypeFromExtension("txt")
        val selectionArgs = arrayOf(
            string,
            string2,
            mimeType.getMimeTypeFromExtension("xls"),
            mimeType.getMimeTypeFromExtension("ppt"),
            string3,
            mimeType.getMimeTypeFromExtension("docx"),
            mimeType.getMimeTypeFromExtension("xlsx"),
            mimeType.getMimeTypeFromExtension("pptx")
        )

        // A null sort order leaves rows in the provider's default order, which is the order kept
        // when no sort key matches.
        val query:Cursor? = requireContext().contentResolver
            .query(
                MediaStore.Files.getContentUri("external"),
                arrayOf(
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.MIME_TYPE,
                    MediaStore.Files.FileColumns.DATE_MODIFIED
                ),
                "mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=?",
                selectionArgs,
                null
            )
        // getColumnIndexOrThrow throws if a column is missing from the projection, so these four
        // names must match the projection above.
        val pathColumn = query!!.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
        val sizeColumn = query.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
        val mimeTypeColumn = query.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
        val dateColumn = query.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
        while (query.moveToNext()) {
            // These fields are overwritten on every row. After the loop they hold the last row's
            // values.
            filePath = query.getString(pathColumn)!!
            Log.e("file_init11", "getFilePaths: $filePath")
            fileSize = query.getLong(sizeColumn)
            val dateModified = query.getLong(dateColumn)
            // MediaStore DATE_MODIFIED is in seconds, and toDate is given milliseconds, so 1,000
            // seconds becomes 1,000,000.
            val formatDate = FileUtils.formatDate(FileUtils.toDate(dateModified * 1000))
            modifiedTime = formatDate
            // Cuts up to and including the last FORWARD_SLASH_STRING, so "/storage/a.pdf" gives
            // "a.pdf". If the separator is missing, the index is -1 and substring(0) keeps the
            // whole path.
            val index = filePath.lastIndexOf(PackagingURIHelper.FORWARD_SLASH_STRING)
            fileName = filePath.substring(index + 1)
            Log.e("Sub Path All Fragment", "getFilePaths: $fileName")
            subPaths.add(fileName)
            fileType = query.getString(mimeTypeColumn)
            Log.e("TAG", "getFilePaths: string2: $fileType")


            // Plain text is handled here because the when below has no text/plain branch, so each
            // text file is added once.
            if (fileType == "text/plain") {
                Log.e("TAG", "getFilePaths txt: $fileType")
                if (fileType != null && fileType != "") {
                    if (fileType!!.equals("text/plain")) {
                        files.add(FileItem(R.drawable.ic_txt, fileName,
                            filePath, FileUtils.getSize(requireActivity(),fileSize!!).toString(), fileType!!, false
                            ))
                    }
                }

            }

            // Rows of any other type add nothing. The old and new formats of Word, Excel and
            // PowerPoint share one icon each, which inCategory uses to group them. For example,
            // both .ppt and .pptx get ic_ppt_circle.
            when (fileType!!) {
                "application/pdf" -> {
                    Log.e("file_init", "getFilePaths: 1")
                    files.add(FileItem(R.drawable.ic_pdf_icon_updated, fileName,
                        filePath, FileUtils.getSize(requireActivity(),fileSize!!).toString(), fileType!!, false))
                }
                "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> {
                    Log.e("file_init", "getFilePaths: 2")
                    files.add(FileItem(R.drawable.ic_ppt_circle, fileName,
                        filePath, FileUtils.getSize(requireActivity(),fileSize!!).toString(), fileType!!, false))
                }
                "application/vnd.ms-powerpoint" -> {
                    Log.e("file_init", "getFilePaths: 3")
                    files.add(FileItem(R.drawable.ic_ppt_circle, fileName,
                        filePath, FileUtils.getSize(requireActivity(),fileSize!!).toString(), fileType!!, false))
                }
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> {
                    Log.e("file_init", "getFilePaths: 4")
                    files.add(FileItem(R.drawable.ic_word_circle, fileName,
                        filePath, FileUtils.getSize(requireActivity(),fileSize!!).toString(), fileType!!, false))
                }
                "application/vnd.ms-excel" -> {
                    Log.e("file_init", "getFilePaths: 5")
                    files.add(FileItem(R.drawable.ic_excel_circle, fileName,
                        filePath, FileUtils.getSize(requireActivity(),fileSize!!).toString(), fileType!!, false))
                }
                "application/msword" -> {
                    Log.e("file_init", "getFilePaths: 6")
                    files.add(FileItem(R.drawable.ic_word_circle, fileName,
                        filePath, FileUtils.getSize(requireActivity(),fileSize!!).toString(), fileType!!, false))
                }
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> {
                    Log.e("file_init", "getFilePaths: 7")
                    files.add(FileItem(R.drawable.ic_excel_circle, fileName,
                        filePath, FileUtils.getSize(requireActivity(),fileSize!!).toString(), fileType!!, false))
                }

            }
        }
        // Closed only after every row has been read.
        query.close()
    }

    /**
     * Runs through TaskRunner. It stamps the open time in a 12-hour clock with AM/PM followed by
     * day/month/year, stores a history entry with the icon's resource id as text, then starts a
     * viewer activity.
     */
    override fun onFileClick(file: FileItem) {
        TaskRunner.get().execute(requireActivity()) {
            val context: Context = requireContext()
            val sdf: DateFormat = SimpleDateFormat("hh:mm aa dd/MM/yyyy")
            val calendar = Calendar.getInstance()
            val currentDate = sdf.format(calendar.time)
            println(sdf.format(calendar.time))
            Log.e("dateFormat_TAG", "onItemClick: $currentDate")
            var intent: Intent? = null
            Analytics(context)
            historyStore.addEntry(file.name, "${currentDate}", file.size, file.icon.toString(), file.path, file.type )
            // Only PDFs go to ViewerScreen; every other type, including text, opens in
            // AppHandleActivity.
            if (file.type == "application/pdf") {
                this@FileListFragment.analytics.logEvent("Screen Name", "PDF Screen")
                intent= Intent(this@FileListFragment.context, ViewerScreen::class.java)
                Log.e("All_Document_Fragment", "ViewerScreen")
                intent.putExtra("path",file.path)
                intent.putExtra("name",file.name)
                intent.putExtra("type",file.type)
                intent.putExtra("pdfFiles",file.path)
                intent.putExtra("image",file.icon)
                intent.putExtra("size",file.size)
                intent.putExtra("name",file.name)
                intent.putExtra("FromApp",true)
                this@FileListFragment.context?.startActivity(intent)
            } else {
                // Only four types log a screen event; pptx, xlsx and text files open without one.
                when(file.type){
                    "application/vnd.ms-powerpoint" -> analytics.logEvent("Screen Name", "PPT Screen")
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> analytics.logEvent("Screen Name", "DOC Screen")
                    "application/vnd.ms-excel" -> analytics.logEvent("Screen Name", "XLS Screen")
                    "application/msword" -> analytics.logEvent("Screen Name", "DOC Screen")
                }
                // This branch uses capitalised extra keys such as "FileName" and "FileIcon",
                // unlike the lower-case keys in the PDF branch.
                intent = Intent()
                intent.setClass(requireContext(), AppHandleActivity::class.java)
                Log.e("All_Document_Fragment", "AppActivity")
                intent.putExtra("filePath", file.path)
                intent.putExtra("FileName", file.name)
                intent.putExtra("FileType", file.type)
                intent.putExtra("FileIcon", file.icon)
                intent.putExtra("FileSize", file.size)
                intent.putExtra("FromApp",true)
                this@FileListFragment.context?.startActivity(intent)
            }
        }
    }

    /**
     * Reads from rootView, so it must run after onCreateView. analytics is set before the first
     * load starts, while historyStore is set only after refreshFiles is called.
     */
    fun setupViews() {
        val context: Context = requireContext()
        analytics = Analytics(context)
        appNameView = rootView.findViewById(R.id.txt_app_name)
        appNameView.isSelected = true
        appNameView.text = getString(R.string.all_files)
        dataView = rootView?.findViewById(R.id.data)
        requireView().findViewById<View>(R.id.data).visibility = View.VISIBLE
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeResources(R.color.primaryColor)
        // A pull-to-refresh gesture is handled by RefreshListener, which is given this fragment.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(RefreshListener(this))
        refreshFiles()
        historyStore = HistoryStore(context)
        AdLoader(context)

    }

    /**
     * Each of the five options saves a sort key, reloads through refreshFiles, then dismisses. The
     * saved key is read back in loadFiles. The views are null-checked because a dialog's
     * findViewById is nullable.
     */
    fun showSortDialog() {
        val dialog = BottomSheetDialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.sorting_dialog)
        val viewSize = dialog.findViewById<TextView>(R.id.txt_size)
        val viewAlphaAsc = dialog.findViewById<TextView>(R.id.txt_alphabet_ascending)
        val viewAlphaDsc = dialog.findViewById<TextView>(R.id.txt_alphabet_descending)
        val viewDateAsc = dialog.findViewById<TextView>(R.id.txt_date_time_ascending)
        // The date/time rows are relabelled here and save type keys, so they sort by MIME type,
        // not by date.
        viewDateAsc?.text = getString(R.string.type_ascending)
        val viewDateDsc = dialog.findViewById<TextView>(R.id.txt_date_time_descending)
        viewDateDsc?.text = getString(R.string.type_descending)
        if (viewAlphaAsc != null) {
            viewAlphaAsc.setOnClickListener {
                sortPreferences.saveSortOrder("isSortNameAscending ")
                refreshFiles()
                dialog.dismiss()
            }
        }
        if (viewAlphaDsc != null) {
            viewAlphaDsc.setOnClickListener {
                sortPreferences.saveSortOrder("isSortNameDescending ")
                refreshFiles()
                dialog.dismiss()
            }
        }
        if (viewSize != null) {
            viewSize.setOnClickListener {
                sortPreferences.saveSortOrder("isSortSize")
                refreshFiles()
                dialog.dismiss()
            }
        }
        if (viewDateAsc != null) {
            viewDateAsc.setOnClickListener {
                sortPreferences.saveSortOrder("isSortTypeAscending")
                refreshFiles()
                dialog.dismiss()
            }
        }
        if (viewDateDsc != null) {
            viewDateDsc.setOnClickListener {
                sortPreferences.saveSortOrder("isSortTypeDescending")
                refreshFiles()
                dialog.dismiss()
            }
        }
        dialog.show()
    }
    /**
     * Maps short extension names to a screen event name; any other value returns without logging.
     */
    fun trackFileType(type: String) {
        val eventValue = when (type) {
            "doc" -> "DOC Screen"
            "ppt" -> "PPT Screen"
            "xls" -> "XLS Screen"
            "pdf" -> "PDF Screen"
            else -> return
        }
        analytics.logEvent("Screen Name", eventValue)
    }


    /**
     * Asks for confirmation. The dialog is not cancelable, so only the yes or no buttons close it.
     */
    override fun onFileDelete(position: Int, file: FileItem) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.delete_dialog)
        val fileName: TextView = dialog.findViewById(R.id.txt_file_delete)
        val yesBtn = dialog.findViewById(R.id.yes) as TextView
        val noBtn = dialog.findViewById(R.id.no) as TextView
        yesBtn.setOnClickListener {
            // The path is taken from files at position when yes is tapped, not from the file
            // parameter.
            val filePath = files[position].path ?: ""
            FileUtils.delete(requireContext(), filePath)
            // removeAt returns the removed item, and the same item is dropped from allFiles by
            // equality, so a later search does not bring it back.
            allFiles.remove(files.removeAt(position))
            adapter?.setItems(files)
            updateEmptyState()
            dialog.dismiss()
        }
        noBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onFileDetails(position: Int, file: FileItem) {
        // files holds what the list shows, searched or not, so position indexes into it.
        val tempList: ArrayList<FileItem> = files
        // The date comes from File.lastModified, which is already in milliseconds, unlike
        // queryFiles' seconds. It returns 0 for a file that no longer exists.
        val dialog = FileDetailsDialog(
                requireActivity(),
                tempList[position].name,
                tempList[position].path,
                tempList[position].size,
                FileUtils.formatDate(FileUtils.toDate(File(tempList[position].path).lastModified()))
        )
        dialog.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The status bar is styled white with dark icons each time the view is created.
        val view: View = inflater.inflate(R.layout.fragment_all_docs_list, container, false)
        StatusBarUtils.setStyle(requireActivity(), R.color.white, StatusBarUtils.IconStyle.ICON_DARK)
        view.findViewById<View>(R.id.back).setOnClickListener { this.onBackClick(it) }
        this.rootView = view
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
