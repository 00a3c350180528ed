package app.ads2;

import app.ads.base.LoadListener;
import app.ads.tracking.AnalyticsTracker;

public abstract class AdLoadListener implements LoadListener<AnalyticsTracker> {
}
