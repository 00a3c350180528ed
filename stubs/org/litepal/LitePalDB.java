package org.litepal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal's LitePalDB (LitePal is not served by a registry here): names a database,
 * its version and the model classes it holds. {@link LitePal#use(LitePalDB)} switches to it.
 */
public class LitePalDB {
    private final String dbName;
    private final int version;
    private final List<String> classNames = new ArrayList<>();

    public LitePalDB(String dbName, int version) {
        this.dbName = dbName;
        this.version = version;
    }

    public void addClassName(String className) {
        classNames.add(className);
    }

    public String getDbName() {
        return dbName;
    }

    public int getVersion() {
        return version;
    }

    public List<String> getClassNames() {
        return classNames;
    }
}
