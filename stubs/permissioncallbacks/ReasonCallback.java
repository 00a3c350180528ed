package permissioncallbacks;

import java.util.List;

import reason.ReasonScope;

/** Stand-in for PermissionX's ExplainReasonCallback under the name the app's code implements: asked to explain the denied permissions. */
public interface ReasonCallback {
    void showStorageRationale(ReasonScope scope, List<String> deniedList);
}
