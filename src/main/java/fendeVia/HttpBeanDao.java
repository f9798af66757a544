/*
 * Maps HttpBean objects to the three-column HTTP_BEAN table for greenDAO, in the same pattern as
 * CaijiLocalBeanDao: createTable and the Properties ordinals fix the column order, bindValues
 * writes each field at ordinal + 1, and the readEntity methods read it back at offset + ordinal.
 * The id is the SQLite row id and is written back into the bean after an insert.
 */
package fendeVia;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class HttpBeanDao extends AbstractDao<HttpBean, Long> {

    public static final String TABLENAME = "HTTP_BEAN";

    /**
     * Properties of entity HttpBean.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Result = new Property(2, String.class, "result", false, "RESULT");
    }

    public HttpBeanDao(DaoConfig config) {
        super(config);
    }

    public HttpBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // URL is UNIQUE: a plain insert with a URL already stored fails with a constraint error,
        // while rows with a null URL never clash, because SQLite treats NULLs as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"HTTP_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URL\" TEXT UNIQUE ," + // 1: url
                "\"RESULT\" TEXT);"); // 2: result
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HTTP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HttpBean entity) {
        // Cleared first so a null url or result is stored as NULL rather than a value still bound
        // from an earlier use of the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(3, result);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HttpBean readEntity(Cursor cursor, int offset) {
        // A NULL column becomes null in the bean, while an empty string stays empty.
        return new HttpBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // result
        );
    }

    @Override
    public void readEntity(Cursor cursor, HttpBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResult(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(HttpBean entity, long rowId) {
        // Stores the insert's row id in the bean so getKey returns it for later updates and
        // deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HttpBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
