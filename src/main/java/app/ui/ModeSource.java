/*
 * Exposes a WebModeState's start field as the WebStateDelegate mode, read at each call so later
 * changes show.
 */
package app.ui;

import app.web.WebModeState;
import app.web.WebStateDelegate;

public final class ModeSource implements WebStateDelegate {
    public final WebModeState state;

    public ModeSource(WebModeState modeState) {
        this.state = modeState;
    }

    @Override // app.web.WebStateDelegate
    public final int getMode() {
        return this.state.start;
    }
}
