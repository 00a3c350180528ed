/*
 * Drives the five account slots of the multiple-accounts tab and its add button. lazyLoad attaches
 * one click handler per slot and one to the add button. onResume walks the slots in order, makes
 * sure each one has a stored account row off the main thread, and then refreshes the slot from it.
 * addAccount opens the screen of the first slot that is not yet logged in. slots and screens share
 * their order, so index i in one list matches index i in the other.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.listener.LaunchAccount4Task
import app.ui.listener.MultiAccountClickListener
import app.ui.listener.UpdateUserInfoTask
import app.listeners.SharedClickListener2
import app.listeners.SharedClickListener
import app.listeners.SharedClickListener3
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseFragment
import com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo
import com.velrabex.whatsappweb.scanner.dualapp.databinding.FragmentMultiAccountBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MultiAccountActivity1
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MultiAccountActivity2
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MultiAccountActivity3
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MultiAccountActivity4
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MultiAccountActivity5
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.PrefsHelper

/**
 * The multiple-accounts tab of the old main screen: five AccountView slots (keys Account1..Account5),
 * each opening its own account screen.
 */
class MultiAccountFragment : BaseFragment<FragmentMultiAccountBinding>() {

    interface AccountListener {
        fun onRenameClick()
    }

    /** A view that runs its own action when clicked. */
    interface ClickRunnable {
        fun run()
    }

    companion object {
        const val NO_FLAG = 0

        /** Each account runs its web view in its own process, which needs a data directory per process (API 28). */
        fun isDualAccountSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

        /**
         * account_count defaults to 1 when unset. Adding is allowed only while the count is below
         * 6 on API 28 or later, so a stored 5 still allows one more account and a stored 6 stops
         * it.
         */
        fun canAddAccount(): Boolean = isDualAccountSupported() &&
            PrefsHelper.getInt(WhatsAppWebApplication.getInstance(), 1, "account_count") < 6
    }

    val binding: FragmentMultiAccountBinding get() = mBaseBinding

    /**
     * Index i is the screen for slot i of slots(), and addAccount depends on both lists having the
     * same order and length.
     */
    private val screens = listOf(
        MultiAccountActivity1::class.java, MultiAccountActivity2::class.java, MultiAccountActivity3::class.java,
        MultiAccountActivity4::class.java, MultiAccountActivity5::class.java
    )

    /**
     * Returns a new list on each call, in the fixed order one to five that both onResume and
     * addAccount use.
     */
    private fun slots() = listOf(binding.accountOne, binding.accountTwo, binding.accountThree, binding.accountFour, binding.accountFive)

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding = FragmentMultiAccountBinding.inflate(inflater)

    override fun lazyLoad() {
        binding.accountOne.setOnClickListener(MultiAccountClickListener(this, 0))
        binding.accountTwo.setOnClickListener(SharedClickListener2(this, 11))
        binding.accountThree.setOnClickListener(SharedClickListener(this, 11))
        binding.accountFour.setOnClickListener {
            // A tap does nothing below API 28. Otherwise the task runs in lifecycleScope, so it is
            // cancelled if the fragment's lifecycle ends first.
            if (isDualAccountSupported()) lifecycleScope.launch(Dispatchers.Main) { LaunchAccount4Task(this@MultiAccountFragment).run() }
        }
        binding.accountFive.setOnClickListener(MultiAccountClickListener(this, 1))
        binding.addAccount.setOnClickListener(SharedClickListener3(this, 9))
    }

    override fun onResume() {
        super.onResume()
        // Slots are refreshed from the stored rows on every return from an account screen.
        lifecycleScope.launch(Dispatchers.Main) {
            // Slots are handled one after another: each slot waits for its IO step before its task
            // runs, so slot two is not touched until slot one has finished.
            slots().forEach { slot ->
                val defaultName = getString(WebFragment.defaultNameRes(slot.getKey()))
                // The stored row is looked up or created on Dispatchers.IO so the main thread does
                // not block. The default name was resolved beforehand, on the main thread.
                withContext(Dispatchers.IO) { WebFragment.findOrCreateAccount(slot.getKey(), defaultName) }
                UpdateUserInfoTask(this@MultiAccountFragment, slot.getUserInfo()).run()
            }
        }
    }

    fun launchAccountActivity(cls: Class<out Activity>, userInfo: UserInfo) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // this is called.
        startActivity(WebFragment.accountIntent(requireContext(), cls, userInfo))
    }

    /** Opens the first slot that is not logged in yet. */
    suspend fun addAccount() {
        // Slots are checked in order. When every slot is already logged in, the loop ends without
        // opening anything.
        slots().forEachIndexed { i, slot ->
            val info = slot.getUserInfo()
            if (!info.hasLoggedIn) {
                launchAccountActivity(screens[i], info)
                // This return leaves addAccount itself from inside the inline forEachIndexed, so
                // at most one screen is opened.
                return
            }
        }
    }
}
