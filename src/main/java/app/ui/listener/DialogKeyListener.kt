/*
 * Dismisses the constructor's dialog, not the reporting one, on a back key that passes the
 * fast-click check, returning true only then so other keys stay unhandled.
 */
package app.ui.listener

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import common.CommonUtils

/**
 * 对话框按键事件监听器
 * 处理返回键关闭对话框
 */
class DialogKeyListener(private val dialog: Dialog)
    : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        event.repeatCount
        return (keyCode == KeyEvent.KEYCODE_BACK && !CommonUtils.isFastClick())
                .also { if (it) this.dialog.dismiss() }
    }
}
