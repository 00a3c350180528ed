package lists

object ListUtils {
    /** The last element, or null for an empty list. */
    @JvmStatic
    fun <T> lastItem(list: List<T>): T? = list.lastOrNull()
}
