/*
 * Mutable int range; current is initialised from start, which is still 0 at that point.
 */
package app.web;

public final class WebModeState {

    public int start;

    public int end;

    public int current = start;
}
