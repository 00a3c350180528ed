package com.velrabex.whatsappweb.scanner.dualapp.ad

import app.ads.state.AdIdWrapper
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.util.ArrayList

/**
 * Базовый класс для рекламы: хранит общие поля и требует реализовать минимум
 * то, что зависит от конкретного рекламного SDK.
 */
@SuppressLint("ViewConstructor")
abstract class BannerAdBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    interface AdEventListener {
        fun onAdLoaded()
        fun onAdFailed()
        fun onAdClicked()
    }

    /** Слушатели событий */
    var adListeners: MutableList<AdEventListener> = ArrayList()

    var mIsAdLoaded: Boolean = false
    var mLoadFailed: Boolean = false

    var activity: Activity? = null

    var adIdWrapper : AdIdWrapper? = null

    // ------------------------------------------------------------------------
    // API для наследников
    // ------------------------------------------------------------------------

    /** Запрос рекламы (обязательный). */
    abstract fun loadAd(activity: Activity, adIdWrapper: AdIdWrapper, adId : String, callback: AdLoadCallback)

    /** Освобождение ресурсов. */
    abstract fun destroy()
}
