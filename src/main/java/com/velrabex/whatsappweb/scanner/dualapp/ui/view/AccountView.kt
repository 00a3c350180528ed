/*
 * Shows one account slot as a name label and an avatar, linked by the avKey attribute to a LitePal
 * AccountInfo row. On creation it loads that row on the IO dispatcher and shows any stored name.
 * Tapping the label or onRenameClick opens a rename dialog that updates the label and saves the
 * name under the same key. bindAccount applies a row that was already loaded, and getUserInfo
 * turns the row into a UserInfo.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.view

import analytics.AnalyticsLogger
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.listener.SaveNewUserNameJob
import com.bumptech.glide.Glide
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo
import com.velrabex.whatsappweb.scanner.dualapp.data.db.AccountInfo
import com.velrabex.whatsappweb.scanner.dualapp.databinding.LayoutAccountBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.MultiAccountFragment
import dialog.RenameAccountDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class AccountView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0), MultiAccountFragment.AccountListener {
    private val binding: LayoutAccountBinding
    /**
     * Slot key read once from XML; every database lookup and every saved rename in this view uses
     * it.
     */
    private val key: String

    /**
     * Children of a SupervisorJob fail independently, so a failed load or rename coroutine does
     * not cancel the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        val view = inflate(getContext(), R.layout.layout_account, this)
        binding = LayoutAccountBinding.bind(view)
        // If the key attribute is absent, the key is "".
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AccountView)
        val accountName = typedArray.getText(R.styleable.AccountView_avLabel)
        key = typedArray.getString(R.styleable.AccountView_avKey) ?: ""
        typedArray.recycle()
        binding.etName.text = accountName
        // The XML label is already shown, so a stored name replaces it only when a row exists and
        // its name is non-empty; an empty stored name leaves the XML label.
        scope.launch(Dispatchers.Main) {
            val accountInfo = withContext(Dispatchers.IO) {
                LitePal.where("key = ?", key)
                    .find(AccountInfo::class.java)
                    ?.firstOrNull()
            }
            if (accountInfo != null) {
                if (accountInfo.accountName.isNotEmpty()) {
                    binding.etName.text = accountInfo.accountName
                }
            } else {
                binding.etName.text = accountName
            }
        }
        binding.etName.setOnClickListener {
            showRenameDialog(binding.etName.text.toString())
        }
    }

    fun getKey(): String {
        return key
    }

    /**
     * Below API 28 (P) this does nothing; the label's tap listener still opens the dialog on any
     * version.
     */
    override fun onRenameClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            showRenameDialog(binding.etName.text?.toString() ?: "")
        }
    }

    /**
     * Reads the slot's row on the IO dispatcher; with no row it returns empty strings and a false
     * login flag. A stored name is used as is; otherwise the key picks a string resource, e.g. key
     * "Account2" with an empty stored name gives R.string.account2, and keys other than Account1
     * to Account5 fall back to the row's defaultAccountName.
     */
    suspend fun getUserInfo(): UserInfo {
        return withContext(Dispatchers.IO) {
            val accountInfo = LitePal.where("key = ?", key)
                .find(AccountInfo::class.java)
                ?.firstOrNull()

            var userInfo: UserInfo = UserInfo("", "", "", false)

            if (accountInfo != null) {
                val key: String = accountInfo.key
                var accountName: String = accountInfo.accountName
                if (accountName.isEmpty()) {
                    accountName = when (key) {
                        "Account1" -> {
                            context.getString(R.string.account1)
                        }

                        "Account2" -> {
                            context.getString(R.string.account2)
                        }

                        "Account3" -> {
                            context.getString(R.string.account3)
                        }

                        "Account4" -> {
                            context.getString(R.string.account4)
                        }

                        "Account5" -> {
                            context.getString(R.string.account5)
                        }

                        else -> {
                            accountInfo.defaultAccountName
                        }
                    }
                }
                val accountPortrait = accountInfo.avatarPath
                val hasLogin: Boolean = accountInfo.hasLogin
                userInfo = UserInfo(key, accountName, accountPortrait, hasLogin)
            }

            return@withContext userInfo
        }
    }

    /**
     * Builds a new dialog on each call, links its confirm and cancel callbacks to analytics
     * events, prefills the name (null becomes empty), and logs a show event after showing it.
     */
    fun showRenameDialog(currentName: String?) {
        val renameAccountDialog = RenameAccountDialog(context)

        renameAccountDialog.listener = object : RenameAccountDialog.RenameListener {
            override fun onRename(newName: String) {
                AnalyticsLogger.logEvent("multi_rename", "ok")

                // The label changes and the slot's stored row takes the new name.
                scope.launch(Dispatchers.Main) {
                    binding.etName.text = newName
                    // The save runs right after the label update, inside the same Main-dispatcher
                    // coroutine.
                    SaveNewUserNameJob(key, newName).run()
                }
            }

            override fun onCancel() {
                AnalyticsLogger.logEvent("multi_rename", "cancle")
            }
        }

        renameAccountDialog.accountName = currentName ?: ""
        renameAccountDialog.show()

        AnalyticsLogger.logEvent("multi_rename", "show")
    }

    /**
     * Applies a row loaded elsewhere; an empty name keeps the current label, and any exception
     * from the Glide setup is printed and swallowed.
     */
    fun bindAccount(accountInfo: AccountInfo) {
        if (accountInfo.accountName.isNotEmpty()) {
            binding.etName.text = accountInfo.accountName
        }
        try {
            // 如果context的类型是activity,判断是否已经销毁，销毁直接return
            if (context is Activity) {
                if ((context as Activity).isDestroyed) { // if activity is destroyed, do nothing, or you will get error
                    return
                }
            }
            // Placeholder while Glide loads the avatar path: a logged-in row with no avatar path
            // gets the default photo, and every other row, logged in or not, gets the add-account
            // icon.
            val icRes: Int = if (accountInfo.hasLogin && accountInfo.avatarPath.isEmpty()) {
                R.drawable.default_account_photo
            } else {
                R.drawable.ic_account_add
            }
            Glide.with(context)
                .load(accountInfo.avatarPath)
                .placeholder(icRes)
                .circleCrop()
                .into(binding.ivAvatar)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
