package app.ui;

import app.web.OffsetState;
import app.web.WebStateDelegate;

public final class ModeSource implements WebStateDelegate {
    public final OffsetState state;

    public ModeSource(OffsetState offsetState) {
        this.state = offsetState;
    }

    @Override // app.web.WebStateDelegate
    public final int getMode() {
        // Reads state.start live on each call. Nothing is cached.
        return this.state.start;
    }
}
