package app.db

import com.velrabex.whatsappweb.scanner.dualapp.data.db.FileData
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal
import org.litepal.LitePalDB
import app.scan.callback.b_2
import app.scan.callback.w_2

class LitePalHelper {

    private val source: Any

    private var payload: Any? = null

    constructor(bus: EventBus, payload: Any?) {
        this.source = bus
        this.payload = payload
    }

    constructor(pb: w_2, chainTask: b_2) {
        this.source = pb
        this.payload = chainTask
    }

    /**
     * This switches LitePal to the named database at once, at version 1, registering only
     * FileData.
     */
    constructor(source: String) {
        this.source = source
        initDatabase()
    }

    fun initDatabase() {
        payload = LitePalDB(source as String, 1)
        val db = payload as LitePalDB
        db.addClassName(FileData::class.java.name)
        LitePal.use(db)
    }

    /**
     * This needs the name constructor: source must be a String, and any existing payload must be a
     * LitePalDB.
     */
    fun useDatabase() {
        if (null == payload) {
            initDatabase()
        }
        LitePal.use((payload as LitePalDB?)!!)
    }

    fun runTask(sign: String, accTq: String, videoKey: String, sourceIds: ArrayList<*>) {
        (source as w_2).g(payload as b_2, false, sourceIds, sign, accTq, videoKey)
    }


}
