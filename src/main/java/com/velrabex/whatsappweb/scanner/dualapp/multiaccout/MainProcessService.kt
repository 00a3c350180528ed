/*
 * Other processes bind to this service, receive the binder from onBind and post Messages whose
 * what code picks the action. Code 8 carries a parceled UserInfo under "USERINFO". For a logged-in
 * key from Account1 to Account5, it stores a number in the "account_count" preference on an IO
 * coroutine. Codes 1, 2 and 3 read the int "process" from the bundle and log one analytics event
 * for each process number from 1 to 6. Any other what code is ignored.
 */
package com.velrabex.whatsappweb.scanner.dualapp.multiaccout

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.Parcelable

import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo

import analytics.AnalyticsLogger

import prefs.PrefsHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 在主进程中接收其他进程的消息，同步账号登录状态并记录多账号事件
 */
class MainProcessService : Service() {

    /**
     * There is a single Messenger around one handler, so messages from all bound clients queue and
     * run one at a time.
     */
    @SuppressLint("HandlerLeak")
    private val messenger = Messenger(MessageHandler())

    override fun onBind(intent: Intent?): IBinder? = messenger.binder

    /**
     * Built with no Looper argument, it uses the Looper of the thread that creates the service.
     * Being a nested class, it holds no reference to the service.
     */
    private class MessageHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                8 -> {
                    // msg.data comes from getData, which creates an empty Bundle rather than
                    // returning null, so the checks below do the filtering.
                    msg.data?.let {
                        // The bundle is unparcelled in this process and needs a class loader that
                        // knows UserInfo to rebuild the object.
                        msg.data.classLoader = UserInfo::class.java.classLoader
                        // It is read as a plain Parcelable and type-checked below, so another type
                        // stored under "USERINFO" is skipped.
                        val mUserInfo = msg.data.getParcelable<Parcelable>("USERINFO")
                        mUserInfo?.let {
                            if (mUserInfo !is UserInfo) return@let
                            // The preference write runs on an IO coroutine, off the handler's
                            // thread, and its lifetime is not tied to this service.
                            GlobalScope.launch(Dispatchers.IO) {
                                // Logged-out users change nothing. A logged-in key stores one more
                                // than its number, so "Account3" stores 4, and any other key
                                // stores nothing.
                                if (mUserInfo.hasLoggedIn) {
                                    when (mUserInfo.key) {
                                        "Account1" -> {
                                            PrefsHelper.putInt(WhatsAppWebApplication.instance, 2, "account_count")
                                        }

                                        "Account2" -> {
                                            PrefsHelper.putInt(WhatsAppWebApplication.instance, 3, "account_count")
                                        }

                                        "Account3" -> {
                                            PrefsHelper.putInt(WhatsAppWebApplication.instance, 4, "account_count")
                                        }

                                        "Account4" -> {
                                            PrefsHelper.putInt(WhatsAppWebApplication.instance, 5, "account_count")
                                        }

                                        "Account5" -> {
                                            PrefsHelper.putInt(WhatsAppWebApplication.instance, 6, "account_count")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Codes 1, 2 and 3 share one shape: "process" picks the event name multi_account_N
                // and the code picks the value, here "enter". A missing key reads as 0, and 0 or
                // any other number outside 1 to 6 logs nothing.
                1 -> {
                    msg.data?.let {
                        when (msg.data.getInt("process")) {
                            1 -> {
                                AnalyticsLogger.logEvent("multi_account_1", "enter")
                            }

                            2 -> {
                                AnalyticsLogger.logEvent("multi_account_2", "enter")
                            }

                            3 -> {
                                AnalyticsLogger.logEvent("multi_account_3", "enter")
                            }

                            4 -> {
                                AnalyticsLogger.logEvent("multi_account_4", "enter")
                            }

                            5 -> {
                                AnalyticsLogger.logEvent("multi_account_5", "enter")
                            }

                            6 -> {
                                AnalyticsLogger.logEvent("multi_account_6", "enter")
                            }
                        }
                    }
                }

                // This uses the same mapping as code 1 but logs "success_code".
                2 -> {
                    msg.data?.let {
                        when (msg.data.getInt("process")) {
                            1 -> {
                                AnalyticsLogger.logEvent("multi_account_1", "success_code")
                            }

                            2 -> {
                                AnalyticsLogger.logEvent("multi_account_2", "success_code")
                            }

                            3 -> {
                                AnalyticsLogger.logEvent("multi_account_3", "success_code")
                            }

                            4 -> {
                                AnalyticsLogger.logEvent("multi_account_4", "success_code")
                            }

                            5 -> {
                                AnalyticsLogger.logEvent("multi_account_5", "success_code")
                            }

                            6 -> {
                                AnalyticsLogger.logEvent("multi_account_6", "success_code")
                            }
                        }
                    }
                }

                // This uses the same mapping again but logs "success_login".
                3 -> {
                    msg.data?.let {
                        when (msg.data.getInt("process")) {
                            1 -> {
                                AnalyticsLogger.logEvent("multi_account_1", "success_login")
                            }

                            2 -> {
                                AnalyticsLogger.logEvent("multi_account_2", "success_login")
                            }

                            3 -> {
                                AnalyticsLogger.logEvent("multi_account_3", "success_login")
                            }

                            4 -> {
                                AnalyticsLogger.logEvent("multi_account_4", "success_login")
                            }

                            5 -> {
                                AnalyticsLogger.logEvent("multi_account_5", "success_login")
                            }

                            6 -> {
                                AnalyticsLogger.logEvent("multi_account_6", "success_login")
                            }
                        }
                    }
                }
            }
        }
    }
}
