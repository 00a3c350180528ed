package org.litepal;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

/**
 * Stand-in for LitePal (org.litepal, not served by a registry here): a small object store over
 * Android's SQLite. Each model class that extends {@link LitePalSupport} gets a table named after
 * the class, with one column per field (its own and inherited ones) and "id" as the row key; the
 * table is made on first use. Values always go into SQL as parameters.
 * {@link #initialize(Context)} must run once (in the Application) before any other call.
 */
public final class LitePal {
    public static final String DEFAULT_DB_NAME = "litepal";

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static LitePalDB current = new LitePalDB(DEFAULT_DB_NAME, 1);
    private static SQLiteOpenHelper helper;
    private static final Set<String> tables = new HashSet<>();

    private LitePal() {
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    /** Switches every later call to the given database, creating its tables as they are used. */
    public static synchronized void use(LitePalDB db) {
        if (helper != null && db.getDbName().equals(current.getDbName())) {
            current = db;
            return;
        }
        if (helper != null) {
            helper.close();
            helper = null;
        }
        tables.clear();
        current = db;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /**
     * Deletes only the row with this id, whereas LitePal's delete by id also removes the model's
     * associated data.
     */
    public static synchronized int delete(Class<?> modelClass, long id) {
        return database(modelClass).delete(quote(tableName(modelClass)), "\"id\" = ?", new String[]{String.valueOf(id)});
    }

    /** The open database of the current LitePalDB, with the table of modelClass made. */
    public static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        if (helper == null) {
            helper = new SQLiteOpenHelper(context, current.getDbName() + ".db", null, current.getVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                // The upgrade does nothing here, and CREATE TABLE IF NOT EXISTS leaves an existing
                // table as it is. So raising the version or adding a field adds no column, whereas
                // LitePal upgrades tables to the mapped fields.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = tableName(modelClass);
        if (tables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table))
                    .append(" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                if (!field.getName().equals("id")) {
                    sql.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
                }
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    public static String quote(String name) {
        return "\"" + name + "\"";
    }

    /** The persisted fields: those of the class and its superclasses below LitePalSupport. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null || c != modelClass && hasColumn(fields, field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean hasColumn(List<Field> fields, String name) {
        for (Field field : fields) {
            if (field.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == long.class || type == Long.class || type == int.class || type == Integer.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        // A field of any other type, such as java.util.Date or byte[], gets no column and is
        // skipped without notice, whereas LitePal stores those types.
        return null;
    }

    public static ContentValues toValues(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            Object value = field.get(model);
            String name = field.getName();
            if (name.equals("id")) {
                continue;
            }
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value ? 1 : 0);
            } else if (value instanceof String) {
                values.put(name, (String) value);
            } else if (value instanceof Double || value instanceof Float) {
                values.put(name, ((Number) value).doubleValue());
            } else {
                values.put(name, ((Number) value).longValue());
            }
        }
        return values;
    }

    public static <T> T fromCursor(Class<T> modelClass, Cursor cursor) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        T model = constructor.newInstance();
        for (Field field : columns(modelClass)) {
            int index = cursor.getColumnIndex(field.getName());
            if (index < 0 || cursor.isNull(index)) {
                continue;
            }
            Class<?> type = field.getType();
            if (type == String.class) {
                field.set(model, cursor.getString(index));
            } else if (type == long.class || type == Long.class) {
                field.set(model, cursor.getLong(index));
            } else if (type == int.class || type == Integer.class) {
                field.set(model, cursor.getInt(index));
            } else if (type == short.class || type == Short.class) {
                field.set(model, cursor.getShort(index));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(model, cursor.getInt(index) != 0);
            } else if (type == double.class || type == Double.class) {
                field.set(model, cursor.getDouble(index));
            } else {
                field.set(model, cursor.getFloat(index));
            }
        }
        return model;
    }
}
