package app.chat

import android.text.Editable
import android.text.TextWatcher
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.chat.DirectChatActivity

/** Keeps the typed message in `DirectChatActivity.pendingMessage`, so a reopened screen shows it. */
class MessageTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        DirectChatActivity.pendingMessage = s?.toString()
    }
}
