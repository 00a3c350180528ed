/*
 * Abstract load listener typed for the tracking package's AnalyticsTracker values.
 */
package app.ads.fullscreen;

import app.ads.base.LoadListener;
import app.ads.tracking.AnalyticsTracker;

public abstract class AdLoadListener implements LoadListener<AnalyticsTracker> {
}
