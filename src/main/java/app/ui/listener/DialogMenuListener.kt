/*
 * Handles taps on a menu inside a dialog: each tap first dismisses the dialog; kind 0 then applies
 * the fragment's current darkMode flag, and any other kind also dismisses the fragment's
 * popupWindow when it is set.
 */
package app.ui.listener

import android.app.Dialog
import android.view.View
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment

/**
 * 对话框菜单项点击监听器
 * 处理黑暗模式切换和关闭菜单
 */
class DialogMenuListener(
    val kind: Int,
    val dialog: Dialog,
    val fragment: WebFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                if (fragment.darkMode){
                    fragment.enableDarkMode()
                }else{
                    fragment.disableDarkMode()
                }
            }
            else -> {
                dialog.dismiss()
                val menuPopup = fragment.popupWindow
                if (menuPopup != null)
                    menuPopup.dismiss()
            }
        }
    }
}
