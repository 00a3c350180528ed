/*
 * Decides, from remote configuration and the stored script version, whether to offer a switch to
 * basic or advanced web mode, and shows the matching dialog on the fragment's main-thread scope.
 * run() checks the basic offer first and returns as soon as it schedules that dialog, so the
 * advanced check only happens when basic is not offered. Either confirm handler writes WEB_MODE,
 * sets start and current on the shared modeStateHolder, and calls switchWebMode with the same
 * value: 1 for basic, 0 for advanced. The shown dialog is kept in fragment.modeDialog, which
 * onCancel clears.
 */
package app.ui.listener

import android.content.Context
import android.widget.Toast
import app.web.JsVersionRepository
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.UltraMainActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import com.velrabex.whatsappweb.scanner.dualapp.web.SwitchBasicInfo
import config.RemoteConfig
import dialog.SwitchAdvancedModeDialog
import dialog.SwitchBasicModeDialog
import dialog.SwitchModeTipsDialog
import json.JsonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.PrefsHelper
import toast.ToastUtils

class CheckAdvancedModeTask(private val fragment: WebFragment) {
    fun run() {
        val data = JsVersionRepository.currentVersion()
        var switchToBasic = false
        // With no current version, switchToBasic stays false and basic mode is never offered.
        if (data != null) {
            val stringValue = RemoteConfig.getInstance().getString("switch_basic")
            if (stringValue.isNotEmpty()) {
                val advancedJson = RemoteConfig.getInstance().getString("advanced_upgrade")
                val fromJson: SwitchBasicInfo? = JsonHelper().fromJson(SwitchBasicInfo::class.java, stringValue)
                val advancedInfo = JsVersionRepository.parse(advancedJson, true)
                // Basic mode is offered when its script is newer than the current one and no newer advanced script exists
                if ((advancedInfo == null || advancedInfo.code <= data.code) && fromJson != null && fromJson.code > data.code) {
                    switchToBasic = true
                }
            }
        }
        // A start value of 1 means the session already started in basic mode, so the offer is
        // skipped and the advanced check runs instead.
        if (switchToBasic && UltraMainActivity.modeStateHolder.start != 1) {
            fragment.fragmentScope.launch(Dispatchers.Main) {
                runSwitchBasicTask()
            }
            return
        }
        // The advanced entry is read and parsed again here because the earlier parse only happens
        // inside the basic check.
        val upgradeJson = RemoteConfig.getInstance().getString("advanced_upgrade")
        var upgradeAvailable = false
        if (upgradeJson.isNotEmpty()) {
            val targetVersion = JsVersionRepository.parse(upgradeJson, true)
            if (targetVersion != null) {
                val currentData = JsVersionRepository.currentVersion()
                // Example: target code 8 against current code 6 marks an upgrade; equal codes, or
                // no stored current version, do not.
                if (currentData != null && targetVersion.code > currentData.code) {
                    upgradeAvailable = true
                }
            }
        }
        if (upgradeAvailable) {
            if (UltraMainActivity.modeStateHolder.start == 0) {
                // Starting in mode 0 resets the ask counter to 0, so later sessions that start
                // elsewhere can ask again.
                PrefsHelper.putInt(fragment.context, 0, "RequestSwitchToAdvanced")
            } else {
                fragment.context?.let {
                    // Ask at most twice before giving up on suggesting advanced mode
                    val requestCount = PrefsHelper.getInt(fragment.context, 0, "RequestSwitchToAdvanced") + 1
                    if (requestCount > 2) {
                        return
                    }
                    PrefsHelper.putInt(fragment.context, requestCount, "RequestSwitchToAdvanced")
                    fragment.fragmentScope.launch(Dispatchers.Main) {
                        runSwitchAdvancedTask(it)
                    }
                }
            }
        }
    }

    private fun runSwitchBasicTask() {
        // The fragment may be detached by the time this coroutine runs, so a null context shows
        // nothing.
        val context = fragment.context
        if (context != null) {
            val basicDialog = SwitchBasicModeDialog(context, object : SwitchModeTipsDialog.SwitchModeListener {
                override fun onConfirm(dialog: SwitchModeTipsDialog) {
                    dialog.dismiss()
                    // Persisting 1 makes basic mode the stored choice, beyond the in-memory
                    // modeStateHolder update below.
                    PrefsHelper.putInt(fragment.context, 1, "WEB_MODE")
                    ToastUtils.show(fragment.getString(R.string.toast_check_basic), Toast.LENGTH_SHORT)
                    val webMode = UltraMainActivity.modeStateHolder
                    webMode.start = 1
                    webMode.current = 1
                    fragment.switchWebMode(1)
                }

                override fun onCancel(dialog: SwitchModeTipsDialog) {
                    fragment.modeDialog = null
                }
            })
            fragment.modeDialog = basicDialog
            basicDialog.show()
        }
    }

    private fun runSwitchAdvancedTask(context: Context) {
        val advancedDialog = SwitchAdvancedModeDialog(context, object : SwitchModeTipsDialog.SwitchModeListener {
            override fun onConfirm(dialog: SwitchModeTipsDialog) {
                dialog.dismiss()
                // Persisting 0 stores advanced mode, mirroring the basic confirm handler with the
                // opposite value.
                PrefsHelper.putInt(fragment.context, 0, "WEB_MODE")
                ToastUtils.show(fragment.getString(R.string.toast_check_advanced), Toast.LENGTH_SHORT)
                val webMode = UltraMainActivity.modeStateHolder
                webMode.start = 0
                webMode.current = 0
                fragment.switchWebMode(0)
            }

            override fun onCancel(dialog: SwitchModeTipsDialog) {
                fragment.modeDialog = null
            }
        })
        fragment.modeDialog = advancedDialog
        advancedDialog.show()
    }
}
