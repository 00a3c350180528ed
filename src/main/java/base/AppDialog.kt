package base

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes

/**
 * A dialog showing the custom view its [builder] holds: cancelable as the builder says, and
 * closed by a tap outside when [DialogBuilder.autoDismiss] is set.
 */
open class AppDialog(val builder: DialogBuilder) : Dialog(builder.context) {

    init {
        builder.customView?.let { setContentView(it) }
        setCancelable(builder.cancelable)
        setCanceledOnTouchOutside(builder.cancelable && builder.autoDismiss)
    }

    open class DialogBuilder(val context: Context) {
        var customView: View? = null

        @JvmField
        var cancelable = true

        @JvmField
        var autoDismiss = false

        /** Inflates the layout as the custom view. */
        fun customView(@LayoutRes layoutRes: Int) {
            customView = LayoutInflater.from(context).inflate(layoutRes, null, false)
        }

        fun setLayout(@LayoutRes layoutRes: Int) = customView(layoutRes)
    }

    /** The name the status screens use for [DialogBuilder]. */
    class Builder(context: Context) : DialogBuilder(context)
}
