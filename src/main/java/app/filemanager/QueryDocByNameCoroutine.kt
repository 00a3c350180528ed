/*
 * Returns the first stored FileData whose fileName matches and whose fileType is 4, or null when
 * none match.
 */
package app.filemanager

import com.velrabex.whatsappweb.scanner.dualapp.data.db.FileData
import org.litepal.LitePal

suspend fun queryDocByName(docName: String): FileData? {
    val fileDatas = LitePal.where("fileName = ? and fileType = ?", docName, 4.toString()).find(FileData::class.java)
    return if (fileDatas != null && fileDatas.size != 0) {
        fileDatas[0]
    } else {
        null
    }
}
