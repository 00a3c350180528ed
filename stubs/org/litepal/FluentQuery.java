package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for LitePal's FluentQuery: LitePal.where(condition, args...).order(..).find(Model.class).
 * The condition is SQL with ? placeholders; the args are bound as parameters.
 */
public class FluentQuery {
    private final String condition;
    private final String[] args;
    private String order;

    FluentQuery(String... conditions) {
        condition = conditions.length > 0 ? conditions[0] : null;
        args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        synchronized (LitePal.class) {
            try (Cursor cursor = LitePal.database(modelClass).query(LitePal.quote(LitePal.tableName(modelClass)),
                    null, condition, args, null, null, order)) {
                while (cursor.moveToNext()) {
                    list.add(LitePal.fromCursor(modelClass, cursor));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot read " + modelClass.getName(), e);
            }
        }
        return list;
    }
}
