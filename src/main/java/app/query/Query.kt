package app.query

/** A pending query whose [Request.callback] is told once, with the items found or that there are none. */
object Query {
    class Request(var callback: Callback?)

    interface Callback {
        fun onEmpty()

        fun onItems(items: List<*>)
    }
}
