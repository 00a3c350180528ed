package reason;

import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/** Stand-in for PermissionX's ExplainScope under the name the app's code calls: shows the library's rationale dialog. */
public class ReasonScope {
    private final ExplainScope scope;

    public ReasonScope(ExplainScope scope) {
        this.scope = scope;
    }

    public void showReasonDialog(String message, String positiveText, String negativeText, List<String> permissions) {
        scope.showRequestReasonDialog(permissions, message, positiveText, negativeText);
    }
}
