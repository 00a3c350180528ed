package playerstats;

/** Stand-in for an ExoPlayer analytics listener under the name the app's code notifies. */
public interface StatsListener {
    void notifyEvent();
}
