package unnamed

import java.io.File

/**
 * Orders by size in bytes, not by the size text. Ties keep their relative order because
 * Collections.sort is stable.
 */
class SizeComparator(var fileListFragment: FileListFragment) : Comparator<FileItem> {
    override fun compare(o1: FileItem, o2: FileItem): Int {
        return File(o1.path).length().compareTo(File(o2.path).length())
    }
}
