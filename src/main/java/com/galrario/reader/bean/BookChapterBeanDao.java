/*
 * Persists BookChapterBean objects in the BOOK_CHAPTER_BEAN SQLite table through greenDAO, keyed
 * by the chapter_id string. Properties, createTable, bindValues and readEntity all share one fixed
 * column order, from novel_id at 0 through position at 9, so adding or moving a field means
 * changing all of them together. Writes go from entity to statement via bindValues, and reads go
 * from cursor to entity via readEntity. _queryCollBookBean_BookChapterList loads the chapters of
 * one novel with a query cached on this DAO.
 */
package com.galrario.reader.bean;


import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class BookChapterBeanDao extends AbstractDao<BookChapterBean, String> {

    public static final String TABLENAME = "BOOK_CHAPTER_BEAN";

    /**
     * Properties of entity BookChapterBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which is also the cursor offset. The true flag
         * marks only Chapter_id as the primary key.
         */
        public final static Property Novel_id = new Property(0, String.class, "novel_id", false, "NOVEL_ID");
        public final static Property Chapter_id = new Property(1, String.class, "chapter_id", true, "CHAPTER_ID");
        public final static Property Chapter_str = new Property(2, String.class, "chapter_str", false, "CHAPTER_STR");
        public final static Property TaskName = new Property(3, String.class, "taskName", false, "TASK_NAME");
        public final static Property Beans = new Property(4, int.class, "beans", false, "BEANS");
        public final static Property Is_free = new Property(5, int.class, "is_free", false, "IS_FREE");
        public final static Property Consume_record = new Property(6, int.class, "consume_record", false, "CONSUME_RECORD");
        public final static Property Start = new Property(7, long.class, "start", false, "START");
        public final static Property End = new Property(8, long.class, "end", false, "END");
        public final static Property Position = new Property(9, long.class, "position", false, "POSITION");
    }


    /**
     * Built lazily on first use and then reused for every novel_id; its creation is guarded by
     * synchronizing on this DAO.
     */
    private Query collBookBean_BookChapterListQuery;

    public BookChapterBeanDao(DaoConfig config) {
        super(config);
    }

    public BookChapterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, the same prefix is applied to the index too, so running this against
        // an existing database fails on neither the table nor the index.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_CHAPTER_BEAN\" (" + //
                "\"NOVEL_ID\" TEXT," + // 0: novel_id
                "\"CHAPTER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 1: chapter_id
                "\"CHAPTER_STR\" TEXT," + // 2: chapter_str
                "\"TASK_NAME\" TEXT," + // 3: taskName
                "\"BEANS\" INTEGER NOT NULL ," + // 4: beans
                "\"IS_FREE\" INTEGER NOT NULL ," + // 5: is_free
                "\"CONSUME_RECORD\" INTEGER NOT NULL ," + // 6: consume_record
                "\"START\" INTEGER NOT NULL ," + // 7: start
                "\"END\" INTEGER NOT NULL ," + // 8: end
                "\"POSITION\" INTEGER NOT NULL );"); // 9: position
        // The index on NOVEL_ID serves the per-novel lookup in _queryCollBookBean_BookChapterList.
        db.execSQL("CREATE INDEX " + constraint + "IDX_BOOK_CHAPTER_BEAN_NOVEL_ID ON \"BOOK_CHAPTER_BEAN\"" +
                " (\"NOVEL_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_CHAPTER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookChapterBean entity) {
        // Clearing is required because null strings are skipped below. Without it, a reused
        // statement would keep the previous entity's value, whereas a cleared slot binds as NULL.
        // A null chapter_id therefore puts NULL into a NOT NULL key column, and the insert fails.
        stmt.clearBindings();

        String novel_id = entity.getNovel_id();
        if (novel_id != null) {
            stmt.bindString(1, novel_id);
        }

        String chapter_id = entity.getChapter_id();
        if (chapter_id != null) {
            stmt.bindString(2, chapter_id);
        }

        String chapter_str = entity.getChapter_str();
        if (chapter_str != null) {
            stmt.bindString(3, chapter_str);
        }

        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(4, taskName);
        }
        // Statement indexes are 1-based, so each one is the column ordinal plus one. The int and
        // long fields are always bound because their columns are NOT NULL.
        stmt.bindLong(5, entity.getBeans());
        stmt.bindLong(6, entity.getIs_free());
        stmt.bindLong(7, entity.getConsume_record());
        stmt.bindLong(8, entity.getStart());
        stmt.bindLong(9, entity.getEnd());
        stmt.bindLong(10, entity.getPosition());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BookChapterBean entity) {
        // Performs the same binding as the DatabaseStatement overload, but for the raw Android
        // statement type; the two must stay identical.
        stmt.clearBindings();

        String novel_id = entity.getNovel_id();
        if (novel_id != null) {
            stmt.bindString(1, novel_id);
        }

        String chapter_id = entity.getChapter_id();
        if (chapter_id != null) {
            stmt.bindString(2, chapter_id);
        }

        String chapter_str = entity.getChapter_str();
        if (chapter_str != null) {
            stmt.bindString(3, chapter_str);
        }

        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(4, taskName);
        }
        stmt.bindLong(5, entity.getBeans());
        stmt.bindLong(6, entity.getIs_free());
        stmt.bindLong(7, entity.getConsume_record());
        stmt.bindLong(8, entity.getStart());
        stmt.bindLong(9, entity.getEnd());
        stmt.bindLong(10, entity.getPosition());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 1 counted from offset, the position where this entity's columns begin
        // in the cursor.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    /**
     * @inheritdoc
     */
    @Override
    public BookChapterBean readEntity(Cursor cursor, int offset) {
        // Builds through the full constructor, so argument positions must follow the column order.
        // Numeric columns are read without a null check because the schema forbids NULL there.
        BookChapterBean entity = new BookChapterBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // novel_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chapter_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chapter_str
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // taskName
                cursor.getInt(offset + 4), // beans
                cursor.getInt(offset + 5), // is_free
                cursor.getInt(offset + 6), // consume_record
                cursor.getLong(offset + 7), // start
                cursor.getLong(offset + 8), // end
                cursor.getLong(offset + 9) // position
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, BookChapterBean entity, int offset) {
        // Refills an existing instance in place using the same offsets as the constructor path;
        // every field is overwritten, including the key.
        entity.setNovel_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setChapter_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChapter_str(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBeans(cursor.getInt(offset + 4));
        entity.setIs_free(cursor.getInt(offset + 5));
        entity.setConsume_record(cursor.getInt(offset + 6));
        entity.setStart(cursor.getLong(offset + 7));
        entity.setEnd(cursor.getLong(offset + 8));
        entity.setPosition(cursor.getLong(offset + 9));
    }

    @Override
    public final String updateKeyAfterInsert(BookChapterBean entity, long rowId) {
        // The key is the chapter_id string itself, so the SQLite rowId is not needed and nothing
        // on the entity changes after insert.
        return entity.getChapter_id();
    }

    @Override
    public String getKey(BookChapterBean entity) {
        if (entity != null) {
            return entity.getChapter_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookChapterBean entity) {
        // A chapter counts as keyed once chapter_id is set, whatever its other fields hold.
        return entity.getChapter_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Lets rows be refreshed into existing instances, which the in-place readEntity supports.
        return true;
    }

    /**
     * Internal query to resolve the "bookChapterList" to-many relationship of CollBookBean.
     */
    public List<BookChapterBean> _queryCollBookBean_BookChapterList(String novel_id) {
        // The lock prevents two threads from building the query at once. The eq(null) value is
        // only a placeholder that becomes parameter 0.
        synchronized (this) {
            if (collBookBean_BookChapterListQuery == null) {
                QueryBuilder<BookChapterBean> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Novel_id.eq(null));
                collBookBean_BookChapterListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting the parameter
        // here does not disturb other threads using the shared query. A novel_id with no rows
        // yields an empty list.
        Query query = collBookBean_BookChapterListQuery.forCurrentThread();
        query.setParameter(0, novel_id);
        return query.list();
    }

}
