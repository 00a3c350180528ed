/*
 * Receives a DownloadResult; as a fun interface, a lambda can implement it.
 */
package app.result

fun interface DownloadCallback {
    fun onResult(downloadResult: DownloadResult)
}
