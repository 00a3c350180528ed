package app.filemanager

import app.utils.FileUtils
import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData
import com.velrabex.whatsappweb.scanner.dualapp.data.db.FileData
import org.litepal.LitePal

/**
 * Deletes every checked item (its file, then its database row) and returns the unchecked ones,
 * in order.
 */
fun processItems(list: List<WebMediaData>): ArrayList<WebMediaData> {
    val remaining = ArrayList<WebMediaData>()
    for (item in list) {
        if (item.isChecked) {
            FileUtils.deleteFile(item.filePath)
            LitePal.delete(FileData::class.java, item.id)
        } else {
            remaining.add(item)
        }
    }
    return remaining
}
