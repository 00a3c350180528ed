/*
 * Abstract base for referral cards: it keeps the Suit currently shown, leaves drawing it to
 * subclasses through bindSuit, and picks which Suit to show from the apps installed on the device.
 * A tap handler in a subclass calls openAppOrStore, which launches the bound suit's package if it
 * can and otherwise opens its store page with a referrer. The two Suit constants read strings
 * through WhatsAppWebApplication.getInstance() when the companion is first initialized, so the
 * application instance must exist before any card class is touched.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import apps.PackageUtils
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import app.helper.ActivityStack
import lists.ListUtils

abstract class InternalReferralView : ConstraintLayout {
    /**
     * Read by openAppOrStore; bindSuit implementations replace it, so it holds RECOVERY_SUIT only
     * until the first bind.
     */
    var suit: Suit = RECOVERY_SUIT

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Equality and hashing cover the title, body, both icons and showBigIcon but not packageName,
     * so two suits for different packages with the same content compare equal.
     */
    class Suit(
        @JvmField val title: String,
        @JvmField val body: String,
        @DrawableRes @JvmField val bigIcon: Int,
        @DrawableRes @JvmField val smallIcon: Int,
    ) {
        // Not a constructor parameter, so every Suit has it true.
        @JvmField
        val showBigIcon: Boolean = true

        /**
         * Suit的包名
         */
        @JvmField
        var packageName: String = ""

        override fun toString(): String {
            return "Suit(title=$title, body=$body, bigIcon=$bigIcon, smallIcon=$smallIcon, showBidIcon=$showBigIcon)"
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + body.hashCode()
            result = 31 * result + bigIcon
            result = 31 * result + smallIcon
            result = 31 * result + if (showBigIcon) 1 else 0
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Suit) return false
            if (title != other.title) return false
            if (body != other.body) return false
            if (bigIcon != other.bigIcon) return false
            if (smallIcon != other.smallIcon) return false
            return showBigIcon == other.showBigIcon
        }

    }

    abstract fun bindSuit(suit: Suit)

    /**
     * 打开操作应用或者跳转商店
     */
    fun openAppOrStore() {
        // Starts intents from the top activity on ActivityStack rather than from this view's
        // context, and does nothing when the stack is empty or that activity is destroyed or
        // finishing.
        val activities = ActivityStack.activities
        val activity: Activity? = if (activities.isEmpty()) null else ListUtils.lastItem(
            activities
        )
        if (activity == null) {
            return
        }
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        val pkg = suit.packageName
        var opened = false
        // 如果已安装App，则进行拉起
        if (PackageUtils.isAppInstalled(activity, pkg)) {
            val intent = activity.packageManager.getLaunchIntentForPackage(pkg)
            // Any exception from the launch leaves opened false, so the store path below runs.
            try {
                activity.startActivity(intent)
                opened = true
            } catch (e: Exception) {
            }
        }

        // 如果未安装App或者拉起失败
        if (!opened) {
            // 使用对应参数跳商店
            val referrer =
                "$pkg&referrer=utm_source%3D" + activity.packageName + "%26utm_campaign%3D05web_ads"
            val gooMarkIntent = Intent(Intent.ACTION_VIEW)
            // The referrer is appended to the id so the URL carries a referrer parameter with a
            // percent-encoded value; for pkg a.b and host x.y the id becomes
            // a.b&referrer=utm_source%3Dx.y%26utm_campaign%3D05web_ads.
            gooMarkIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=$referrer")
            // Restricts the intent to the Play Store app; resolveActivity returns null if that app
            // is absent.
            gooMarkIntent.setPackage("com.android.vending")

            // 当手机内有多个应用市场时，指定使用Google Market打开
            if (gooMarkIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(gooMarkIntent)
            } else {
                // 否则不限定应用市场，直接打开链接
                gooMarkIntent.setPackage(null)
                gooMarkIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=$referrer")
                // When no app can open the link either, the tap does nothing.
                if (gooMarkIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(gooMarkIntent)
                }
            }
        }
    }

    /**
     * 按已安装的应用选择要展示的suit
     */
    fun refreshSuit() {
        val recoveryInstalled = PackageUtils.isAppInstalled(
            WhatsAppWebApplication.getInstance(),
            RECOVERY_SUIT.packageName
        )
        val statusInstalled = PackageUtils.isAppInstalled(
            WhatsAppWebApplication.getInstance(),
            STATUS_SUIT.packageName
        )

        // Status is shown only when recovery is installed and status is not; with neither, both,
        // or only status installed, recovery is shown.
        if(recoveryInstalled && !statusInstalled) {
            bindSuit(STATUS_SUIT)
        } else {
            bindSuit(RECOVERY_SUIT)
        }
    }

    /**
     * Resolves the colour resource with no theme before setting it as the view background.
     */
    fun setRootBackgroundColor(@ColorRes color: Int) {
        setBackgroundColor(ResourcesCompat.getColor(resources, color, null))
        invalidate()
    }

    companion object {
        @JvmField
        val RECOVERY_SUIT = Suit(
            WhatsAppWebApplication.getInstance()
                .getString(R.string.recovery_title),
            WhatsAppWebApplication.getInstance()
                .getString(R.string.recovery_description_new),
            R.drawable.ic_internal_referral_rectangle_recovery,
            R.drawable.ic_internal_referral_recovery_small_header
        ).apply { packageName = "whatsapprecovery.deletedphotos.recover.deleted.message" }

        @JvmField
        val STATUS_SUIT = Suit(
            WhatsAppWebApplication.getInstance()
                .getString(R.string.status_title_new),
            WhatsAppWebApplication.getInstance()
                .getString(R.string.status_description),
            R.drawable.ic_internal_referral_rectangle_status,
            R.drawable.ic_internal_referral_status_small_header
        ).apply { packageName = "statussaver.whatsapp.status.video.downloader.business" }
    }
}
