/*
 * Tracks one ad unit's load state and when it entered that state. isReadyToShow requires state 1
 * held for at least minIntervalMillis, and setState keeps stateChangedAt and failureCount in step.
 */
package app.sdk.core;

public final class AdSlot {

    public String unitId;
    public int state = -1;
    public long minIntervalMillis = -1L;
    public long stateChangedAt = -1L;
    public long lastShownAt = 0L;
    public String lastError = "";
    public int failureCount = 0;

    public AdSlot(String unitId) {
        this.unitId = unitId;
    }

    public final boolean isReadyToShow() {
        // Example: with minIntervalMillis 5000 and state set to 1 at t=10000, the slot is ready
        // from t=15000. The default interval of -1 means it is never ready.
        return this.state == 1 && this.stateChangedAt > 0 && this.minIntervalMillis > 0 && System.currentTimeMillis() - this.stateChangedAt >= this.minIntervalMillis;
    }

    public final void setState(int newState) {
        this.state = newState;
        if (1 == newState) {
            this.failureCount = 0;
            this.stateChangedAt = System.currentTimeMillis();
        } else {
            // Any other state clears the timestamp, so isReadyToShow stays false until state 1 is
            // set again.
            this.stateChangedAt = -1L;
        }
        // State 2 counts a failure, and state 1 resets the count to zero.
        if (newState == 2) {
            this.failureCount++;
        }
    }
}
