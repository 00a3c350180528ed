/*
 * Declares an analytics configuration class that has no fields or methods.
 */
package analytics;

public class AnalyticsConfig {
}
