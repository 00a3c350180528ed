package app.helper

import android.app.Activity

/** The app's live activities, oldest first; each screen adds itself on create, removes on destroy. */
object ActivityStack {
    @JvmField
    val activities = ArrayList<Activity>()
}
