/*
 * Lets a caller ask whether an ad slot has an ad ready to show.
 */
package adbase;

import app.sdk.core.AdSlot;

public interface AdChecker {
    boolean isReady(AdSlot slot);
}
