package app.ads3;

import app.ads.AdConfigBase;

public final class AdRequestConfig extends AdConfigBase {
}
