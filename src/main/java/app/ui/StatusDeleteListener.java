/*
 * Handles the delete-status dialog: cancel does nothing, while delete logs an analytics event and
 * posts a DELETE ToolBarEvent with the activity's selection state on the default EventBus.
 */
package app.ui;

import analytics.AnalyticsLogger;

import org.greenrobot.eventbus.EventBus;

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.StatusActivity;
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.ToolBarView;

import dialog.DeleteStatusDialog;

import model.ToolBarEvent;

import common.CommonUtils;

public final class StatusDeleteListener implements DeleteStatusDialog.DeleteListener {
    public final StatusActivity activity;

    public StatusDeleteListener(StatusActivity statusActivity) {
        this.activity = statusActivity;
    }

    @Override // dialog.DeleteStatusDialog.DeleteListener
    public void onCancel() {
    }

    @Override // dialog.DeleteStatusDialog.DeleteListener
    public void onDelete() {
        // Taps that CommonUtils.isFastClick judges too quick are dropped, so a burst posts a
        // single event.
        if (CommonUtils.isFastClick()) {
            return;
        }
        // The value is always saved here, unlike share and repost, which choose it by selectable.
        AnalyticsLogger.logEventWithValue("click_delete_status", "saved");
        EventBus.getDefault().post(new ToolBarEvent(ToolBarView.ItemType.DELETE, this.activity.selectable, this.activity.selectedPosition, this.activity.totalItemCount));
    }
}
