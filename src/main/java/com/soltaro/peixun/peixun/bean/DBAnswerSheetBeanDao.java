/*
 * Maps DBAnswerSheetBean to the SQLite table DBANSWER_SHEET_BEAN for greenDAO, with isindex as the
 * Long primary key. Properties gives each field an ordinal that serves in four places: its column
 * index in createTable, its bind position minus one in both bindValues methods, and its offset in
 * readKey and readEntity. All four must change together. On insert the DAO binds the entity's
 * fields, a null isindex lets SQLite pick the row id, and updateKeyAfterInsert copies that id back
 * into the entity; reads build or refill entities column by column.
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
 * DAO for table "DBANSWER_SHEET_BEAN".
 */
public class DBAnswerSheetBeanDao extends AbstractDao<DBAnswerSheetBean, Long> {

    /**
     * The same name is spelled out again in createTable and dropTable, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "DBANSWER_SHEET_BEAN";

    /**
     * Properties of entity DBAnswerSheetBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key, and only Isindex sets it true. The last
         * argument is the column name used in SQL and query conditions, so a condition built on
         * Properties.Kcid filters on KCID.
         */
        public final static Property Isindex = new Property(0, Long.class, "isindex", true, "ISINDEX");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Kcid = new Property(2, String.class, "kcid", false, "KCID");
        public final static Property Zjid = new Property(3, String.class, "zjid", false, "ZJID");
        public final static Property Question = new Property(4, String.class, "question", false, "QUESTION");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property Answer = new Property(6, String.class, "answer", false, "ANSWER");
        public final static Property Options = new Property(7, String.class, "options", false, "OPTIONS");
        public final static Property Type = new Property(8, String.class, "type", false, "TYPE");
        public final static Property Explains = new Property(9, String.class, "explains", false, "EXPLAINS");
        public final static Property Imgurl_ex = new Property(10, String.class, "imgurl_ex", false, "IMGURL_EX");
        public final static Property Knowledge = new Property(11, String.class, "knowledge", false, "KNOWLEDGE");
        public final static Property TrialType = new Property(12, String.class, "trialType", false, "TRIAL_TYPE");
        /**
         * exerType and stateId are Java ints, matching their NOT NULL columns; every other
         * property may be null.
         */
        public final static Property ExerType = new Property(13, int.class, "exerType", false, "EXER_TYPE");
        public final static Property UserId = new Property(14, String.class, "userId", false, "USER_ID");
        public final static Property StateId = new Property(15, int.class, "stateId", false, "STATE_ID");
    }

    public DBAnswerSheetBeanDao(DaoConfig config) {
        super(config);
    }

    public DBAnswerSheetBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run on a database
        // that already has the table without failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ISINDEX is INTEGER PRIMARY KEY, so in SQLite it is the rowid itself: inserting NULL
        // there makes SQLite assign the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"DBANSWER_SHEET_BEAN\" (" + //
                "\"ISINDEX\" INTEGER PRIMARY KEY," + // 0: isindex
                "\"ID\" TEXT," + // 1: id
                "\"KCID\" TEXT," + // 2: kcid
                "\"ZJID\" TEXT," + // 3: zjid
                "\"QUESTION\" TEXT," + // 4: question
                "\"URL\" TEXT," + // 5: url
                "\"ANSWER\" TEXT," + // 6: answer
                "\"OPTIONS\" TEXT," + // 7: options
                "\"TYPE\" TEXT," + // 8: type
                "\"EXPLAINS\" TEXT," + // 9: explains
                "\"IMGURL_EX\" TEXT," + // 10: imgurl_ex
                "\"KNOWLEDGE\" TEXT," + // 11: knowledge
                "\"TRIAL_TYPE\" TEXT," + // 12: trialType
                "\"EXER_TYPE\" INTEGER NOT NULL," + // 13: exerType
                "\"USER_ID\" TEXT," + // 14: userId
                "\"STATE_ID\" INTEGER NOT NULL);"); // 15: stateId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With false, dropping a table that does not exist makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBANSWER_SHEET_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBAnswerSheetBean entity) {
        // Clearing first turns every position not bound below into NULL; without it, a null field
        // would keep the previous entity's value on a reused statement.
        stmt.clearBindings();

        // Positions are 1-based, one more than the property ordinal: isindex, ordinal 0, binds at
        // 1; kcid, ordinal 2, binds at 3.
        Long isindex = entity.getIsindex();
        // A null isindex stays unbound, i.e. NULL, which on insert gets a new row id.
        if (isindex != null) {
            stmt.bindLong(1, isindex);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String kcid = entity.getKcid();
        if (kcid != null) {
            stmt.bindString(3, kcid);
        }

        String zjid = entity.getZjid();
        if (zjid != null) {
            stmt.bindString(4, zjid);
        }

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(5, question);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(7, answer);
        }

        String options = entity.getOptions();
        if (options != null) {
            stmt.bindString(8, options);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }

        String explains = entity.getExplains();
        if (explains != null) {
            stmt.bindString(10, explains);
        }

        String imgurl_ex = entity.getImgurl_ex();
        if (imgurl_ex != null) {
            stmt.bindString(11, imgurl_ex);
        }

        String knowledge = entity.getKnowledge();
        if (knowledge != null) {
            stmt.bindString(12, knowledge);
        }

        String trialType = entity.getTrialType();
        if (trialType != null) {
            stmt.bindString(13, trialType);
        }

        // Primitive values are always bound, so these two columns never receive NULL.
        stmt.bindLong(14, entity.getExerType());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(15, userId);
        }

        stmt.bindLong(16, entity.getStateId());
    }

    /**
     * Same bindings for the platform SQLiteStatement; the two overloads must stay identical or
     * rows written through each would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBAnswerSheetBean entity) {
        stmt.clearBindings();

        Long isindex = entity.getIsindex();
        if (isindex != null) {
            stmt.bindLong(1, isindex);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String kcid = entity.getKcid();
        if (kcid != null) {
            stmt.bindString(3, kcid);
        }

        String zjid = entity.getZjid();
        if (zjid != null) {
            stmt.bindString(4, zjid);
        }

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(5, question);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(7, answer);
        }

        String options = entity.getOptions();
        if (options != null) {
            stmt.bindString(8, options);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }

        String explains = entity.getExplains();
        if (explains != null) {
            stmt.bindString(10, explains);
        }

        String imgurl_ex = entity.getImgurl_ex();
        if (imgurl_ex != null) {
            stmt.bindString(11, imgurl_ex);
        }

        String knowledge = entity.getKnowledge();
        if (knowledge != null) {
            stmt.bindString(12, knowledge);
        }

        String trialType = entity.getTrialType();
        if (trialType != null) {
            stmt.bindString(13, trialType);
        }

        stmt.bindLong(14, entity.getExerType());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(15, userId);
        }

        stmt.bindLong(16, entity.getStateId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is the column at
        // offset + 0, and a NULL there returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBAnswerSheetBean readEntity(Cursor cursor, int offset) {
        // Reads every column at offset plus its ordinal and hands the values to the constructor in
        // the same order; text columns and ISINDEX turn SQL NULL into Java null.
        DBAnswerSheetBean entity = new DBAnswerSheetBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // isindex
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // kcid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zjid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // question
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // answer
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // options
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // explains
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imgurl_ex
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // knowledge
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // trialType
            cursor.getInt(offset + 13), // exerType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // userId
            cursor.getInt(offset + 15) // stateId
        );
        return entity;
    }

    /**
     * Refills an existing entity in place with the same column mapping, so other references to
     * that object see the row's current values.
     */
    @Override
    public void readEntity(Cursor cursor, DBAnswerSheetBean entity, int offset) {
        entity.setIsindex(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKcid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZjid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuestion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAnswer(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOptions(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExplains(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImgurl_ex(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setKnowledge(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTrialType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Read without a null test because both int columns are declared NOT NULL.
        entity.setExerType(cursor.getInt(offset + 13));
        entity.setUserId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStateId(cursor.getInt(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBAnswerSheetBean entity, long rowId) {
        // Example: an entity inserted with a null isindex gets row id 7 from SQLite; its isindex
        // becomes 7 and 7 is returned as its key, so a later update or delete finds that row.
        entity.setIsindex(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBAnswerSheetBean entity) {
        // A null entity gives a null key instead of failing.
        if (entity != null) {
            return entity.getIsindex();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBAnswerSheetBean entity) {
        // True once the entity was inserted through this DAO or given an isindex by its caller.
        return entity.getIsindex() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
