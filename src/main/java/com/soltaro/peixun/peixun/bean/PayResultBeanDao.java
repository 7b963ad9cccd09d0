/*
 * Maps PayResultBean to the SQLite table PAY_RESULT_BEAN for greenDAO's AbstractDao, following the
 * same pattern as DBErrorBeanDao but with five columns. Properties, CREATE TABLE, both bindValues
 * overloads and both readEntity methods share one column order, so all must change together.
 * bindValues fills 1-based statement parameters, readEntity reads 0-based cursor columns from an
 * offset, and updateKeyAfterInsert puts the new row id into id.
 */
package com.soltaro.peixun.peixun.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PAY_RESULT_BEAN".
 */
public class PayResultBeanDao extends AbstractDao<PayResultBean, Long> {

    public static final String TABLENAME = "PAY_RESULT_BEAN";

    /**
     * Properties of entity PayResultBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id rather than ID, so raw queries must use that name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderName = new Property(1, String.class, "orderName", false, "ORDER_NAME");
        public final static Property Trade_no = new Property(2, String.class, "trade_no", false, "TRADE_NO");
        public final static Property Total_amount = new Property(3, String.class, "total_amount", false, "TOTAL_AMOUNT");
        public final static Property Timestamp = new Property(4, String.class, "timestamp", false, "TIMESTAMP");
    }

    public PayResultBeanDao(DaoConfig config) {
        super(config);
    }

    public PayResultBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY makes it SQLite's rowid, so a NULL bound on insert is replaced
        // by the next id. No column is NOT NULL, so any field may be saved as null.
        db.execSQL("CREATE TABLE " + constraint + "\"PAY_RESULT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"ORDER_NAME\" TEXT," + // 1: orderName
                "\"TRADE_NO\" TEXT," + // 2: trade_no
                "\"TOTAL_AMOUNT\" TEXT," + // 3: total_amount
                "\"TIMESTAMP\" TEXT);"); // 4: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAY_RESULT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PayResultBean entity) {
        // Needed because null fields are skipped below; otherwise a reused statement would keep,
        // for example, the last entity's trade_no for an entity whose trade_no is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL so SQLite assigns the key on insert.
            stmt.bindLong(1, id);
        }

        String orderName = entity.getOrderName();
        if (orderName != null) {
            stmt.bindString(2, orderName);
        }

        String trade_no = entity.getTrade_no();
        if (trade_no != null) {
            stmt.bindString(3, trade_no);
        }

        String total_amount = entity.getTotal_amount();
        if (total_amount != null) {
            stmt.bindString(4, total_amount);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(5, timestamp);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PayResultBean entity) {
        // Same bindings as the overload above, for a plain SQLiteStatement; keep both identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String orderName = entity.getOrderName();
        if (orderName != null) {
            stmt.bindString(2, orderName);
        }

        String trade_no = entity.getTrade_no();
        if (trade_no != null) {
            stmt.bindString(3, trade_no);
        }

        String total_amount = entity.getTotal_amount();
        if (total_amount != null) {
            stmt.bindString(4, total_amount);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(5, timestamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0; NULL reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PayResultBean readEntity(Cursor cursor, int offset) {
        // Column offset + n fills constructor position n; with offset 2, timestamp comes from
        // column 6.
        PayResultBean entity = new PayResultBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // trade_no
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // total_amount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // timestamp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PayResultBean entity, int offset) {
        // Overwrites every field of an existing bean, key included, with the same mapping.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTrade_no(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTotal_amount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimestamp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(PayResultBean entity, long rowId) {
        // Copies the insert's row id into the bean and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PayResultBean entity) {
        // A null bean gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PayResultBean entity) {
        // False until the bean is inserted or given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, marking these beans as updatable in place.
        return true;
    }

}
