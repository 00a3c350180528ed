package n4;

import java.util.Set;

/**
 * Stand-in for Firebase's component descriptor (named c_2 where the app's code calls it; Firebase
 * is not served here): a name, the interfaces it provides, its dependencies, how and when it is
 * made, its factory and the events it publishes.
 */
public final class c_2<T> {
    public final String a;
    public final Set<Class<? super T>> b;
    public final Set<Object> c;
    public final int d;
    public final int e;
    public final f_2<T> f;
    public final Set<Class<?>> g;

    public c_2(String name, Set<Class<? super T>> providedInterfaces, Set<Object> dependencies, int instantiation,
               int type, f_2<T> factory, Set<Class<?>> publishedEvents) {
        this.a = name;
        this.b = providedInterfaces;
        this.c = dependencies;
        this.d = instantiation;
        this.e = type;
        this.f = factory;
        this.g = publishedEvents;
    }
}
