/*
 * Shows toasts on the application instance, so callers need no Context of their own. The
 * string-resource overload resolves its text there and passes it on to the text overload.
 */
package toast

import android.widget.Toast
import androidx.annotation.StringRes
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication

/** Toasts over the application context; duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
object ToastUtils {

    @JvmStatic
    fun show(text: CharSequence, duration: Int) {
        Toast.makeText(WhatsAppWebApplication.sInstance, text, duration).show()
    }

    @JvmStatic
    fun show(@StringRes resId: Int, duration: Int) {
        show(WhatsAppWebApplication.sInstance.getString(resId), duration)
    }

    @JvmStatic
    fun showToast(text: CharSequence, duration: Int) = show(text, duration)
}
