package settings;

import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/** Stand-in for PermissionX's ForwardScope under the name the app's code calls: shows the library's go-to-settings dialog. */
public class SettingsScope {
    private final ForwardScope scope;

    public SettingsScope(ForwardScope scope) {
        this.scope = scope;
    }

    public void showSettingsDialog(String message, String positiveText, String negativeText, List<String> permissions) {
        scope.showForwardToSettingsDialog(permissions, message, positiveText, negativeText);
    }
}
