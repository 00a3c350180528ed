/*
 * Open base record for a file saved through LitePal; subclasses add fields, and every field starts
 * empty, false or zero.
 */
package com.velrabex.whatsappweb.scanner.dualapp.data.db

import org.litepal.crud.LitePalSupport

open class FileData : LitePalSupport() {
    var id = 0L
    var fileName = ""
    var filePath = ""
    var originFileName = ""
    var downloadSuc = false
    var hash = ""
    var fileType = 0
    var mimeType = ""
    var lastModifiedTime=0L
    var duration=0L
}
