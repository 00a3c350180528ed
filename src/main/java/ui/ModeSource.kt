package ui

/** The main screen's holder of the web mode state: the app's `ModeSourceA`. */
typealias ModeSource = app.ui.ModeSourceA
