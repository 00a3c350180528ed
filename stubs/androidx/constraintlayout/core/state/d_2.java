package androidx.constraintlayout.core.state;

/**
 * Stand-in (not the ConstraintLayout library's class) for the player event the video guide queues
 * when the player's release times out; kind names the event. The player stand-in's event queue
 * (playback.PlayerCore.Listeners) sends nothing, as the real player tells its own listeners.
 */
public final class d_2 {
    public d_2(int kind) {
    }
}
