// Stands in for kotlinx.coroutines' CoroutineScope under its shrunk name z9.f0_2.
package z9;

public interface f0_2 extends kotlinx.coroutines.CoroutineScope {
}
