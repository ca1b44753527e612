/*
 * Holds one NamedDataDao built from a private copy of the master's configuration, so each session
 * has its own identity scope and cache.
 */
package com.pelletro.limitroll.greenDao;

import com.pelletro.limitroll.Enity.NamedData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

// Written by hand in the form that greenDAO 3.3 generates (no Gradle plugin here).
/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig namedDataDaoConfig;

    private final NamedDataDao namedDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the shared map in DaoMaster untouched; initIdentityScope then sets up
        // this session's cache of the given type.
        namedDataDaoConfig = daoConfigMap.get(NamedDataDao.class).clone();
        namedDataDaoConfig.initIdentityScope(type);

        namedDataDao = new NamedDataDao(namedDataDaoConfig, this);

        // Registering by entity class routes session-wide calls that take a NamedData to this DAO.
        registerDao(NamedData.class, namedDataDao);
    }

}
