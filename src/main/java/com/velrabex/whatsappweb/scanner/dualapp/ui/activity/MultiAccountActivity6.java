/*
 * Opens MultiAccountFileManagerActivity6 for the requested file type, started through the
 * inherited launcher.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity;

import android.content.Intent;

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.MultiAccountFileManagerActivity6;

public final class MultiAccountActivity6 extends AbsMultiAccountActivity {
    @Override
    public final void openFileManager(int fileType) {
        Intent intent = new Intent(this, MultiAccountFileManagerActivity6.class);
        // Extras are looked up by exact key, so the reader must use FILE_TYPE too.
        intent.putExtra("FILE_TYPE", fileType);
        this.launcher.launch(intent);
    }
}
