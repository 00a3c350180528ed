package filemanager

/** The file viewer's "share" action runs through the same task as its "repost". */
typealias ShareFileTask = MediaScanTask
