package app.web;

/** The web page's current mode (app.ui.ModeSource reads it live). */
public interface WebStateDelegate {
    int getMode();

    /** The name the web container reads the mode under. */
    default int getState() {
        return getMode();
    }
}
