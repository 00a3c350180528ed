package n4;

/** Stand-in for Firebase's component container (named x where the app's code calls it). */
public interface x {
}
