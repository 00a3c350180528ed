package hooks

/** Source of the update config's address. */
interface UpdateHost {
    /** The outcome of loading the config values. */
    interface LoadListener {
        fun onLoaded()

        fun onError()
    }
}
