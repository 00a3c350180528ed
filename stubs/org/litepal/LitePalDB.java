package org.litepal;

/**
 * Stand-in for LitePal's LitePalDB (LitePal is not served by a registry here): names a database,
 * its version and the model classes it holds. {@link LitePal#use(LitePalDB)} switches to it.
 */
public class LitePalDB {
    private final String dbName;
    private final int version;

    public LitePalDB(String dbName, int version) {
        this.dbName = dbName;
        this.version = version;
    }

    /** Nothing to keep: a model's table is made when the class is first used. */
    public void addClassName(String className) {
    }

    public String getDbName() {
        return dbName;
    }

    public int getVersion() {
        return version;
    }
}
