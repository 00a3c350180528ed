/*
 * Implements many unrelated callback interfaces in one class: each instance holds a `target` and a
 * `kind`, and each callback casts `target` and its argument to the types it expects. `apply`,
 * `invoke` and `onActivityResult` branch on `kind`, while the other callbacks ignore it. An
 * instance therefore works only when called through the interface matching the `target` it was
 * built with; otherwise a cast throws ClassCastException. Side effects include permission dialogs,
 * analytics events, clipboard writes, HTTP uploads, dropped-event records and topic-sync
 * scheduling.
 */
package app.listeners

import analytics.AnalyticsLogger
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.database.Cursor
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import cct.CctBackend
import cctmodel.LogResponse
import com.applovin.exoplayer2.a.SyncGuard
import com.applovin.exoplayer2.a.a_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.permissionx.guolindev.request.InvisibleFragment
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MainActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.StatusActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.KaomojiFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.StatusSaverFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import encoding.EncodingException
import eventstore.EventStore
import eventstore.StoreTask
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import json.JsonObjectWriter
import logging.Logging
import metrics.DroppedEvents
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.ExplainReasonCallback
import permissionresult.postForResult
import permissionresult.ResultHandler
import playback.PlayerCore
import playback.PlayerEvents
import playback.StateSnapshot
import playerstats.StatsListener
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import state.PermissionState
import toast.ToastUtils
import topics.TopicSync
import analytics.AnalyticsTracker

