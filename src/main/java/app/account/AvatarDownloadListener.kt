package app.account

import app.download.DownloadTask

/** Keeps the downloaded avatar's path on the account once its file is written. */
class AvatarDownloadListener(private val account: AccountData) : DownloadTask.Listener {
    override fun taskEnd(task: DownloadTask, error: Exception?) {
        if (error == null) account.avatarPath = task.file.path
    }
}
