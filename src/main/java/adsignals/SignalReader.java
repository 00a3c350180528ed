package adsignals;

import adrequest.AdRequestManager;

public class SignalReader {
    public final AdRequestManager manager;

    public SignalReader(AdRequestManager manager) {
        this.manager = manager;
    }
}
