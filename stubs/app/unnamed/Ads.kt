/*
 * Stand-in for the ad network, which is not rebuilt here: no ad is ever loaded or shown, and each
 * call hands straight on to what the app asked to run or show.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

object AdManager {
    @JvmStatic
    fun getInstance() = this

    /** No interstitial: runs the action at once. */
    fun showInterstitialThen(activity: Activity, action: Action) = action.run()

    /** No native ad: the container stays empty. */
    fun loadNativeAd(activity: Activity, container: LinearLayout) {}
}

object AdSettings {
    const val nativeAdPlacement = "native"
}

class AdLoader(context: Context)

/** Would put native ads between the list's rows; shows the rows unchanged and follows their changes. */
class NativeAdAdapter private constructor(adapter: RecyclerView.Adapter<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @Suppress("UNCHECKED_CAST")
    private val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    init {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
        })
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = adapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = adapter.onBindViewHolder(holder, position)

    override fun getItemCount() = adapter.itemCount

    class Builder private constructor(private val adapter: RecyclerView.Adapter<*>) {
        fun setRepeatInterval(interval: Int) = this

        fun build() = NativeAdAdapter(adapter)

        companion object {
            @JvmStatic
            fun setup(context: Context?, placement: String, adapter: RecyclerView.Adapter<*>) = Builder(adapter)
        }
    }
}
