package remote

/**
 * The app's remote settings by key (the update config's address among them). No remote settings
 * service is reached: values are those put here, and a missing key reads as "".
 */
class ConfigStore {
    private val values = HashMap<String, String>()

    fun getString(key: String): String = synchronized(values) { values[key] ?: "" }

    fun put(key: String, value: String) {
        synchronized(values) { values[key] = value }
    }

    companion object {
        private val instance = ConfigStore()

        @JvmStatic
        fun getInstance(): ConfigStore = instance
    }
}
