package com.velrabex.whatsappweb.scanner.dualapp

import android.annotation.SuppressLint
import android.app.Application

/**
 * The running application for the shared helpers that are called without a context.
 * WhatsAppWebApplication.onCreate sets it to the same object as sInstance.
 */
object AppContextHolder {
    @SuppressLint("StaticFieldLeak")
    lateinit var application: Application
}
