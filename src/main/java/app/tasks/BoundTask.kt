/*
 * Runs one deferred call chosen by an integer kind, casting the stored target and argument to the
 * types that branch expects just before using them. Kinds 0 to 7 forward the pair to static
 * helpers of other classes, 8 and 9 act on a VelraBexContainer, 10 hands a ResultHolder to a
 * ResultListener, and any other value reads the pair as a query request and its result list.
 * Because the casts happen only in run, a kind paired with objects of the wrong type fails when
 * run executes, not when the task is built.
 */
package app.tasks

import android.content.Context
import android.net.Uri

import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.b2_2
import com.inmobi.media.b9_2
import com.inmobi.media.c9_2
import com.inmobi.media.e9_2
import com.inmobi.media.gb_2
import com.inmobi.media.l9_2
import com.inmobi.media.n6_2
import com.inmobi.media.w0_2
import com.liulishuo.okdownload.OkDownloadProvider
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication

import app.account.AccountData
import app.account.AvatarDownloadListener
import app.download.DownloadTask
import app.download.Downloader
import app.query.Query
import app.sdk.core.ResultHolder
import results.ResultListener
import app.state.StateHolder
import config.AppPaths
import app.web.VelraBexContainer

import java.io.File
import java.io.Serializable
import java.util.Collections
import java.util.Objects

import kotlin.jvm.internal.Ref

class BoundTask(val kind: Int, val target: Any?, val argument: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> e9_2.E(target as e9_2?, argument as AdMetaInfo?)
            1 -> gb_2.a(target as gb_2?, argument as String?)
            2 -> l9_2.a(target as b9_2?, argument as c9_2?)
            3 -> n6_2.a(target as n6_2?, argument as b2_2?)
            4 -> w0_2.c.a(target as Context?, argument as w0_2.c?)
            5 -> BiddingBaseManager.b(target as BiddingBaseManager?, argument as String?)
            6 -> com.vungle.ads.internal.load.c_2.a(
                target as com.vungle.ads.internal.load.c_2?,
                argument as com.vungle.ads.internal.load.a_2?,
            )
            7 -> StateHolder.deliver(target as StateHolder?, argument as Serializable?)
            // Kinds 8 and 9 cast to non-null types, so a null target or argument throws here
            // instead of being passed on.
            8 -> this.downloadAvatar(target as VelraBexContainer, argument as String)
            9 -> this.loadUiCore(target as VelraBexContainer, argument as Ref.ObjectRef<*>)
            10 -> {
                val callback = target as ResultListener?
                val result = argument as ResultHolder?
                callback?.onResult(result)
            }
            else -> {
                // Reached by every kind other than 0 to 10, including negative values.
                val batch = target as Query.Request
                val list = argument as List<*>
                if (batch.callback != null) {
                    if (list.isEmpty()) {
                        (batch.callback as Query.Callback?)!!.onEmpty()
                    } else {
                        (batch.callback as Query.Callback?)!!.onItems(list)
                    }
                    // Clearing the callback after delivery means running the same request again
                    // delivers nothing, so each request reports onEmpty or onItems at most once.
                    batch.callback = null
                }
            }
        }
    }

    /**
     * Makes sure the container has an account and copies the container's userInfo into it, then
     * queues a download for key into the UserAvatar folder under AppPaths.rootPath. Nothing is
     * queued when userInfo is null or the provider field still reads null after the attempt to set
     * it.
     */
    private fun downloadAvatar(container: VelraBexContainer, key: String) {
        if (container.currentAccount == null) {
            container.currentAccount = AccountData()
        }
        val account = container.currentAccount
        // userInfo is overwritten on every call, so a container whose userInfo is null also clears
        // the account's copy and the check below skips the download.
        account!!.userInfo = container.userInfo
        if (container.currentAccount!!.userInfo != null) {
            // The download provider's static context field must be set before a task can run.
            var context: Any? = null
            // Each reflective access catches every exception, so a failed lookup only prints a
            // trace and leaves the value null.
            try {
                val field = OkDownloadProvider::class.java.getField("")
                Objects.toString(field)
                context = field[null]
            } catch (e: Exception) {
                e.printStackTrace()
                e.printStackTrace()
            }
            // The application instance is assigned only when the read gave null, so an existing
            // value is kept.
            if (context == null) {
                try {
                    val field = OkDownloadProvider::class.java.getField("")
                    Objects.toString(field)
                    field[null] = WhatsAppWebApplication.getInstance()
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.printStackTrace()
                }
            }
            // The field is read again after the possible assignment, and the download goes ahead
            // only if this read is non-null.
            var provider: Any? = null
            try {
                val field = OkDownloadProvider::class.java.getField("")
                Objects.toString(field)
                provider = field[null]
            } catch (e: Exception) {
                e.printStackTrace()
                e.printStackTrace()
            }
            if (provider != null) {
                // For example, a rootPath of /data/app gives the folder /data/app/UserAvatar/; the
                // result of mkdirs is not checked.
                val avatarDir = File(java.lang.StringBuilder().append(AppPaths.rootPath).append("/UserAvatar/").toString())
                if (!avatarDir.exists()) {
                    avatarDir.mkdirs()
                }
                // The file is named after the user's key, so a key of abc is saved as abc.jpg.
                val task = DownloadTask(
                    key,
                    Uri.fromFile(avatarDir),
                    10,
                    30,
                    container.currentAccount!!.userInfo!!.key + ".jpg",
                    false,
                ).apply {
                    listener = AvatarDownloadListener(container.currentAccount!!)
                }
                val dispatcher = Downloader.get().dispatcher
                // pendingCount is raised before the lock is taken and lowered after it is
                // released, so it covers the whole check-and-enqueue step.
                dispatcher.pendingCount.incrementAndGet()
                // Holding the dispatcher's lock keeps the checks and the enqueue together for any
                // other code that locks the same dispatcher.
                synchronized(dispatcher) {
                    Objects.toString(task)
                    // Only enqueue tasks that are neither finished nor already queued or running.
                    if (!dispatcher.isCompleted(task) &&
                        !dispatcher.hasConflict(task, dispatcher.readyCalls) &&
                        !dispatcher.hasConflict(task, dispatcher.runningAsyncCalls) &&
                        !dispatcher.hasConflict(task, dispatcher.runningSyncCalls)
                    ) {
                        // Comparing sizes shows whether enqueue added to readyCalls; the list is
                        // re-sorted by its elements' natural order only in that case.
                        val size = dispatcher.readyCalls.size
                        dispatcher.enqueue(task)
                        if (size != dispatcher.readyCalls.size) {
                            Collections.sort(dispatcher.readyCalls)
                        }
                    }
                }
                dispatcher.pendingCount.decrementAndGet()
            }
        }
    }

    /**
     * Injects a script element whose body calls setUiCore with value.element, e.g. an element of
     * dark runs setUiCore('dark') and a null element runs setUiCore('null'). Nothing happens when
     * agentWeb or its web view is null.
     */
    private fun loadUiCore(container: VelraBexContainer, value: Ref.ObjectRef<*>) {
        container.agentWeb?.getWebCreator()
            ?.webView
            ?.loadUrl(
                "javascript:(function() {var script = document.createElement('script');script.type = 'text/javascript';script.innerHTML = `setUiCore('${value.element as String?}');`; document.body.appendChild(script);})()"
            )
    }
}
