package app.utils

import java.io.File

object FileUtils {
    /** Deletes the file at [path]; false when it is not there or cannot be deleted. */
    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.isFile && file.delete()
    }
}
