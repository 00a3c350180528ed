package c0;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;

import permissioncallbacks.DeniedCallback;
import permissioncallbacks.ReasonCallback;
import reason.ReasonScope;
import settings.SettingsScope;

/**
 * Stand-in for PermissionX's request entry point under the name the app's code calls (u_2; the
 * real library, served, does the work): u_2(activity, kind).a(permissions) gives a request whose
 * rationale handler q (may be left null) and settings handler r are set before e(callback) starts it.
 */
public class u_2 {
    private final FragmentActivity activity;

    /** kind is not used: every request goes through PermissionX for the activity. */
    public u_2(FragmentActivity activity, int kind) {
        this.activity = activity;
    }

    public Request a(String... permissions) {
        return new Request(PermissionX.init(activity).permissions(permissions));
    }

    public static class Request {
        private final PermissionBuilder builder;
        public ReasonCallback q;
        public DeniedCallback r;

        Request(PermissionBuilder builder) {
            this.builder = builder;
        }

        public void e(RequestCallback callback) {
            ReasonCallback reason = q;
            DeniedCallback denied = r;
            if (reason != null) {
                builder.onExplainRequestReason((scope, deniedList) -> reason.showStorageRationale(new ReasonScope(scope), deniedList));
            }
            builder.onForwardToSettings((scope, deniedList) -> denied.showImageAdPermission(new SettingsScope(scope), new ArrayList<>(deniedList)));
            builder.request(callback);
        }
    }
}
