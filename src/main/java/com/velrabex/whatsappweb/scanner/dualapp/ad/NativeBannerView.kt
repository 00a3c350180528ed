/*
 * IRBanner subclass whose layout constructor forwards context and attributes with default style 0.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ad

import android.content.Context
import android.util.AttributeSet

class NativeBannerView : IRBanner {

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0)

    constructor() : this(throw NullPointerException(), null)
}
