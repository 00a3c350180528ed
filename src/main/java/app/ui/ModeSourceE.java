package app.ui;

import app.web.OffsetState;
import app.web.WebStateDelegate;

public final class ModeSourceE implements WebStateDelegate {
    public final OffsetState state;

    public ModeSourceE(OffsetState offsetState) {
        this.state = offsetState;
    }

    @Override // app.web.WebStateDelegate
    public final int getMode() {
        // Reports state.start as the mode, never state.end.
        return this.state.start;
    }
}
