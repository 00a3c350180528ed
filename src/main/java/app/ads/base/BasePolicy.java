/*
 * Base for ad policies holding a list of entries, an active flag and a refresh interval.
 */
package app.ads.base;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePolicy<T> {
    public final List<T> entries = new ArrayList<>();
    public boolean active = false;

    public abstract long getRefreshInterval();
}
