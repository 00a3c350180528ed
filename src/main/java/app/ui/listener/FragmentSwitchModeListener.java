/*
 * Reacts to the mode-switch dialog by writing the chosen mode into the static state held on
 * UltraMainActivity and then applying it to the stored WebFragment; advanced mode is 0 and basic
 * mode is 1.
 */
package app.ui.listener;

import app.web.WebModeState;

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.UltraMainActivity;
import com.velrabex.whatsappweb.scanner.dualapp.ui.dialog.SwitchModeDialog;
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment;

public final class FragmentSwitchModeListener implements SwitchModeDialog.ModeSwitchListener {
    public final WebFragment fragment;

    public FragmentSwitchModeListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdvancedModeSelected() {
        // Both start and current are written before setViewMode is called, so the shared state
        // already holds the new mode when the fragment changes its view.
        WebModeState modeStateHolder = UltraMainActivity.modeStateHolder;
        modeStateHolder.start = 0;
        modeStateHolder.current = 0;
        modeStateHolder.current = 0;
        fragment.setViewMode(0);
    }

    @Override
    public final void onBasicModeSelected() {
        WebModeState modeStateHolder = UltraMainActivity.modeStateHolder;
        modeStateHolder.start = 1;
        modeStateHolder.current = 1;
        fragment.setViewMode(1);
    }
}
