/*
 * Binds CategoryItem values to one item_category layout, laid out horizontally as list rows or
 * vertically as grid cells, and reports taps by adapter position.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.document.R

/** The home screen's categories: rows in list mode, cells in grid mode. */
class CategoryAdapter(
    private val isListMode: Boolean,
    private val items: List<CategoryItem>,
    private val context: Context,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the tapped position in items, not the item itself.
     */
    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false) as LinearLayout
        // The mode is fixed at construction, so switching between list and grid needs a new
        // adapter.
        view.orientation = if (isListMode) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val icon = holder.itemView.findViewById<ImageView>(R.id.icon)
        icon.setBackgroundResource(item.background)
        icon.setImageResource(item.icon)
        holder.itemView.findViewById<TextView>(R.id.name).text = item.name
        val count = holder.itemView.findViewById<TextView>(R.id.count)
        // A null count leaves the text empty.
        count.text = item.count
        count.setTextColor(ContextCompat.getColor(context, item.color))
        // Captures the bind-time position; since items is never replaced, it matches items as long
        // as the list passed in stays unchanged.
        holder.itemView.setOnClickListener { listener.onItemClick(position) }
    }

    override fun getItemCount() = items.size
}
