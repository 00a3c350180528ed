/*
 * Queries LitePal for rows with the given original file name and returns true when at least one
 * non-null row is found.
 */
package app.download

import com.velrabex.whatsappweb.scanner.dualapp.data.db.FileData
import org.litepal.LitePal

/**
 * 检查文件是否已经存在
 */
fun isFileExist(originFileName: String): Boolean {
    var fileData = LitePal.where("originFileName = ?", originFileName)
        .find(FileData::class.java)
    if (fileData == null || fileData.size == 0) {
        return false
    }
    return fileData[0] != null
}
