/*
 * Referral view with a protected no-argument constructor; bindSuit stores the suit and calls the
 * title, body and small icon setters in the same order as the other cards, and each setter and
 * both branches on showBigIcon end by throwing NullPointerException.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ad

import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

// 以空的 context 调用父类构造，构造时即抛出异常
class InternalReferralPrivacyRectangleView protected constructor() : InternalReferralView(
    null!!, null, 0
) {
    /**
     * 加载大图
     */
    private fun setBigIcon(@DrawableRes bigIcon: Int) {
        Glide.with(getContext())
            .load(bigIcon)
        throw NullPointerException()
    }

    /**
     * 加载App图标
     */
    private fun setSmallIcon(@DrawableRes icon1: Int) {
        Glide.with(getContext())
            .load(icon1)
        throw NullPointerException()
    }

    override fun bindSuit(suit: Suit) {
        this.suit = suit
        setTitle(suit.title)
        setBody(suit.body)
        setSmallIcon(suit.smallIcon)
        if(suit.showBigIcon){
            throw NullPointerException()
        }else{
            throw NullPointerException()
        }
    }

    private fun setTitle(value: String?) {
        throw NullPointerException()
    }

    private fun setBody(value: String?) {
        throw NullPointerException()
    }
}
