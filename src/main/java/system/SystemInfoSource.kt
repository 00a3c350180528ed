package system

/**
 * Where the device's language and time zone are read from.
 */
interface SystemInfoSource {
    val language: String
    val timeZoneId: String
}
