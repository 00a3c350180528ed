package app.helper

import android.app.Activity

/** The app's live screens, oldest first: BaseActivity adds each one on create and removes it on destroy. */
object ActivityStack {
    @JvmField
    val activities = ArrayList<Activity>()
}
