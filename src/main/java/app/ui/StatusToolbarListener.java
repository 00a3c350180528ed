/*
 * Routes toolbar clicks on the status screen: back calls onBackPressed, one item opens
 * OpenAppDialog, delete opens a confirmation dialog, and download, share, repost and selection
 * items post a ToolBarEvent on the default EventBus. Each event carries selectable,
 * selectedPosition and totalItemCount as read at click time, so subscribers act on the current
 * selection.
 */
package app.ui;

import analytics.AnalyticsLogger;

import org.greenrobot.eventbus.EventBus;

import com.whatscan.web.scanner.dual.app.velrabex.R;
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.StatusActivity;
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.ToolBarView;

import base.AppDialog;

import dialog.DeleteStatusDialog;
import dialog.OpenAppDialog;

import model.ToolBarEvent;

import common.CommonUtils;

import java.util.Objects;

public final class StatusToolbarListener implements ToolBarView.OnItemClickListener {
    public final StatusActivity activity;

    public StatusToolbarListener(StatusActivity statusActivity) {
        this.activity = statusActivity;
    }

    @Override // com.velrabex.whatsappweb.scanner.dualapp.ui.view.ToolBarView.OnItemClickListener
    public void onItemClick(ToolBarView.ItemType itemType) {
        int defaultMode = StatusActivity.DEFAULT_MODE;
        // Throws NullPointerException at once if the listener holds no activity.
        Objects.requireNonNull(this.activity);
        // Cases follow the declaration order of ToolBarView.ItemType.
        switch (itemType.ordinal()) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 2:
                int openAppMode = OpenAppDialog.DEFAULT_MODE;
                OpenAppDialog.DialogLauncher.show(this.activity);
                return;
            case 7:
                // Only download is guarded against fast repeat clicks; the other event items post
                // on every tap.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                EventBus.getDefault().post(new ToolBarEvent(ToolBarView.ItemType.DOWNLOAD, this.activity.selectable, this.activity.selectedPosition, this.activity.totalItemCount));
                return;
            case 1:
                // selectable picks the analytics value, true logging recent and false saved;
                // repost splits the same way.
                if (this.activity.selectable) {
                    AnalyticsLogger.logEventWithValue("click_share_status", "recent");
                } else {
                    AnalyticsLogger.logEventWithValue("click_share_status", "saved");
                }
                EventBus.getDefault().post(new ToolBarEvent(ToolBarView.ItemType.SHARE, this.activity.selectable, this.activity.selectedPosition, this.activity.totalItemCount));
                return;
            case 3:
                if (this.activity.selectable) {
                    AnalyticsLogger.logEventWithValue("click_repost_status", "recent");
                } else {
                    AnalyticsLogger.logEventWithValue("click_repost_status", "saved");
                }
                EventBus.getDefault().post(new ToolBarEvent(ToolBarView.ItemType.REPOST, this.activity.selectable, this.activity.selectedPosition, this.activity.totalItemCount));
                return;
            case 6:
                int deleteMode = DeleteStatusDialog.DEFAULT_MODE;
                // Builds a cancelable dialog from R.layout.dialog_delete; confirming goes through
                // StatusDeleteListener, which posts the DELETE event rather than this switch.
                AppDialog.Builder builder = new AppDialog.Builder(this.activity);
                builder.setLayout(R.layout.dialog_delete);
                builder.cancelable = true;
                // The flag (the singular text) is true only when exactly one item is selected.
                new DeleteStatusDialog(this.activity, this.activity.selectedPosition == 1, builder, new StatusDeleteListener(this.activity)).show();
                return;
            case 8:
                // The selection items only forward the current state; the subscriber decides what
                // changes.
                EventBus.getDefault().post(new ToolBarEvent(ToolBarView.ItemType.SELECT_ALL, this.activity.selectable, this.activity.selectedPosition, this.activity.totalItemCount));
                return;
            case 9:
                EventBus.getDefault().post(new ToolBarEvent(ToolBarView.ItemType.UNSELECT_ALL, this.activity.selectable, this.activity.selectedPosition, this.activity.totalItemCount));
                return;
            case 5:
                EventBus.getDefault().post(new ToolBarEvent(ToolBarView.ItemType.CLOSE_SELECT, this.activity.selectable, this.activity.selectedPosition, this.activity.totalItemCount));
                return;
            // Ordinal 4 and any ordinal above 9 are ignored.
            default:
                return;
        }
    }
}
