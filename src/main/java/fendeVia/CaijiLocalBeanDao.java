/*
 * Maps CaijiLocalBean objects to rows of the CAIJI_LOCAL_BEAN SQLite table for greenDAO:
 * createTable defines nineteen columns, bindValues writes an entity's fields into an insert or
 * update statement, and the two readEntity methods build or refill an entity from a cursor row.
 * All of them rely on the same column order, the ordinals in Properties, so a column added or
 * moved must be changed in each place together. DaoMaster creates, drops and registers this DAO,
 * and the id column is the key greenDAO uses to find a row again.
 */
package fendeVia;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class CaijiLocalBeanDao extends AbstractDao<CaijiLocalBean, Long> {

    /**
     * greenDAO reads this field to build its statements, so it must match the name used in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "CAIJI_LOCAL_BEAN";

    /**
     * Properties of entity CaijiLocalBean.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, whether it is the primary key, and
         * column name; the ordinal is the column's cursor index counted from offset, and
         * bindValues binds it at ordinal + 1. Only Id is a key, mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Title1 = new Property(2, String.class, "title1", false, "TITLE1");
        public final static Property Title2 = new Property(3, String.class, "title2", false, "TITLE2");
        public final static Property Title3 = new Property(4, String.class, "title3", false, "TITLE3");
        public final static Property Paths = new Property(5, String.class, "paths", false, "PATHS");
        public final static Property Position = new Property(6, String.class, "position", false, "POSITION");
        public final static Property Describe = new Property(7, String.class, "describe", false, "DESCRIBE");
        /**
         * A Boolean kept in an INTEGER column as 1 or 0.
         */
        public final static Property HasUpload = new Property(8, Boolean.class, "hasUpload", false, "HAS_UPLOAD");
        public final static Property TitleId1 = new Property(9, String.class, "titleId1", false, "TITLE_ID1");
        public final static Property TitleId2 = new Property(10, String.class, "titleId2", false, "TITLE_ID2");
        public final static Property TitleId3 = new Property(11, String.class, "titleId3", false, "TITLE_ID3");
        public final static Property SucId = new Property(12, String.class, "sucId", false, "SUC_ID");
        public final static Property TitleQuyu1 = new Property(13, String.class, "titleQuyu1", false, "TITLE_QUYU1");
        public final static Property TitleQuyu2 = new Property(14, String.class, "titleQuyu2", false, "TITLE_QUYU2");
        public final static Property TitleQuyu3 = new Property(15, String.class, "titleQuyu3", false, "TITLE_QUYU3");
        public final static Property TitleQuyuId1 = new Property(16, String.class, "titleQuyuId1", false, "TITLE_QUYU_ID1");
        public final static Property TitleQuyuId2 = new Property(17, String.class, "titleQuyuId2", false, "TITLE_QUYU_ID2");
        public final static Property TitleQuyuId3 = new Property(18, String.class, "titleQuyuId3", false, "TITLE_QUYU_ID3");
    }

    public CaijiLocalBeanDao(DaoConfig config) {
        super(config);
    }

    public CaijiLocalBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, running this on a database that already has the table makes
        // execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is an INTEGER PRIMARY KEY, so SQLite uses it as the row id: an insert with a null id
        // gets a new id, which updateKeyAfterInsert copies back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"CAIJI_LOCAL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" TEXT ," + // 1: time
                "\"TITLE1\" TEXT ," + // 2: title1
                "\"TITLE2\" TEXT ," + // 3: title2
                "\"TITLE3\" TEXT ," + // 4: title3
                "\"PATHS\" TEXT ," + // 5: paths
                "\"POSITION\" TEXT ," + // 6: position
                "\"DESCRIBE\" TEXT ," + // 7: describe
                "\"HAS_UPLOAD\" INTEGER ," + // 8: hasUpload
                "\"TITLE_ID1\" TEXT ," + // 9: titleId1
                "\"TITLE_ID2\" TEXT ," + // 10: titleId2
                "\"TITLE_ID3\" TEXT ," + // 11: titleId3
                "\"SUC_ID\" TEXT ," + // 12: sucId
                "\"TITLE_QUYU1\" TEXT ," + // 13: titleQuyu1
                "\"TITLE_QUYU2\" TEXT ," + // 14: titleQuyu2
                "\"TITLE_QUYU3\" TEXT ," + // 15: titleQuyu3
                "\"TITLE_QUYU_ID1\" TEXT ," + // 16: titleQuyuId1
                "\"TITLE_QUYU_ID2\" TEXT ," + // 17: titleQuyuId2
                "\"TITLE_QUYU_ID3\" TEXT);"); // 18: titleQuyuId3
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws; DevOpenHelper's upgrade path
        // passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAIJI_LOCAL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CaijiLocalBean entity) {
        // The same statement can be bound again for another entity, so bindings are cleared first:
        // a field skipped below because it is null must be stored as NULL, not as the value bound
        // for an earlier entity.
        stmt.clearBindings();

        // SQLite bind indexes start at 1, so each field binds at its Properties ordinal + 1: id at
        // 1, time at 2, up to titleQuyuId3 at 19.
        Long id = entity.getId();
        if (id != null) {
            // When id is null nothing is bound, _id is NULL in the insert, and SQLite assigns the
            // next row id.
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String title1 = entity.getTitle1();
        if (title1 != null) {
            stmt.bindString(3, title1);
        }

        String title2 = entity.getTitle2();
        if (title2 != null) {
            stmt.bindString(4, title2);
        }

        String title3 = entity.getTitle3();
        if (title3 != null) {
            stmt.bindString(5, title3);
        }

        String paths = entity.getPaths();
        if (paths != null) {
            stmt.bindString(6, paths);
        }

        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(7, position);
        }

        String describe = entity.getDescribe();
        if (describe != null) {
            stmt.bindString(8, describe);
        }

        Boolean hasUpload = entity.getHasUpload();
        if (hasUpload != null) {
            // true is stored as 1 and false as 0; null leaves the column NULL, so all three states
            // survive a round trip.
            stmt.bindLong(9, hasUpload ? 1L : 0L);
        }

        String titleId1 = entity.getTitleId1();
        if (titleId1 != null) {
            stmt.bindString(10, titleId1);
        }

        String titleId2 = entity.getTitleId2();
        if (titleId2 != null) {
            stmt.bindString(11, titleId2);
        }

        String titleId3 = entity.getTitleId3();
        if (titleId3 != null) {
            stmt.bindString(12, titleId3);
        }

        String sucId = entity.getSucId();
        if (sucId != null) {
            stmt.bindString(13, sucId);
        }

        String titleQuyu1 = entity.getTitleQuyu1();
        if (titleQuyu1 != null) {
            stmt.bindString(14, titleQuyu1);
        }

        String titleQuyu2 = entity.getTitleQuyu2();
        if (titleQuyu2 != null) {
            stmt.bindString(15, titleQuyu2);
        }

        String titleQuyu3 = entity.getTitleQuyu3();
        if (titleQuyu3 != null) {
            stmt.bindString(16, titleQuyu3);
        }

        String titleQuyuId1 = entity.getTitleQuyuId1();
        if (titleQuyuId1 != null) {
            stmt.bindString(17, titleQuyuId1);
        }

        String titleQuyuId2 = entity.getTitleQuyuId2();
        if (titleQuyuId2 != null) {
            stmt.bindString(18, titleQuyuId2);
        }

        String titleQuyuId3 = entity.getTitleQuyuId3();
        if (titleQuyuId3 != null) {
            stmt.bindString(19, titleQuyuId3);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, 0 for a plain query on this
        // table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CaijiLocalBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the column order; a
        // NULL column gives null, never a default such as 0 or an empty string.
        return new CaijiLocalBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title1
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title2
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title3
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // paths
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // position
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // describe
                cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // hasUpload
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // titleId1
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // titleId2
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // titleId3
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sucId
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // titleQuyu1
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // titleQuyu2
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // titleQuyu3
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // titleQuyuId1
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // titleQuyuId2
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // titleQuyuId3
        );
    }

    @Override
    public void readEntity(Cursor cursor, CaijiLocalBean entity, int offset) {
        // Refills an entity that already exists, with the same column mapping as the constructor
        // call above, so a changed mapping must be changed in both methods.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle2(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle3(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPaths(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPosition(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescribe(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any non-zero stored value reads as true, so a 2 written by other SQL would also load as
        // true.
        entity.setHasUpload(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setTitleId1(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTitleId2(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTitleId3(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSucId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTitleQuyu1(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTitleQuyu2(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTitleQuyu3(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTitleQuyuId1(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTitleQuyuId2(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTitleQuyuId3(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    @Override
    protected Long updateKeyAfterInsert(CaijiLocalBean entity, long rowId) {
        // Called with the row id of the insert; writing it into the entity lets getKey return it
        // for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CaijiLocalBean entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Always true here; the flag is read by greenDAO's AbstractDao, not by code in this file.
        return true;
    }
}
