package app.state

import java.io.Serializable

/** Holds the last state value delivered to it. */
class StateHolder {
    var value: Serializable? = null

    companion object {
        @JvmStatic
        fun deliver(holder: StateHolder?, value: Serializable?) {
            holder?.value = value
        }
    }
}
