package com.liulishuo.okdownload;

import android.content.Context;

/** Stand-in for OkDownload's start-up provider: it only holds the application context for the downloader. */
public class OkDownloadProvider {
    public static Context context;
}
