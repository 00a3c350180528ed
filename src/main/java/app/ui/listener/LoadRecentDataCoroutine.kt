/*
 * Loads the recent media files for a RecentFragment and shows either the empty view or the list.
 * On the first load that finds files, it stores a preference flag and posts a NewbieGuideEvent.
 */
package app.ui.listener

import android.view.View
import model.NewbieGuideEvent
import prefs.PrefsHelper
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.RecentFragment
import org.greenrobot.eventbus.EventBus

suspend fun loadRecentData(self: RecentFragment) {
    val files = self.getMediaDataList()
    // The view may be gone by the time loading finishes.
    if(self.view == null){
        return
    }

    if (files.isEmpty()) {
        self.getEmptyView().visibility = View.VISIBLE
        self.getRecyclerView().visibility = View.GONE
    } else {
        self.getEmptyView().visibility = View.GONE
        self.getRecyclerView().visibility = View.VISIBLE
        val hasShowNewbieGuide = PrefsHelper.getBoolean(WhatsAppWebApplication.ContextHolder.getInstance(), "HAS_SHOW_NEWBIE_GUIDE", false)
        // The flag is written before the event is posted, so the guide is asked for only once
        // while the flag stays stored.
        if (!hasShowNewbieGuide) {
            PrefsHelper.putBoolean(WhatsAppWebApplication.ContextHolder.getInstance(), "HAS_SHOW_NEWBIE_GUIDE", true)
            EventBus.getDefault().post(NewbieGuideEvent())
        }
    }
    // Called for empty results too, so the fragment always gets the latest list.
    self.updateFileList(files)
}
