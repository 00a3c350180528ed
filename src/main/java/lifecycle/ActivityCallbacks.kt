package lifecycle

import android.app.Application

/** The update module's activity-lifecycle callbacks. */
interface ActivityCallbacks : Application.ActivityLifecycleCallbacks
