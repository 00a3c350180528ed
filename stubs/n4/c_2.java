// Stand-in for Firebase's Component (obfuscated as n4.c_2): name (a), provided interfaces (b),
// dependencies (c), instantiation (d), type (e), factory (f) and published events (g).
package n4;

import java.util.Set;

public final class c_2<T> {
    public final String a;
    public final Set<Class<? super T>> b;
    public final Set<Object> c;
    public final int d;
    public final int e;
    public final f_2<T> f;
    public final Set<Class<?>> g;

    public c_2(String name, Set<Class<? super T>> providedInterfaces, Set<Object> dependencies, int instantiation, int type, f_2<T> factory, Set<Class<?>> publishedEvents) {
        this.a = name;
        this.b = providedInterfaces;
        this.c = dependencies;
        this.d = instantiation;
        this.e = type;
        this.f = factory;
        this.g = publishedEvents;
    }
}
