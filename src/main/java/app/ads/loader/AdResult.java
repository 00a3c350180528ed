package app.ads.loader;

public class AdResult {
}
