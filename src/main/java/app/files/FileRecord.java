package app.files;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * Base for records that isEquivalentTo compares through the abstract getters alone. getVersion
 * plays no part in the comparison.
 */
public abstract class FileRecord {

    public static final File EMPTY_FILE = new File("");

    /**
     * equals is called on getPackageName and getFilesDirectory, so neither may return null.
     */
    public final boolean isEquivalentTo(FileRecord other) {
        if (!getPackageName().equals(other.getPackageName())) {
            return false;
        }
        // An empty package name or a missing files directory never matches
        if (getPackageName().equals("") || getFilesDirectory().equals(EMPTY_FILE)) {
            return false;
        }
        // The same data directory means the same record
        if (getDataDirectory().equals(other.getDataDirectory())) {
            return true;
        }
        // Otherwise both need the same files directory and the same non-null instance id
        if (!getFilesDirectory().equals(other.getFilesDirectory())) {
            return false;
        }
        String thisId = this.getInstanceId();
        String otherId = other.getInstanceId();
        // If either id is null the records never match here, so records without an id can only
        // match by data directory.
        return otherId != null && thisId != null && otherId.equals(thisId);
    }

    @NonNull
    public abstract File getDataDirectory();

    public abstract int getVersion();

    @NonNull
    public abstract String getPackageName();

    @NonNull
    public abstract File getFilesDirectory();

    @Nullable
    public abstract String getInstanceId();
}
