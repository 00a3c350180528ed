// Stands in for kotlinx.coroutines' main dispatcher (MainDispatcherLoader.dispatcher) under its
// shrunk name ea.n_2.a.
package ea

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object n_2 {
    @JvmField
    val a: MainCoroutineDispatcher = Dispatchers.Main
}
