// Stand-in for LiteOrm (com.litesuits.orm, not served): stores objects of a @Table class in the platform's SQLite,
// one column per @Column field (as text, or integer for int/long), the @PrimaryKey field as an auto-increment row id.
// Values always go in as bound parameters.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Each public call runs ensureTable first, so a table is created from the class's annotations on
 * first use; reads build objects through the no-argument constructor and write the row id into the
 * key field, and a NULL column leaves its field at the default.
 */
public class LiteOrm {
    private final SQLiteDatabase db;

    private LiteOrm(SQLiteDatabase db) {
        this.db = db;
    }

    public static LiteOrm newSingleDatabase(Context context, String name) {
        return new LiteOrm(context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null));
    }

    private static String table(Class<?> cls) {
        return cls.getAnnotation(Table.class).value();
    }

    private static Field key(Class<?> cls) {
        for (Field f : cls.getDeclaredFields()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                f.setAccessible(true);
                return f;
            }
        }
        return null;
    }

    private static ArrayList<Field> columns(Class<?> cls) {
        ArrayList<Field> list = new ArrayList<>();
        for (Field f : cls.getDeclaredFields()) {
            if (f.isAnnotationPresent(Column.class)) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static boolean isInt(Field f) {
        return f.getType() == int.class || f.getType() == long.class;
    }

    private void ensureTable(Class<?> cls) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `" + table(cls) + "` (`"
                + key(cls).getName() + "` INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(cls)) {
            sql.append(", `").append(f.getAnnotation(Column.class).value()).append(isInt(f) ? "` INTEGER" : "` TEXT");
        }
        db.execSQL(sql.append(")").toString());
    }

    /** Inserts the object, or replaces the row with its key; sets the key of a new object. */
    public long save(Object entity) {
        Class<?> cls = entity.getClass();
        ensureTable(cls);
        try {
            ContentValues values = new ContentValues();
            Field key = key(cls);
            long id = ((Number) key.get(entity)).longValue();
            // A key of zero or less is left out, so SQLite assigns the next row id; for example, a
            // new bean with key 0 that is stored as row 7 gets 7 written back below. A positive
            // key makes replace overwrite that row.
            if (id > 0) values.put(key.getName(), id);
            for (Field f : columns(cls)) {
                Object v = f.get(entity);
                values.put(f.getAnnotation(Column.class).value(), v == null ? null : v.toString());
            }
            long row = db.replace("`" + table(cls) + "`", null, values);
            if (key.getType() == int.class) key.setInt(entity, (int) row); else key.setLong(entity, row);
            return row;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Deletes the row with the object's key. */
    public int delete(Object entity) {
        Class<?> cls = entity.getClass();
        ensureTable(cls);
        try {
            Field key = key(cls);
            return db.delete("`" + table(cls) + "`", "`" + key.getName() + "`=?", new String[]{String.valueOf(key.get(entity))});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Deletes the rows matching a where clause whose values are bound from args. */
    public int delete(Class<?> cls, String where, String[] args) {
        ensureTable(cls);
        return db.delete("`" + table(cls) + "`", where, args);
    }

    public <T> ArrayList<T> query(Class<T> cls) {
        return query(cls, null, null);
    }

    /** Reads the rows matching a where clause (null: all) whose values are bound from args. */
    public <T> ArrayList<T> query(Class<T> cls, String where, String[] args) {
        ensureTable(cls);
        ArrayList<T> list = new ArrayList<>();
        try (Cursor c = db.query("`" + table(cls) + "`", null, where, args, null, null, null)) {
            Field key = key(cls);
            while (c.moveToNext()) {
                T item = cls.getDeclaredConstructor().newInstance();
                long id = c.getLong(c.getColumnIndexOrThrow(key.getName()));
                if (key.getType() == int.class) key.setInt(item, (int) id); else key.setLong(item, id);
                for (Field f : columns(cls)) {
                    int i = c.getColumnIndexOrThrow(f.getAnnotation(Column.class).value());
                    if (c.isNull(i)) continue;
                    if (f.getType() == int.class) f.setInt(item, c.getInt(i));
                    else if (f.getType() == long.class) f.setLong(item, c.getLong(i));
                    else f.set(item, c.getString(i));
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
