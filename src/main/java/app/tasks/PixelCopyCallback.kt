/*
 * Forwards the PixelCopy result code, with the stored callback and target, to ra_2.a.
 */
package app.tasks

import android.view.PixelCopy

import com.inmobi.media.ra_2

import kotlin.jvm.internal.v_2

class PixelCopyCallback(val callback: v_2, val bitmapTarget: ra_2) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        ra_2.a(callback, bitmapTarget, copyResult)
    }
}
