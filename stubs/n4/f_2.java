// Stand-in for Firebase's ComponentFactory (obfuscated as n4.f_2): creates a component's
// instance from the container.
package n4;

public interface f_2<T> {
    T c(x container);
}
