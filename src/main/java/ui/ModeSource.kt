package ui

/** The main screen's holder of the web mode state: the app's `app.ui.ModeSource`. */
typealias ModeSource = app.ui.ModeSource
