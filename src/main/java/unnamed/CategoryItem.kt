package unnamed

/** A category of the home screen: its colour, icon on its background, name and count text. */
class CategoryItem(val color: Int, val background: Int, val icon: Int, val name: String, val count: String?)
