package handlers

import app.update.UpdateDialogConfig

/** The app's choice of update dialog: the full-screen `dialog_update`. */
class DefaultUpdateDialog : UpdateDialogConfig()
