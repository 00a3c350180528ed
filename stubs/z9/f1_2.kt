// Stands in for kotlinx.coroutines' GlobalScope under its shrunk name z9.f1_2 (a is the instance);
// it has GlobalScope's context.
package z9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlin.coroutines.CoroutineContext

object f1_2 : CoroutineScope {
    @JvmField
    val a: f1_2 = this

    @OptIn(DelicateCoroutinesApi::class)
    override val coroutineContext: CoroutineContext
        get() = GlobalScope.coroutineContext
}
