package adsettings;

public class AdSettings {
    public final String factoryId;

    public AdSettings(String factoryId) {
        this.factoryId = factoryId;
    }
}
