/*
 * Declares an app-open analytics class that has no fields or methods.
 */
package analytics;

public class AppOpenAnalytics {
}
