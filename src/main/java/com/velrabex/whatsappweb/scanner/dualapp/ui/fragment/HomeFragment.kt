/*
 * Wires the six tool tiles of fragment_home to their screens. lazyLoad registers this fragment as
 * the click listener on each id in TOOL_IDS. onClick maps the clicked id to an activity class and
 * starts it with an explicit Intent. The direct chat tile is the exception: it goes through a
 * DirectChatLauncher created on each click with request code REQUEST_DIRECT_CHAT.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.AttActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.FfActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.KaomojiActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.QuotesActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.VideoGuideActivity

/**
 * Tab 0 of the main screen, "chat tools": one entry per tool, each starting its screen. Direct
 * chat is started through [DirectChatLauncher], so its result comes back to this fragment.
 */
class HomeFragment : BaseFragment<ViewBinding>(), View.OnClickListener {

    /** Starts the direct chat screen; [DirectChatLauncher] is the one implementation. */
    interface ChatLaunchListener {
        fun run()
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_home, null, false)
        return ViewBinding { root }
    }

    override fun lazyLoad() {
        val root = mBaseBinding.root
        // Each id must exist in fragment_home, or calling setOnClickListener on the missing view
        // throws NullPointerException.
        for (id in TOOL_IDS) {
            root.findViewById<View>(id).setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        // activity is null when the fragment is not attached, and in that case the click is
        // ignored rather than building an Intent without a Context.
        val activity = activity ?: return
        val target = when (v.id) {
            R.id.cl_direct_chat -> {
                // The launcher receives this fragment together with the request code 100, so the
                // result is keyed by REQUEST_DIRECT_CHAT.
                val launcher: ChatLaunchListener = DirectChatLauncher(this, activity, REQUEST_DIRECT_CHAT)
                launcher.run()
                // This returns from onClick and skips startActivity below, because the launcher
                // handles this tile.
                return
            }
            R.id.cl_fancy_font -> FfActivity::class.java
            R.id.cl_quotes -> QuotesActivity::class.java
            R.id.cl_kaomoji -> KaomojiActivity::class.java
            R.id.cl_audio_to_text -> AttActivity::class.java
            R.id.cl_video_guide -> VideoGuideActivity::class.java
            else -> return
        }
        startActivity(Intent(activity, target))
    }

    companion object {
        const val REQUEST_DIRECT_CHAT = 100

        /**
         * This list must hold the same ids as the when in onClick. An id here without a matching
         * branch gets a listener that does nothing, and a branch whose id is missing here is never
         * reached.
         */
        private val TOOL_IDS = intArrayOf(
            R.id.cl_direct_chat, R.id.cl_fancy_font, R.id.cl_quotes,
            R.id.cl_kaomoji, R.id.cl_audio_to_text, R.id.cl_video_guide
        )
    }
}
