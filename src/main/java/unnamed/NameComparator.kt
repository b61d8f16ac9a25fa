/*
 * Orders file items by name using case-sensitive String.compareTo.
 */
package unnamed

class NameComparator(var fileListFragment: FileListFragment) : Comparator<FileItem> {
    override fun compare(o1: FileItem, o2: FileItem): Int {
        return o1.name.compareTo(o2.name)
    }
}
