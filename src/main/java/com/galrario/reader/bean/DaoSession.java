/*
 * Builds a session from the master's config map. It copies the chapter config, gives the copy the
 * requested identity scope and registers the DAO made from it.
 */
package com.galrario.reader.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The reader's greenDAO session: the DAO of its one entity, the cached chapters.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bookChapterBeanDaoConfig;
    private final BookChapterBeanDao bookChapterBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned so this session's identity scope stays its own instead of being shared through
        // the master's config.
        bookChapterBeanDaoConfig = daoConfigMap.get(BookChapterBeanDao.class).clone();
        bookChapterBeanDaoConfig.initIdentityScope(type);
        bookChapterBeanDao = new BookChapterBeanDao(bookChapterBeanDaoConfig, this);
        // Registering under the entity class lets the session's generic insert, load and delete
        // calls find this DAO.
        registerDao(BookChapterBean.class, bookChapterBeanDao);
    }

    public BookChapterBeanDao getBookChapterBeanDao() {
        return bookChapterBeanDao;
    }
}
