/*
 * Reports the device's current default language and time zone, read again on every access.
 */
package system

import java.util.Locale
import java.util.TimeZone

class DefaultSystemInfo : SystemInfoSource {
    override val language: String
        get() = Locale.getDefault().language

    override val timeZoneId: String
        get() = TimeZone.getDefault().id
}
