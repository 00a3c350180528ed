/*
 * On any focus change, posts a move of the cursor to the end of the rename field's text.
 */
package dialog

import android.view.View

class RenameFocusListener(
    val dialog: UserRenameDialog
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        dialog.binding.etName.post { dialog.binding.etName.setSelection(dialog.binding.etName.text?.length ?: 0) }
    }
}
