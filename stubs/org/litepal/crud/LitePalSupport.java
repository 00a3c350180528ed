package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

import org.litepal.LitePal;

/**
 * Stand-in for LitePal's LitePalSupport: the base of the model classes. save() inserts a model
 * whose "id" field is 0 (and sets the new row's id) and updates the row with that id otherwise.
 */
public class LitePalSupport {

    public boolean save() {
        synchronized (LitePal.class) {
            try {
                Class<?> modelClass = getClass();
                SQLiteDatabase db = LitePal.database(modelClass);
                String table = LitePal.quote(LitePal.tableName(modelClass));
                ContentValues values = LitePal.toValues(this);
                Field idField = idField();
                long id = idField == null ? 0 : ((Number) idField.get(this)).longValue();
                if (id > 0 && db.update(table, values, "\"id\" = ?", new String[]{String.valueOf(id)}) > 0) {
                    return true;
                }
                if (id > 0) {
                    values.put("id", id);
                }
                long rowId = db.insert(table, null, values);
                if (rowId == -1) {
                    return false;
                }
                if (idField != null) {
                    if (idField.getType() == int.class || idField.getType() == Integer.class) {
                        idField.set(this, (int) rowId);
                    } else {
                        idField.set(this, rowId);
                    }
                }
                return true;
            } catch (IllegalAccessException e) {
                // A reflection failure throws here, while LitePal's save() catches errors and
                // returns false.
                throw new IllegalStateException("cannot save " + getClass().getName(), e);
            }
        }
    }

    private Field idField() {
        for (Field field : LitePal.columns(getClass())) {
            if (field.getName().equals("id")) {
                return field;
            }
        }
        return null;
    }
}
