/*
 * Full-screen update dialog that fills its window, shows title, message, button and footer text
 * taken from UpgradeConfigManager for the checker's session, and wires the upgrade and later
 * controls to click listeners. Whether the update is forced, as reported by the owning
 * UpdateChecker, decides whether the dialog can be cancelled and whether the later controls are
 * shown. Show and dismiss listeners are attached here, so the checker's running flag follows the
 * dialog's visibility.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.whatscan.web.scanner.dual.app.velrabex.R;

import app.ui.listener.SwitchClickListener;

import app.scan.callback.ActionClickListener;

public final class UpdateDialog extends Dialog {

    public final Activity activity;

    public final UpdateDialogConfig config;

    public final UpdateChecker owner;

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Window settings are applied before super.onCreate and setContentView; a null window
        // skips them, and the dialog keeps what FullScreenTheme gives it.
        Window window = getWindow();
        UpdateDialogConfig dialogConfig = config;
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            dialogConfig.getClass();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Immersive flags hide the navigation and status bars so the dialog covers the whole
            // screen.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        super.onCreate(bundle);
        dialogConfig.getClass();
        setContentView(R.layout.dialog_update);
        UpdateChecker updateChecker = owner;
        // A forced update stops both outside touches and the back key from cancelling the dialog,
        // so the user must act through the upgrade button.
        setCanceledOnTouchOutside(!updateChecker.isForced());
        setCancelable(!updateChecker.isForced());
        setOnDismissListener(new UpdateDismissListener(owner));
        setOnShowListener(new UpdateShowListener(this));
        // Each view lookup is null-checked, so a layout without one of these ids just skips that
        // step.
        TextView textView = (TextView) findViewById(R.id.tv_update_title);
        Activity activity = this.activity;
        if (textView != null) {
            textView.setText(UpgradeConfigManager.getInstance().getTitle(activity, updateChecker.session));
        }
        TextView textView2 = (TextView) findViewById(R.id.tv_update_desc);
        if (textView2 != null) {
            textView2.setText(UpgradeConfigManager.getInstance().getUpgradeMessage(activity, updateChecker.session));
        }
        TextView textView3 = (TextView) findViewById(R.id.tv_upgrade);
        if (textView3 != null) {
            textView3.setText(UpgradeConfigManager.getInstance().getButtonLabel(activity, updateChecker.session));
        }
        View upgradeButton = findViewById(R.id.cl_upgrade);
        if (upgradeButton != null) {
            upgradeButton.setOnClickListener(new SwitchClickListener(2, this, activity));
        }
        TextView textView4 = (TextView) findViewById(R.id.tv_later);
        if (textView4 != null) {
            // Without a footer from the config the layout's "Later" label stays.
            String footer = UpgradeConfigManager.getInstance().getFooter(activity, updateChecker.session);
            if (!footer.isEmpty()) textView4.setText(footer);
            // In a forced update the footer label and the later control are both hidden, leaving
            // only the upgrade action.
            textView4.setVisibility(updateChecker.isForced() ? View.GONE : View.VISIBLE);
        }
        View laterButton = findViewById(R.id.cl_later);
        if (laterButton != null) {
            laterButton.setOnClickListener(new ActionClickListener(this, activity, 4));
            laterButton.setVisibility(updateChecker.isForced() ? View.GONE : View.VISIBLE);
        }
    }

    public UpdateDialog(UpdateChecker updateChecker, Context context, UpdateDialogConfig updateDialogConfig, Activity activity) {
        super(context, R.style.FullScreenTheme);
        this.owner = updateChecker;
        this.config = updateDialogConfig;
        this.activity = activity;
    }
}
