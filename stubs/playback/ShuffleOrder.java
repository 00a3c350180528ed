package playback;

/** Stand-in for ExoPlayer's shuffle order under the names the app's code uses: no shuffling here, so nothing changes it. */
public class ShuffleOrder {
    public ShuffleOrder cloneAndRemove(int count) {
        return this;
    }

    public ShuffleOrder cloneAndInsert(int count) {
        return this;
    }

    public ShuffleOrder insert(int count) {
        return cloneAndInsert(count);
    }
}
