/*
 * Shows the notification_guide layout and hands any tap on its root view to SharedClickListener3,
 * built with this activity and 5.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import app.listeners.SharedClickListener3;
import com.whatscan.web.scanner.dual.app.velrabex.R;

import app.ads.AdFlags;

public final class PermissionGuideActivity extends Activity {
    public static final int initialValue = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The flag is static, so clearing it affects every reader, not just this screen.
        AdFlags.adsEnabled = false;
        setContentView(R.layout.notification_guide);
        findViewById(R.id.cl_root).setOnClickListener(new SharedClickListener3(this, 5));
    }
}
