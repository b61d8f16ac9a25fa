/*
 * Binds FileItem rows, reading each favourite mark from DocumentLoader at bind time and writing it
 * back when tapped; delete, details and row taps go to the Listener, which does that work.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.document.R

/**
 * The document list's rows. It keeps the list object it is given, so a change made to that list
 * shows after refresh(). nativeAd is the ad slot of the row list; there is no ad network here.
 */
class FileAdapter(
    private val activity: Activity,
    private var files: List<FileItem>,
    private val listener: Listener,
    private val nativeAd: Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface Listener {
        fun onFileClick(file: FileItem)
        fun onFileDelete(position: Int, file: FileItem)
        fun onFileDetails(position: Int, file: FileItem)
    }

    /**
     * Reads the same settings file as every other DocumentLoader, so marks made anywhere show
     * here.
     */
    private val documentLoader = DocumentLoader(activity)

    fun refresh() = notifyDataSetChanged()

    /**
     * Unlike refresh, swaps in a different list object; later refresh calls rebind from that one.
     */
    fun setItems(files: List<FileItem>) {
        this.files = files
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_file, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val file = files[position]
        val view = holder.itemView
        // The stored set, not the value the item arrived with, decides the mark, so a mark set on
        // another screen shows on rebind.
        file.flag = documentLoader.isFavourite(file.path)
        view.findViewById<ImageView>(R.id.icon).setImageResource(file.icon)
        view.findViewById<TextView>(R.id.name).text = file.name
        view.findViewById<TextView>(R.id.size).text = file.size
        val favourite = view.findViewById<TextView>(R.id.favourite)
        favourite.setText(if (file.flag) R.string.favourite_on else R.string.favourite_off)
        favourite.setOnClickListener {
            // Writes the opposite of the mark shown, then rebinds every row, so the bind step
            // reads the new value back into flag.
            documentLoader.setFavourite(file.path, !file.flag)
            notifyDataSetChanged()
        }
        view.findViewById<View>(R.id.delete).setOnClickListener { listener.onFileDelete(position, file) }
        view.findViewById<View>(R.id.details).setOnClickListener { listener.onFileDetails(position, file) }
        view.setOnClickListener { listener.onFileClick(file) }
    }

    override fun getItemCount() = files.size
}
