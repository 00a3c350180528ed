/*
 * A separate final activity class whose whole behaviour comes from FileManagerActivity.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager;

public final class MultiAccountFileManagerActivity4 extends FileManagerActivity {
}
