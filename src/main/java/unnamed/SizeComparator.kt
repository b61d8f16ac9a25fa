package unnamed

/**
 * Orders by the natural compareTo of size. Ties keep their relative order because Collections.sort
 * is stable.
 */
class SizeComparator(var fileListFragment: FileListFragment) : Comparator<FileItem> {
    override fun compare(o1: FileItem, o2: FileItem): Int {
        val x = o1.size.compareTo(o2.size)
        return x
    }
}
