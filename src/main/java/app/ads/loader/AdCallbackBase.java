package app.ads.loader;

import java.util.List;

import app.ads.AdResultCallback;
import app.ads.options.AdOptions;

public abstract class AdCallbackBase {
    public abstract void onOptions(AdOptions options);

    public abstract void onResult(AdResultCallback<List<AdResult>> result);

    public abstract void onComplete();
}
