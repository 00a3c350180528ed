/*
 * Keeps the shared state for one update prompt and shows it, either as a custom UpdateDialog or as
 * a Material alert. checkAndShow is the entry point: it picks the custom dialog when the session
 * carries a dialog config, and otherwise calls showDialog. Both paths give up on an unusable
 * activity: they notify the session listener and the pending callback, clear pending and reset
 * running. isUpdateRequired decides from the installed version code whether a forced update
 * applies. handleAction carries out the positive-button action and then, unless the update is
 * forced, closes the dialog through dismissDialog, which also resets running.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.tasks.ActionClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import crypto.Decryptor;

import dialogs.DialogShowListener;

import hooks.UpdateHandler;
import hooks.UpdateListener;

import store.StoreLauncher;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UpdateChecker {

    /**
     * A single shared checker, so dialog, pending and running are process-wide for this feature.
     */
    public static final UpdateChecker instance = new UpdateChecker();

    public UpdateInfo info = null;
    public int attempts = 0;

    /**
     * Set back to false whenever a show attempt is abandoned or dismissDialog runs.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);

    @Nullable
    public WeakReference<Activity> activityRef = null;
    @Nullable
    public UpdateDialogHolder session;
    /**
     * Only one dialog is tracked; each show path dismisses a still-showing one before replacing
     * it, so two prompts never stack.
     */
    @Nullable
    public Dialog dialog = null;
    @Nullable
    public UpdateListener listener = null;
    @Nullable
    public UpdateHandler callback = null;
    @Nullable
    public UpdateCallback pending = null;

    /**
     * Returns the first match of the decrypted pattern, parsed as an int. It returns -1 for empty
     * input, no match, or a match Integer.parseInt rejects, such as one too large for an int, so
     * callers treat -1 as no version.
     */
    public static int extractVersion(final String str) {
        if (TextUtils.isEmpty(str)) {
            return -1;
        }
        Matcher m = Pattern.compile(Decryptor.decrypt(new byte[]{}, new byte[]{})).matcher(str);
        if (m.find()) {
            try {
                return Integer.parseInt(m.group());
            } catch (Exception ex) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Static and takes the checker explicitly, so callers can pass a specific instance rather than
     * the shared one.
     */
    public static void checkAndShow(final UpdateChecker dialogBuilder, final Activity activity) {
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || activity.isRestricted()) {
            // Listeners are told onDownloadStarted and then onUpdateSkipped, so a skipped prompt
            // still reaches them as a finished flow.
            if (dialogBuilder.getCallback() != null) {
                dialogBuilder.getCallback().onDownloadStarted();
                dialogBuilder.getCallback().onUpdateSkipped();
            }
            UpdateCallback pendingCallback = dialogBuilder.pending;
            if (pendingCallback != null) {
                pendingCallback.onDownloadStarted();
                dialogBuilder.pending.onUpdateSkipped();
            }
            // Pending is cleared so it is not notified a second time, and running is reset so a
            // later check can start.
            dialogBuilder.pending = null;
            dialogBuilder.running.set(false);
            return;
        }
        UpdateDialogHolder session = dialogBuilder.session;
        // A null session or a session without a dialog config both fall back to the standard
        // alert.
        final UpdateDialogConfig state = session == null ? null : session.state.dialog;
        if (state == null) {
            dialogBuilder.showDialog(activity);
        } else {
            if (dialogBuilder.dialog != null && dialogBuilder.dialog.isShowing()) {
                dialogBuilder.dialog.dismiss();
                dialogBuilder.dialog = null;
            }
            // The activity is passed twice to the UpdateDialog constructor, in the second and
            // fourth positions.
            dialogBuilder.dialog = new UpdateDialog(dialogBuilder, activity, state, activity);
            dialogBuilder.dialog.show();
        }
    }

    public final void showDialog(Activity activity) {
        Decryptor.decrypt(new byte[]{}, new byte[]{});
        // Repeats the guard in checkAndShow because showDialog can also be called directly.
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || activity.isRestricted()) {
            if (getCallback() != null) {
                getCallback().onDownloadStarted();
                getCallback().onUpdateSkipped();
            }
            UpdateCallback pendingCallback = pending;
            if (pendingCallback != null) {
                pendingCallback.onDownloadStarted();
                pending.onUpdateSkipped();
            }
            pending = null;
            running.set(false);
            return;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        // A forced prompt cannot be cancelled and gets no negative button, so the positive action
        // is the only way out.
        builder.setCancelable(!isForced());
        builder.setTitle(UpgradeConfigManager.getInstance().getTitle(activity, session));
        builder.setMessage(UpgradeConfigManager.getInstance().getUpgradeMessage(activity, session));
        builder.setPositiveButton(UpgradeConfigManager.getInstance().getButtonLabel(activity, session), new UpdateClickListener(this, activity));
        if (!isForced()) {
            builder.setNegativeButton(UpgradeConfigManager.getInstance().getFooter(activity, session), new ActionClickListener(1, this, activity));
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = builder.create();
        dialog.setOnDismissListener(new UpdateDismissListener(this));
        dialog.setOnShowListener(new DialogShowListener(this, 1));
        dialog.setCancelable(!isForced());
        dialog.setCanceledOnTouchOutside(!isForced());
        dialog.show();

        // The buttons are read after show(), because AlertDialog creates its button views only
        // once the dialog has been created.
        TextView btnPositive = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        if(btnPositive != null) {
            btnPositive.setAllCaps(false);
        }

        TextView btnNegative = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
        if(btnNegative != null) {
            btnNegative.setAllCaps(false);
        }
    }

    /**
     * Returns false unless info exists, forceUpdate is set and a context is given. An empty title
     * compares against info.versionCode, for example installed 40 and minimum 42 gives true. A
     * title holding the first separator, or no recognised separator (split on spaces), needs an
     * exact version match. The other two separators compare by version order. A missing package
     * yields false.
     */
    public static boolean isUpdateRequired(final UpdateChecker checker, final Context contextHolder) {
        if (null == checker.info || !checker.info.forceUpdate || null == contextHolder) {
            return false;
        }

        try {
            WeakReference<Object> cs = new WeakReference<>(contextHolder);

            // The contextHolder parameter keeps a strong reference for this call, so cs.get()
            // cannot return null here.
            PackageInfo pi = ((Context) cs.get()).getPackageManager().getPackageInfo(((Context) cs.get()).getPackageName(), 0);
            if (pi != null) {
                int installedVersion = pi.versionCode;
                Decryptor.decrypt(new byte[]{}, new byte[]{});
                String title = checker.info.title;
                if (TextUtils.isEmpty(title)) {
                    // No version list: compare against the minimum version code
                    Decryptor.decrypt(new byte[]{}, new byte[]{});
                    return installedVersion < checker.info.versionCode;
                }
                if (title.contains(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    Decryptor.decrypt(new byte[]{}, new byte[]{});
                    String[] arr = title.trim().split(Decryptor.decrypt(new byte[]{}, new byte[]{}));
                    // Parts that give no version (-1) are skipped; only an exact match with the
                    // installed code returns true.
                    for (String anArr : arr) {
                        int verCode = extractVersion(anArr);
                        if (verCode != -1) {
                            if (installedVersion == verCode) {
                                return true;
                            }
                        }
                    }
                    return false;
                } else if (title.contains(Decryptor.decrypt(new byte[]{}, new byte[]{})) || title.contains(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    Decryptor.decrypt(new byte[]{}, new byte[]{});
                    boolean isDevReleaseFormat = title.contains(Decryptor.decrypt(new byte[]{}, new byte[]{}));

                    String[] arr = title.trim().split(isDevReleaseFormat ? Decryptor.decrypt(new byte[]{}, new byte[]{}) : Decryptor.decrypt(new byte[]{}, new byte[]{}));

                    for (String anArr : arr) {
                        int verCode = extractVersion(anArr);
                        if (verCode != -1) {
                            // In dev format the listed version itself counts: with listed 42 and
                            // installed 42 this returns true in dev format and false otherwise.
                            if ((isDevReleaseFormat && installedVersion <= verCode) || (!isDevReleaseFormat && installedVersion < verCode)) {
                                Decryptor.decrypt(new byte[]{}, new byte[]{});
                                return true;
                            }
                        }
                    }
                    return false;
                } else {
                    Decryptor.decrypt(new byte[]{}, new byte[]{});
                    String[] arr = title.split(" ");
                    for (String anArr : arr) {
                        int verCode = extractVersion(anArr);
                        if (verCode != -1) {
                            if (installedVersion == verCode) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Failures from dismiss are logged and swallowed, so running is reset in every case.
     */
    public final void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        running.set(false);
    }

    @MainThread
    public final void handleAction(Activity activity, UpdateInfo update) {
        if (update == null) return;

        String action = update.packageName;
        if (action.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
            StoreLauncher.openStore(activity, update.downloadUrl, update.changelog);
        } else if (action.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
            StoreLauncher.openListing(activity, update.downloadUrl, update.changelog);
        } else if (action.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
            Uri uri;
            try {
                // When notified is set, releaseDate is URL-decoded first; if decoding or parsing
                // throws, the raw string is parsed instead.
                uri = Uri.parse(update.notified ? URLDecoder.decode(update.releaseDate) : update.releaseDate);
            } catch (Exception e) {
                e.printStackTrace();
                uri = Uri.parse(update.releaseDate);
            }
            try {
                activity.startActivity(new Intent(Decryptor.decrypt(new byte[]{}, new byte[]{}), uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Together with the check below, the dialog stays open only when forceUpdate and
        // cancelable are both true, the same condition as isForced.
        if (!update.forceUpdate || !update.cancelable) {
            dismissDialog();
        }
    }

    @Nullable
    public final UpdateCallback getCallback() {
        // The session listener doubles as the callback; there is none without a session.
        return null == session ? null : session.state.listener;
    }

    public final boolean isForced() {
        // Needs both flags; this one value drives cancelability, outside-touch dismissal and
        // whether the negative button appears.
        return info != null && info.forceUpdate && info.cancelable;
    }

}