// `kind` selects which of the merged callbacks this instance performs; `target` is the object it acts on.
public class SharedCallback(@JvmField public val target: Any?, @JvmField public val kind: Int) :
  ListenerSet.Event<Any>, SyncGuard.Block, EventStore.Function,
  OnSuccessListener<Any?>, ActivityResultCallback<Any?>,
  com.vungle.ads.internal.e_2.b_2, ExplainReasonCallback, OnItemClickListener, ForwardToSettingsCallback {

  /**
   * Asks the permission scope to show the reason dialog for the denied permissions, with message
   * and button texts taken from the activity's resources, and then logs a deny event.
   */
  public override fun onExplainReason(scope: ExplainScope, deniedList: List<String>) {
    val activity = target as StatusActivity
    val message = activity.getString(R.string.storage_permission_is_required)
    val positiveText = activity.getString(R.string.str_ok)
    scope.showRequestReasonDialog(deniedList, message, positiveText, activity.getString(R.string.str_cancel))
    AnalyticsLogger.logEvent("show_permission_click", "deny")
  }

  public override fun apply(param: Any?): Any? {
    // When kind is 1, target is a backend and param an upload request. Any other value treats target
    // as an EventStore and param as a Cursor.
    when (kind) {
      1 -> {
        val backend = target as CctBackend
        val request = param as CctBackend.Request
        val connection = request.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, and the read timeout comes from the backend.
        // Redirects are not followed, so the 3xx codes are handled below.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"))
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
          connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // The batch is written as gzipped JSON inside `use` blocks, so the streams are closed
        // before the response is read. ConnectException and UnknownHostException are IOException
        // subclasses, so their catches must stay above the IOException catch: connection failures
        // map to 500, and encoding or other I/O failures map to 400.
        try {
          connection.outputStream.use { outputStream ->
            GZIPOutputStream(outputStream).use { stream ->
              val config = backend.encoder.config
              val writer = JsonObjectWriter(
                BufferedWriter(OutputStreamWriter(stream)),
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues,
              )
              writer.add(request.batch)
              writer.finish()
              // The writer is flushed explicitly so buffered JSON reaches the gzip stream before
              // it closes.
              writer.writer.flush()
            }
          }
        } catch (e: ConnectException) {
          return CctBackend.Response(500, null, 0L)
        } catch (e: UnknownHostException) {
          return CctBackend.Response(500, null, 0L)
        } catch (e: EncodingException) {
          return CctBackend.Response(400, null, 0L)
        } catch (e: IOException) {
          return CctBackend.Response(400, null, 0L)
        }
        val responseCode = connection.responseCode
        Logging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // For 301, 302 and 307 the body is skipped and the Location header is returned below. Any
        // other code besides 200 returns that code with no URL and a wait of 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
          if (responseCode != 200) {
            return CctBackend.Response(responseCode, null, 0L)
          }
          connection.inputStream.use { inputStream ->
            val body = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
              GZIPInputStream(inputStream)
            } else {
              inputStream
            }
            body.use { stream ->
              val waitMillis = LogResponse.parse(BufferedReader(InputStreamReader(stream))).waitMillis
              return CctBackend.Response(responseCode, null, waitMillis)
            }
          }
        }
        val headerField = connection.getHeaderField("Location")
        return CctBackend.Response(responseCode, URL(headerField), 0L)
      }
      else -> {
        val store = target as EventStore
        val cursor = param as Cursor
        // Each row supplies a count in column 0 and a log source in column 1, and each is recorded
        // as dropped for reaching max retries.
        while (cursor.moveToNext()) {
          val count = cursor.getInt(0)
          val logSource = cursor.getString(1)
          store.recordDropped(count, DroppedEvents.Reason.MAX_RETRIES_REACHED, logSource)
        }
        return null
      }
    }
  }

  /**
   * Shows the go-to-settings dialog for the denied permissions, logs a deny event, clears the
   * global requesting flag and marks the fragment's permission as denied.
   */
  public override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
    val fragment = target as StatusSaverFragment
    val message = fragment.getString(R.string.storage_permission_is_required)
    val positiveText = fragment.getString(R.string.str_ok)
    scope.showForwardToSettingsDialog(deniedList, message, positiveText, fragment.getString(R.string.str_cancel))
    AnalyticsLogger.logEvent("show_permission_click", "deny")
    PermissionState.requesting = false
    fragment.permissionDenied = true
  }

  /**
   * Copies the kaomoji at the clicked position to the clipboard and shows a short toast. The
   * fragment's category is then tracked; values outside 0 to 4 track nothing.
   */
  public override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    val fragment = target as KaomojiFragment
    val context = fragment.context
    val systemService = context?.getSystemService(Context.CLIPBOARD_SERVICE)
    (systemService as ClipboardManager).setPrimaryClip(
      ClipData.newPlainText("label", fragment.kaomojiList[position])
    )
    ToastUtils.show(fragment.resources.getString(R.string.copied), Toast.LENGTH_SHORT)
    when (fragment.category) {
      0 -> AnalyticsTracker.trackCategory("happy")
      1 -> AnalyticsTracker.trackCategory("love")
      2 -> AnalyticsTracker.trackCategory("cute")
      3 -> AnalyticsTracker.trackCategory("sad")
      4 -> AnalyticsTracker.trackCategory("angry")
    }
  }

  /**
   * Kinds 0, 4 and 5 each cast `target` and the listener differently. Every other kind treats the
   * listener as a StatsListener and ignores `target`.
   */
  public override fun invoke(listener: Any) {
    when (kind) {
      0 -> a_2.q(target as AnalyticsListener.EventTime, listener as AnalyticsListener)
      4 -> {
        val snapshot = target as StateSnapshot
        (listener as PlayerEvents.Listener).onStateUpdate(snapshot.state)
      }
      5 -> {
        val core = target as PlayerCore
        (listener as PlayerEvents.Listener).onSettingsUpdate(core.settings)
      }
      else -> (listener as StatsListener).notifyEvent()
    }
  }

  /**
   * Kind 8 posts a ResultHandler for the invisible fragment. Every other kind forwards the result,
   * with request code 4, only while the pager shows page 0 and item 0 is a WebFragment.
   */
  public override fun onActivityResult(result: Any?) {
    when (kind) {
      8 -> {
        val fragment = target as InvisibleFragment
        fragment.postForResult(ResultHandler(fragment))
      }
      else -> {
        val activity = target as MainActivity
        val activityResult = result as ActivityResult
        if (activity.mBinding.viewPager.currentItem == 0) {
          (activity.mPagerAdapter.getItem(0) as? WebFragment)
            ?.onActivityResult(4, activityResult.resultCode, activityResult.data)
        }
      }
    }
  }

  public override fun onSuccess(result: Any?) {
    val messaging = target as FirebaseMessaging
    val topicSync = result as TopicSync
    // A sync is scheduled only when auto-init is enabled, an operation is pending, and no sync is
    // already scheduled.
    if (messaging.isAutoInitEnabled() && topicSync.store.nextOperation() != null) {
      // The flag is read while holding the `topicSync` lock, and a sync is scheduled with zero
      // delay only if the flag was false.
      val scheduled = synchronized(topicSync) { topicSync.syncScheduled }
      if (!scheduled) {
        topicSync.scheduleSync(0L)
      }
    }
  }

  /**
   * Delegates to the store task and returns whatever it produces.
   */
  public override fun execute(): Any? = (target as StoreTask).perform()

  public override fun onImpression(view: View) {
    // Passes `target`, cast to the same class whose static method is called, together with the
    // impressed view.
    com.vungle.ads.u_2.a(target as com.vungle.ads.u_2, view)
  }
}
