/*
 * Adds selection and file-exists flags to the stored file record.
 */
package com.velrabex.whatsappweb.scanner.dualapp.data

import com.velrabex.whatsappweb.scanner.dualapp.data.db.FileData

data class WebMediaData(var isChecked: Boolean = false, var fileExist: Boolean = true) : FileData()
