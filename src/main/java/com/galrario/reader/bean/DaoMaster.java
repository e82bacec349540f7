/*
 * Registers the chapter DAO's config with greenDAO at schema version 1 and hands out sessions
 * built from that shared config map. Through OpenHelper it creates the table when the database is
 * first opened.
 */
package com.galrario.reader.bean;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The reader's greenDAO database: creates the chapter table and opens sessions on it.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The master and OpenHelper share it, so both open the database at the same schema version.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Puts the chapter DAO's config into daoConfigMap; DaoSession clones it from there and
        // would fail without it.
        registerDaoClass(BookChapterBeanDao.class);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true the create statement skips a table that already exists; with false
        // it fails if the table is there.
        BookChapterBeanDao.createTable(db, ifNotExists);
    }

    @Override
    public DaoSession newSession() {
        // Default sessions use a session-wide identity scope, so within one session the same row
        // loads as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables when the database is first opened. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only for a new database, so the table cannot exist yet and the plain create is
            // enough.
            createAllTables(db, false);
        }
    }
}
