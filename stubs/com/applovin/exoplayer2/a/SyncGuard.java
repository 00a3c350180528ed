// Stand-in for Google datatransport's SynchronizationGuard under the name the app's code implements (no registry serves it here): Block is its critical section.
package com.applovin.exoplayer2.a;

public final class SyncGuard {
    private SyncGuard() {
    }

    public interface Block {
        Object execute();
    }
}
