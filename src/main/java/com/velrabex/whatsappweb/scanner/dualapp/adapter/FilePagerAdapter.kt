/*
 * Binds FileData rows with layout id 0 and no starting data; convert does nothing, and the
 * constructor can only be called from inside the class.
 */
package com.velrabex.whatsappweb.scanner.dualapp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrabex.whatsappweb.scanner.dualapp.data.db.FileData

class FilePagerAdapter protected constructor() :
    BaseQuickAdapter<FileData, BaseViewHolder>(0, null) {
    override fun convert(holder: BaseViewHolder, item: FileData) {

    }

}
