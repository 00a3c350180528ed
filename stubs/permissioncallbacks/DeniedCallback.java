package permissioncallbacks;

import java.util.ArrayList;

import settings.SettingsScope;

/** Stand-in for PermissionX's ForwardToSettingsCallback under the name the app's code implements: asked to send the user to settings. */
public interface DeniedCallback {
    void showImageAdPermission(SettingsScope scope, ArrayList<String> deniedList);
}
