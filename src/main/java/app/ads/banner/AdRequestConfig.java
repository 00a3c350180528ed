/*
 * Banner request settings that add no members to AdConfigBase.
 */
package app.ads.banner;

import app.ads.AdConfigBase;

public final class AdRequestConfig extends AdConfigBase {
}
