/*
 * Two modes, PRIMARY and SECONDARY, one of which is passed when a RefreshEntry is constructed.
 */
package refresh;

public enum RefreshMode {
    PRIMARY,
    SECONDARY
}
