package app.scan.callback

import android.app.Dialog

/** A step of a permission request chain; [dialog] is the one it shows, cleared when dismissed. */
interface ChainExecutor {
    var dialog: Dialog?
}
