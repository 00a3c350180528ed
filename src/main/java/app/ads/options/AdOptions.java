package app.ads.options;

public class AdOptions {
}
