// Stands in for kotlinx.coroutines' Dispatchers under its shrunk name z9.t0_2: a is Default, b is IO.
package z9

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object t0_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default

    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
