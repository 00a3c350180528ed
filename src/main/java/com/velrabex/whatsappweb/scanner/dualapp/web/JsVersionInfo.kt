/*
 * Holds a script version string and an integer code, and compares instances by value on those two
 * fields only.
 */
package com.velrabex.whatsappweb.scanner.dualapp.web

class JsVersionInfo {

    private lateinit var jsVersion: String
    var code: Int = 0
        private set
    /**
     * Nullable, and left out of equals, hashCode and toString.
     */
    var jsSnippets: String? = ""


    override fun toString(): String {
        return "JsVersionInfo(jsVersion=$jsVersion, code=$code)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsVersionInfo) return false

        if (jsVersion != other.jsVersion) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        // Throws if the lateinit jsVersion is still unset; toString and equals need it set as
        // well.
        var result = jsVersion.hashCode()
        result = 31 * result + code
        return result
    }

    companion object {
        private var defaultInfo: JsVersionInfo? = null
    }
}
