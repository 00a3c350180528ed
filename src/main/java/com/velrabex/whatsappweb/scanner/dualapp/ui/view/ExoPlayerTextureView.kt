/*
 * TextureView that shrinks its measured size so the video keeps its aspect ratio inside the space
 * its parent grants.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

class ExoPlayerTextureView(context: Context, attrs: AttributeSet?) : TextureView(context, attrs) {
    var videoWidth: Int = 0
    var videoHeight: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width: Int
        val height: Int
        // Until both video sizes are non-zero, the super measurement stands. E.g. a 1920x1080
        // video in 1080x1920 space: 1.78 > 0.56, so the width stays 1080 and the height becomes
        // 607.
        if (videoWidth != 0 && videoHeight != 0) {
            if (videoWidth.toFloat() / videoHeight > getMeasuredWidth().toFloat() / getMeasuredHeight()) {
                width = getMeasuredWidth()
                height = (getMeasuredWidth().toFloat() / videoWidth * videoHeight).toInt()
            } else {
                height = getMeasuredHeight()
                width = (getMeasuredHeight().toFloat() / videoHeight * videoWidth).toInt()
            }
            setMeasuredDimension(width, height)
        }
    }
}
