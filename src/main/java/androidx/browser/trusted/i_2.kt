package androidx.browser.trusted

/**
 * The app's string helper filed under this package: [e] joins two strings, e.g. the language page
 * address and the device language.
 */
object i_2 {
    @JvmStatic
    fun e(first: String, second: String): String = first + second
}
