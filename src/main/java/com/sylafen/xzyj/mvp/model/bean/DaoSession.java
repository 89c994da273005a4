/*
 * Builds one greenDAO session over a database for seven entity tables. For each table it copies
 * the shared DaoConfig from the map it is given, gives that copy an identity scope of the
 * requested type, builds the DAO on the copy and registers the DAO against its entity class.
 * Callers then reach the DAOs through the getters, or through the inherited session methods that
 * find a DAO by entity class. The per-session config copies are the state that the constructor and
 * clear() share, and clear() empties every cache those copies hold.
 */
package com.sylafen.xzyj.mvp.model.bean;

import com.sylafen.xzyj.mvp.model.db.FittingsDate;
import com.sylafen.xzyj.mvp.model.db.FittingsDateDao;
import com.sylafen.xzyj.mvp.model.db.LoginInfo;
import com.sylafen.xzyj.mvp.model.db.LoginInfoDao;
import com.sylafen.xzyj.mvp.model.db.OnlineStatusInfo;
import com.sylafen.xzyj.mvp.model.db.OnlineStatusInfoDao;
import com.sylafen.xzyj.mvp.model.db.RepairDeviceHistorySearch;
import com.sylafen.xzyj.mvp.model.db.RepairDeviceHistorySearchDao;
import com.sylafen.xzyj.mvp.model.db.ServerInfo;
import com.sylafen.xzyj.mvp.model.db.ServerInfoDao;
import com.sylafen.xzyj.mvp.model.db.UserLocationInfo;
import com.sylafen.xzyj.mvp.model.db.UserLocationInfoDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The seven DAO and config field pairs mirror one another. Adding an entity needs a field pair, a
 * clone-and-scope step, a construction, a registerDao call, a clearIdentityScope call and a
 * getter; any step left out leaves that entity outside that path.
 */
public class DaoSession extends AbstractDaoSession {

    private final ProjectImgsBeanDao projectImgsBeanDao;
    private final DaoConfig projectImgsBeanDaoConfig;

    private final FittingsDateDao fittingsDateDao;
    private final DaoConfig fittingsDateDaoConfig;

    private final LoginInfoDao loginInfoDao;
    private final DaoConfig loginInfoDaoConfig;

    private final OnlineStatusInfoDao onlineStatusInfoDao;
    private final DaoConfig onlineStatusInfoDaoConfig;

    private final RepairDeviceHistorySearchDao repairDeviceHistorySearchDao;
    private final DaoConfig repairDeviceHistorySearchDaoConfig;

    private final ServerInfoDao serverInfoDao;
    private final DaoConfig serverInfoDaoConfig;

    private final UserLocationInfoDao userLocationInfoDao;
    private final DaoConfig userLocationInfoDaoConfig;

    /**
     * daoConfigMap must hold an entry for all seven DAO classes. A missing key makes get return
     * null, and the clone call on it then throws NullPointerException. Only clones of the map's
     * configs are changed here, so several sessions can be built from one map.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning first means initIdentityScope works on this session's own copy rather than on
        // the map's shared entry.
        projectImgsBeanDaoConfig = daoConfigMap.get(ProjectImgsBeanDao.class).clone();
        projectImgsBeanDaoConfig.initIdentityScope(type);

        fittingsDateDaoConfig = daoConfigMap.get(FittingsDateDao.class).clone();
        fittingsDateDaoConfig.initIdentityScope(type);

        loginInfoDaoConfig = daoConfigMap.get(LoginInfoDao.class).clone();
        loginInfoDaoConfig.initIdentityScope(type);

        onlineStatusInfoDaoConfig = daoConfigMap.get(OnlineStatusInfoDao.class).clone();
        onlineStatusInfoDaoConfig.initIdentityScope(type);

        repairDeviceHistorySearchDaoConfig = daoConfigMap.get(RepairDeviceHistorySearchDao.class).clone();
        repairDeviceHistorySearchDaoConfig.initIdentityScope(type);

        serverInfoDaoConfig = daoConfigMap.get(ServerInfoDao.class).clone();
        serverInfoDaoConfig.initIdentityScope(type);

        userLocationInfoDaoConfig = daoConfigMap.get(UserLocationInfoDao.class).clone();
        userLocationInfoDaoConfig.initIdentityScope(type);


        // The DAOs are built only after all seven configs are scoped, because a greenDAO DAO takes
        // its identity scope from the config when it is constructed. Passing this gives each DAO a
        // link back to its session.
        projectImgsBeanDao = new ProjectImgsBeanDao(projectImgsBeanDaoConfig, this);
        fittingsDateDao = new FittingsDateDao(fittingsDateDaoConfig, this);
        loginInfoDao = new LoginInfoDao(loginInfoDaoConfig, this);
        onlineStatusInfoDao = new OnlineStatusInfoDao(onlineStatusInfoDaoConfig, this);
        repairDeviceHistorySearchDao = new RepairDeviceHistorySearchDao(repairDeviceHistorySearchDaoConfig, this);
        serverInfoDao = new ServerInfoDao(serverInfoDaoConfig, this);
        userLocationInfoDao = new UserLocationInfoDao(userLocationInfoDaoConfig, this);


        // registerDao keys each DAO by entity class, and the inherited generic session methods use
        // that key to pick the DAO for an entity object. An entity with no registration here
        // cannot go through those methods.
        registerDao(ProjectImgsBean.class, projectImgsBeanDao);
        registerDao(FittingsDate.class, fittingsDateDao);
        registerDao(LoginInfo.class, loginInfoDao);
        registerDao(OnlineStatusInfo.class, onlineStatusInfoDao);
        registerDao(RepairDeviceHistorySearch.class, repairDeviceHistorySearchDao);
        registerDao(ServerInfo.class, serverInfoDao);
        registerDao(UserLocationInfo.class, userLocationInfoDao);
    }
    
    /**
     * Drops the cached entities in all seven identity scopes without touching the database, so the
     * next load reads the rows again. greenDAO skips a config that has no scope, which is the case
     * when the scope type is None.
     */
    public void clear() {
        projectImgsBeanDaoConfig.clearIdentityScope();
        fittingsDateDaoConfig.clearIdentityScope();
        loginInfoDaoConfig.clearIdentityScope();
        onlineStatusInfoDaoConfig.clearIdentityScope();
        repairDeviceHistorySearchDaoConfig.clearIdentityScope();
        serverInfoDaoConfig.clearIdentityScope();
        userLocationInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor, so every caller of this session
     * shares that instance and its cache.
     */
    public ProjectImgsBeanDao getProjectImgsBeanDao() {
        return projectImgsBeanDao;
    }

    public FittingsDateDao getFittingsDateDao() {
        return fittingsDateDao;
    }

    public LoginInfoDao getLoginInfoDao() {
        return loginInfoDao;
    }

    public OnlineStatusInfoDao getOnlineStatusInfoDao() {
        return onlineStatusInfoDao;
    }

    public RepairDeviceHistorySearchDao getRepairDeviceHistorySearchDao() {
        return repairDeviceHistorySearchDao;
    }

    public ServerInfoDao getServerInfoDao() {
        return serverInfoDao;
    }

    public UserLocationInfoDao getUserLocationInfoDao() {
        return userLocationInfoDao;
    }

}
