/*
 * Shows recent FileEntry values as two-line platform rows, name above size and time, and passes
 * taps and long taps to the Listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The home screen's recent files. */
class FileListAdapter(entries: List<FileEntry>, private val context: Context, private val listener: Listener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface Listener {
        fun onItemClick(position: Int)
        fun onItemLongClick(position: Int, entry: FileEntry)
    }

    /** What the list shows: the entries it was built with, or the list last given to updateItems. */
    var items: List<FileEntry> = entries
        /**
         * Only updateItems replaces the list, so a listener can read items to map a position back
         * to its entry.
         */
        private set

    fun updateItems(list: List<FileEntry>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = items[position]
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = entry.name
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = "${entry.size}  ${entry.modifiedTime}"
        // A tap passes only the bind-time position, while a long tap also passes the entry.
        holder.itemView.setOnClickListener { listener.onItemClick(position) }
        // Returning true consumes the long press, so no click fires after it.
        holder.itemView.setOnLongClickListener {
            listener.onItemLongClick(position, entry)
            true
        }
    }

    override fun getItemCount() = items.size
}
