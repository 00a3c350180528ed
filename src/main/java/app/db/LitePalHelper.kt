/*
 * Holds one of three payloads picked by the constructor: a LitePal database named by a string, an
 * EventBus with any object, or a PermissionBuilder with its ChainTask. runTask works only on the
 * permission form.
 */
package app.db

import com.velrabex.whatsappweb.scanner.dualapp.data.db.FileData
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal
import org.litepal.LitePalDB
import com.permissionx.guolindev.request.ChainTask
import com.permissionx.guolindev.request.PermissionBuilder

class LitePalHelper {

    private val source: Any

    private var payload: Any? = null

    constructor(bus: EventBus, payload: Any?) {
        this.source = bus
        this.payload = payload
    }

    constructor(pb: PermissionBuilder, chainTask: ChainTask) {
        this.source = pb
        this.payload = chainTask
    }

    constructor(source: String) {
        this.source = source
        initDatabase()
    }

    fun initDatabase() {
        // Needs the String constructor's source; it builds a version-1 database that maps FileData
        // and makes it LitePal's active database.
        payload = LitePalDB(source as String, 1)
        val db = payload as LitePalDB
        db.addClassName(FileData::class.java.name)
        LitePal.use(db)
    }

    fun useDatabase() {
        // Builds the database on first use, then selects it again, so any other LitePal.use call
        // made in between is undone.
        if (null == payload) {
            initDatabase()
        }
        LitePal.use((payload as LitePalDB?)!!)
    }

    fun runTask(sign: String, accTq: String, videoKey: String, sourceIds: ArrayList<*>) {
        (source as PermissionBuilder).showHandlePermissionDialog(payload as ChainTask, false, sourceIds as List<String>, sign, accTq, videoKey)
    }


}
