// Stands in for kotlinx.coroutines' launch (BuildersKt.launch$default) under its shrunk name
// z9.g_2.c; hands on to the real launch.
package z9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object g_2 {
    /** [start] and [mask] are the shrunk launch$default's start mode (0, default) and default-argument mask. */
    @JvmStatic
    fun c(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(context, block = block)
}
