package unnamed

/** A recent file: a file opened from the document list, with the time it was opened. */
class FileEntry(val name: String, val path: String, val size: String, val modifiedTime: String, val mimeType: String)
