/*
 * Forwards each pull-to-refresh gesture to the fragment's refreshFiles.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Swipe to refresh scans the document list again. */
class RefreshListener(private val fragment: FileListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.refreshFiles()
}
