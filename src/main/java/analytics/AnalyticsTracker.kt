package analytics

import kotlin.math.roundToLong

/** Events that carry a fixed name and the caller's value, logged through AnalyticsLogger. */
object AnalyticsTracker {
    /** Speech recognition support at start-up: "google", "others" or "not_support". */
    @JvmStatic
    fun track(value: String) = AnalyticsLogger.logEvent("speech_support", value)

    /** A quotes category opened. */
    @JvmStatic
    fun logEvent(category: String) = AnalyticsLogger.logEvent("quotes_category", category)

    @JvmStatic
    fun trackShare(category: String) = AnalyticsLogger.logEvent("quotes_share", category)

    @JvmStatic
    fun trackCopy(category: String) = AnalyticsLogger.logEvent("quotes_copy", category)

    /** A kaomoji copied, by its category. */
    @JvmStatic
    fun trackCategory(category: String) = AnalyticsLogger.logEvent("kaomoji_copy", category)

    /** Seconds rounded to the nearest whole second. */
    @JvmStatic
    fun roundToSeconds(seconds: Float): Long = seconds.roundToLong()
}
