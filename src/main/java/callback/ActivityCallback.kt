package callback

/** Marks the app's own screens (every `BaseActivity`). */
interface ActivityCallback
