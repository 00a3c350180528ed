package app.utils

import java.io.File

object FileUtils {
    /** Deletes the file at the path; false when it was not there or could not be deleted. */
    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        val file = File(path ?: return false)
        return file.isFile && file.delete()
    }
}
