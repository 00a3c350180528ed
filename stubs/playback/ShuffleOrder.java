package playback;

/** Stand-in for ExoPlayer's shuffle order under the names the app's code uses: only its length is kept (no shuffling here). */
public class ShuffleOrder {
    public final int length;

    public ShuffleOrder(int length) {
        this.length = length;
    }

    public ShuffleOrder cloneAndRemove(int count) {
        return new ShuffleOrder(Math.max(0, length - count));
    }

    public ShuffleOrder cloneAndInsert(int count) {
        return new ShuffleOrder(length + count);
    }

    public ShuffleOrder insert(int count) {
        return cloneAndInsert(count);
    }
}
