/*
 * A list of ad units; AdRegistry.loadAll preloads each one in list order.
 */
package registry;

import java.util.ArrayList;
import java.util.List;

public class AdUnitGroup {
    public final List<AdUnit> units = new ArrayList<>();
}
