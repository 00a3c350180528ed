/*
 * Holds a version string and an integer code, with value equality over both; code can be read from
 * outside but set only inside the class.
 */
package com.velrabex.whatsappweb.scanner.dualapp.web

class SwitchBasicInfo {
    private lateinit var jsVersion: String
    var code: Int = 0
        private set
    override fun toString(): String {
        return "SwitchBasicInfo(jsVersion=$jsVersion, code=$code)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwitchBasicInfo) return false

        if (jsVersion != other.jsVersion) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields as 31 times the jsVersion hash plus code, so jsVersion must be set
        // first.
        var result = jsVersion.hashCode()
        result = 31 * result + code
        return result
    }


}
