package lifecycle

import android.app.Application

/** The activity-lifecycle callbacks of the update module and the app-open ad. */
interface ActivityCallbacks : Application.ActivityLifecycleCallbacks
