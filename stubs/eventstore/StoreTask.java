package eventstore;

/** Stand-in for a data transport store task under the name the app's code runs. */
public interface StoreTask {
    Object perform();
}
