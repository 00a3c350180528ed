/*
 * Renames a stored account. run moves to the IO dispatcher and hands the database work to
 * SaveAccountNameQuery. That query loads the AccountInfo rows whose key column matches, changes
 * the first one's name and saves that record back.
 */
package app.ui.listener

import com.velrabex.whatsappweb.scanner.dualapp.data.db.AccountInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class SaveNewUserNameJob(
    private val key: String,
    private val newName: String
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            SaveAccountNameQuery(key, newName).save()
        }
    }

    /** Starts [run] on the main thread of [scope], for Java callers. */
    fun launchIn(scope: CoroutineScope) = scope.launch(Dispatchers.Main) { run() }

    class SaveAccountNameQuery(
        private val key: String,
        private val newName: String
    ) {
        fun save() {
            // When no row has this key, the chain stops at firstOrNull and nothing is written.
            LitePal.where("key = ?", key)
                .find(AccountInfo::class.java)
                ?.firstOrNull()?.apply {
                    accountName = newName
                    save()
                }
        }
    }
}
