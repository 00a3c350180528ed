package app.ui;

import app.web.OffsetState;
import app.web.WebStateDelegate;

public final class ModeSourceL implements WebStateDelegate {
    public final OffsetState state;

    public ModeSourceL(OffsetState offsetState) {
        this.state = offsetState;
    }

    @Override // app.web.WebStateDelegate
    public final int getMode() {
        // The mode follows state.start at call time, not at construction.
        return this.state.start;
    }
}
