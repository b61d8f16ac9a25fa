package unnamed

/** A favourite file, by its path. */
class DocumentItem(val path: String)
