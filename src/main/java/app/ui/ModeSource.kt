package app.ui

/** The old main screen's holder of the web mode state. */
typealias ModeSource = ModeSourceA
