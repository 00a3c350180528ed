/*
 * Implements HomeFragment's chat-launch callback: run() builds an explicit intent for
 * DirectChatActivity from the stored activity context and starts it from the stored fragment for a
 * result. The answer is delivered back to that fragment under the stored request code.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.chat.DirectChatActivity;

public final class DirectChatLauncher implements HomeFragment.ChatLaunchListener {
    public final FragmentActivity activity;
    /**
     * Fixed here, unlike WebFragmentLauncher, where the caller supplies the target class.
     */
    public final Class<? extends Activity> targetActivity = DirectChatActivity.class;
    public final int requestCode;
    public final HomeFragment fragment;

    public DirectChatLauncher(HomeFragment fragment, FragmentActivity activity, int requestCode) {
        this.fragment = fragment;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        fragment.startActivityForResult(new Intent(activity, targetActivity), requestCode);
    }
}
