package app.session

/** A running piece of work that its listeners can see cancelled; [state] 0 while it runs. */
class Session {
    var state = 0
    var cancelled = false
    var listeners: MutableList<Listener?>? = ArrayList()

    interface Listener {
        fun onCancelled()
    }

    /** Drops the listeners. */
    fun release() {
        listeners = ArrayList()
    }

    /** Marks the session over. */
    fun finish() {
        state = 1
    }

    companion object {
        /** The state of the last session to end; 3 when it was cancelled. */
        @JvmField
        var globalState = 0
    }
}
