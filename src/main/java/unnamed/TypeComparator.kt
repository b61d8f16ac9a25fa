/*
 * Orders file items by comparing their MIME type strings lexicographically.
 */
package unnamed

class TypeComparator(var fileListFragment: FileListFragment) : Comparator<FileItem> {
    override fun compare(o1: FileItem, o2: FileItem): Int {
        return o1.type.compareTo(o2.type)
    }
}
