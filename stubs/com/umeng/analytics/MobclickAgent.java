package com.umeng.analytics;

/** Stand-in for Umeng's MobclickAgent (analytics service, not served here): records nothing. */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
