/*
 * Serializable holder for an update description: texts, download URL, package name, items, and
 * flags for forcing, cancelling, showing the dialog and notification. The constructor sets
 * defaults, so a new object is not forced, not cancelable, not yet notified, shows its dialog and
 * has a retry count of -1; each setter overwrites a single field. toString joins the fields with
 * labels from Decryptor.decrypt.
 */
package app.update;

import crypto.Decryptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class UpdateInfo implements Serializable {

    @Deprecated
    public Integer versionCode;
    @Deprecated
    public String versionName;
    public String title;
    public String description;
    public String changelog;
    public String packageName;
    public String releaseDate;
    public String downloadUrl;
    public List<UpdateItem> items;
    /**
     * The flags are boxed Booleans, so setters accept null, and readers that unbox them must
     * handle it.
     */
    public Boolean forceUpdate;
    public Boolean notified;
    public Boolean showDialog;
    public Boolean cancelable;
    /**
     * Starts at -1 from the constructor; as a primitive int, unlike the flags, it can never be
     * null.
     */
    public int retryCount;

    public UpdateInfo() {
        // One Boolean.FALSE value is shared by the three false flags, which is harmless since
        // Boolean is immutable.
        Boolean bool = Boolean.FALSE;
        forceUpdate = bool;
        cancelable = bool;
        showDialog = Boolean.TRUE;
        retryCount = -1;
        notified = bool;
    }

    /**
     * Stores the list as given, with no copy, so later changes to the caller's list show here.
     */
    public void setItems(ArrayList<UpdateItem> arrayList) {
        items = arrayList;
    }

    public void setForceUpdate(Boolean bool) {
        forceUpdate = bool;
    }

    public void setNotified(Boolean bool) {
        notified = bool;
    }

    public void setShowDialog(Boolean bool) {
        showDialog = bool;
    }

    public void setCancelable(Boolean bool) {
        cancelable = bool;
    }

    public void setRetryCount(int count) {
        retryCount = count;
    }

    public void setDownloadUrl(String str) {
        downloadUrl = str;
    }

    public void setPackageName(String str) {
        packageName = str;
    }

    public void setChangelog(String str) {
        changelog = str;
    }

    public void setVersionCode(Integer num) {
        versionCode = num;
    }

    public void setTitle(String str) {
        title = str;
    }

    public void setVersionName(String str) {
        versionName = str;
    }

    public void setDescription(String str) {
        description = str;
    }

    public void setReleaseDate(String str) {
        releaseDate = str;
    }

    @Override
    public final String toString() {
        // Versions and texts are followed by a quote character, while the flags, retry count and
        // items are not; items use the list's own toString, and a closing brace ends the string.
        return Decryptor.decrypt(new byte[]{}, new byte[]{}) +
                forceUpdate +
                Decryptor.decrypt(new byte[]{}, new byte[]{}) +
                cancelable +
                Decryptor.decrypt(new byte[]{}, new byte[]{}) +
                showDialog +
                Decryptor.decrypt(new byte[]{}, new byte[]{}) +
                retryCount +
                Decryptor.decrypt(new byte[]{}, new byte[]{}) +
                notified +
                Decryptor.decrypt(new byte[]{}, new byte[]{}) +
                versionCode +
                Decryptor.decrypt(new byte[]{}, new byte[]{}) +
                versionName + '\'' +
                Decryptor.decrypt(new byte[]{}, new byte[]{}) +
                title + '\'' +
                Decryptor.decrypt(new byte[]{}, new byte[]{}) +
                description + '\'' +
                Decryptor.decrypt(new byte[]{}, new byte[]{}) +
                downloadUrl + '\'' +
                Decryptor.decrypt(new byte[]{}, new byte[]{}) +
                packageName + '\'' +
                Decryptor.decrypt(new byte[]{}, new byte[]{}) +
                changelog + '\'' +
                Decryptor.decrypt(new byte[]{}, new byte[]{}) +
                releaseDate + '\'' +
                Decryptor.decrypt(new byte[]{}, new byte[]{}) +
                items +
                '}';
    }

}
