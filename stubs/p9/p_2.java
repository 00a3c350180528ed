// Stands in for kotlin.jvm.functions.Function2 under its shrunk name p9.p_2.
package p9;

public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
