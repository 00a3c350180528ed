package dialog

import base.AppDialog

/** The status pages' waiting dialog (`dialog_loading`), built by the caller's builder. */
class LoadingDialog(builder: AppDialog.DialogBuilder) : AppDialog(builder)
