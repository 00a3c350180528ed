package tracking;

/** The name the Application uses for analytics.AnalyticsConfig. */
public class AnalyticsConfig extends analytics.AnalyticsConfig {
}
