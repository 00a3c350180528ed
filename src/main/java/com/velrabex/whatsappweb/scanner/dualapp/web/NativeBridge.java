/*
 * Loads native-lib when the class initializes and declares its static native cc method.
 */
package com.velrabex.whatsappweb.scanner.dualapp.web;

public class NativeBridge {
    static {
        System.loadLibrary("native-lib");
    }

    public static native String cc(String method);
}
