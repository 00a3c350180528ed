/*
 * Opens MultiAccountFileManagerActivity4 for the requested file type, started through the
 * inherited launcher.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity;

import android.content.Intent;

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.MultiAccountFileManagerActivity4;

public final class MultiAccountActivity4 extends AbsMultiAccountActivity {
    @Override
    public final void openFileManager(int fileType) {
        Intent intent = new Intent(this, MultiAccountFileManagerActivity4.class);
        // Extras are looked up by exact key, so the reader must use FILE_TYPE too.
        intent.putExtra("FILE_TYPE", fileType);
        this.launcher.launch(intent);
    }
}
