package unnamed

/**
 * A document of the list: its icon, name, path, size text and MIME type. flag is the favourite
 * mark, which the list's row shows and toggles.
 */
class FileItem(
    val icon: Int,
    val name: String,
    val path: String,
    val size: String,
    @get:JvmName("getMimeType") val type: String,
    var flag: Boolean
)
