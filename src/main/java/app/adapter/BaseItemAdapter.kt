/*
 * Abstract item-adapter base with lazily built header and footer lists, a context that must be set
 * before use, and view-holder and refresh hooks.
 */
package app.adapter

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseItemAdapter<T, VH : BaseViewHolder> {
    val headerItems: ArrayList<T> by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<T>()
    }

    val footerItems: ArrayList<T> by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<T>()
    }

    lateinit var context : Context

    abstract fun createViewHolder(): VH


    abstract fun refreshData()
}
