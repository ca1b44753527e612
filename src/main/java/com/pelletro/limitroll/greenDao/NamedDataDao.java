/*
 * Maps NamedData to the NAMED_DATA table. Column positions 0 to 3 (id, title, time, data01) appear
 * in Properties, the CREATE statement, the 1-based statement bindings and the cursor offsets.
 * Adding or reordering a column means changing all of them together. The entries list passes
 * through NamedData.DataConverter on every write and read.
 */
package com.pelletro.limitroll.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelletro.limitroll.Enity.NamedData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

// Written by hand in the form that greenDAO 3.3 generates (no Gradle plugin here).
/**
 * DAO for table "NAMED_DATA".
*/
public class NamedDataDao extends AbstractDao<NamedData, Long> {

    public static final String TABLENAME = "NAMED_DATA";

    /**
     * Properties of entity NamedData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The id maps to the "_id" primary key column; these Property objects feed queries such as
         * Id.eq(id).
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        /**
         * Typed String because the column holds the converter's JSON text, not the list.
         */
        public final static Property Data01 = new Property(3, String.class, "data01", false, "DATA01");
    }

    /**
     * One converter instance serves every read and write of this DAO; it has no fields, so nothing
     * carries over between calls.
     */
    private final NamedData.DataConverter data01Converter = new NamedData.DataConverter();

    public NamedDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"NAMED_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"TIME\" TEXT," + // 2: time
                "\"DATA01\" TEXT);"); // 3: data01
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NAMED_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NamedData entity) {
        // Statements are reused, so clearing first makes any field left unbound below NULL instead
        // of the previous entity's value. A null id lets SQLite choose one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        // The list is stored as its JSON text, so [Ann, Bob] becomes ["Ann","Bob"]; a null list
        // leaves the column NULL.
        List data01 = entity.getData01();
        if (data01 != null) {
            stmt.bindString(4, data01Converter.convertToDatabaseValue(data01));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NamedData entity) {
        // Same bindings as the overload above, for greenDAO's raw SQLiteStatement path; the two
        // must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        List data01 = entity.getData01();
        if (data01 != null) {
            stmt.bindString(4, data01Converter.convertToDatabaseValue(data01));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the same code can read
        // them from later columns of a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NamedData readEntity(Cursor cursor, int offset) {
        // A NULL data01 column gives a null list, not an empty one; only non-null text reaches the
        // converter.
        NamedData entity = new NamedData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time
            cursor.isNull(offset + 3) ? null : data01Converter.convertToEntityProperty(cursor.getString(offset + 3)) // data01
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NamedData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData01(cursor.isNull(offset + 3) ? null : data01Converter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NamedData entity, long rowId) {
        // Writes SQLite's row id into the entity, so after an insert getId() returns the new key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NamedData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NamedData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows updates of existing rows by key.
        return true;
    }
    
}
