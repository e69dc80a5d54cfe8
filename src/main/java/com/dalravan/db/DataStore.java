/*
 * Stores plain entity classes in the app's SQLite database: one table per class, named after it and
 * made on first use, with a column per non-static int, long, String or boolean field. The key is the
 * field marked @PrimaryKey, or else the field named id; insert fills it in.
 */
package com.dalravan.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalravan.db.annotation.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataStore {
    private static DataStore instance;
    private final Context context;
    private final SQLiteDatabase db;
    private final Set<Class<?>> tables = new HashSet<Class<?>>();

    private DataStore(Context context) {
        this.context = context;
        this.db = context.openOrCreateDatabase("dalravan.db", Context.MODE_PRIVATE, null);
    }

    // One instance per application.
    public static synchronized DataStore getInstance(Context context) {
        Context app = context.getApplicationContext();
        if(instance == null || instance.context != app) {
            instance = new DataStore(app);
        }
        return instance;
    }

    public synchronized long insert(Object entity) {
        Field key = keyField(entity.getClass());
        ContentValues values = values(entity);
        values.remove(key.getName());
        long id = db.insert(table(entity.getClass()), null, values);
        set(key, entity, id);
        return id;
    }

    public long save(Object entity) {
        return insert(entity);
    }

    public synchronized void saveAll(List<?> entities) {
        db.beginTransaction();
        try {
            for(Object entity : entities) {
                insert(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void update(Object entity) {
        Field key = keyField(entity.getClass());
        db.update(table(entity.getClass()), values(entity), key.getName() + "=?", new String[] {String.valueOf(get(key, entity))});
    }

    public synchronized void delete(Object entity) {
        Field key = keyField(entity.getClass());
        db.delete(table(entity.getClass()), key.getName() + "=?", new String[] {String.valueOf(get(key, entity))});
    }

    // The where text is the callers' own SQL, its ? marks filled from args in order; null lists every row.
    public <T> List<T> query(Class<T> c, String where, String... args) {
        return select(c, where, args);
    }

    public <T> List<T> findAll(Class<T> c) {
        return select(c, null, null);
    }

    public <T> T findById(int id, Class<T> c) {
        List<T> list = select(c, keyField(c).getName() + "=?", new String[] {String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    private synchronized <T> List<T> select(Class<T> c, String where, String[] args) {
        List<T> list = new ArrayList<T>();
        Cursor cursor = db.query(table(c), null, where, args, null, null, keyField(c).getName());
        try {
            while(cursor.moveToNext()) {
                T entity = c.newInstance();
                for(Field f : fields(c)) {
                    int i = cursor.getColumnIndex(f.getName());
                    Class<?> t = f.getType();
                    if(cursor.isNull(i)) {
                        continue;
                    } else if(t == int.class) {
                        f.setInt(entity, cursor.getInt(i));
                    } else if(t == long.class) {
                        f.setLong(entity, cursor.getLong(i));
                    } else if(t == boolean.class) {
                        f.setBoolean(entity, cursor.getInt(i) != 0);
                    } else {
                        f.set(entity, cursor.getString(i));
                    }
                }
                list.add(entity);
            }
        } catch(ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private String table(Class<?> c) {
        if(tables.add(c)) {
            Field key = keyField(c);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + c.getSimpleName() + " (");
            for(Field f : fields(c)) {
                if(f.equals(key)) {
                    sql.append(f.getName()).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
                } else {
                    sql.append(f.getName()).append(f.getType() == String.class ? " TEXT, " : " INTEGER, ");
                }
            }
            db.execSQL(sql.substring(0, sql.length() - 2) + ")");
        }
        return c.getSimpleName();
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<Field>();
        for(Field f : c.getDeclaredFields()) {
            if(!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static Field keyField(Class<?> c) {
        Field id = null;
        for(Field f : fields(c)) {
            if(f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
            if(f.getName().equals("id")) {
                id = f;
            }
        }
        return id;
    }

    private static ContentValues values(Object entity) {
        ContentValues values = new ContentValues();
        for(Field f : fields(entity.getClass())) {
            Object v = get(f, entity);
            if(v instanceof Boolean) {
                values.put(f.getName(), (Boolean) v ? 1 : 0);
            } else {
                values.put(f.getName(), v == null ? null : v.toString());
            }
        }
        return values;
    }

    private static Object get(Field f, Object entity) {
        try {
            return f.get(entity);
        } catch(IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object entity, long id) {
        try {
            if(f.getType() == long.class) {
                f.setLong(entity, id);
            } else {
                f.setInt(entity, (int) id);
            }
        } catch(IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
