package n4;

/** Stand-in for Firebase's component factory (named f_2 where the app's code calls it): makes the component from a container. */
public interface f_2<T> {
    T c(x container);
}
