/*
 * Implements DBHelper on a greenDAO database opened in the constructor, which builds a writable
 * database and one DaoSession; every method then goes through that session's per-table DAOs. Most
 * writes are insertOrReplace calls or query-built deletes, and three paths add their own rules:
 * the project image table is cut down to one row, online status is matched to an existing row by
 * username, and search history is deduplicated by username and keyword before each insert. The
 * private deleteSameSearchRecords helper is shared by the search insert and delete paths.
 */
package com.sylafen.xzyj.mvp.model.db;

import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.mvp.model.bean.DaoMaster;
import com.sylafen.xzyj.mvp.model.bean.DaoSession;
import com.sylafen.xzyj.mvp.model.bean.ProjectImgsBean;
import com.sylafen.xzyj.mvp.model.bean.ProjectImgsBeanDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * greenDAO数据库的实现
 */
@Singleton
public class GreenHelper implements DBHelper {

    /**
     * File name passed to the open helper; changing it makes the app open a new, empty database
     * file instead of the existing one.
     */
    private static final String DB_NAME = "xzyj.db";

    /**
     * Single session shared by all methods and assigned once in the constructor.
     */
    private final DaoSession mDaoSession;

    @Inject
    public GreenHelper() {
        // greenDAO's generated DevOpenHelper drops and recreates the tables when the schema
        // version changes, so stored rows are not carried over across such a change.
        DaoMaster.DevOpenHelper openHelper = new DaoMaster.DevOpenHelper(MyApplication.getInstance(), DB_NAME);
        // getWritableDb opens or creates the file synchronously, so constructing this class does
        // disk work on the calling thread.
        Database db = openHelper.getWritableDb();
        // IdentityScopeType.None turns off greenDAO's entity cache: two loads of the same row give
        // two separate objects, and a change to one is not visible through the other.
        mDaoSession = new DaoMaster(db).newSession(IdentityScopeType.None);
    }

    /**
     * insertOrReplace replaces a stored row only when the entity's primary key matches one;
     * otherwise it adds a row.
     */
    @Override
    public void insertLoginUserInfo(LoginInfo mLoginUserInfo) {
        // 同一用户只保留最近一次登录的记录
        mDaoSession.getLoginInfoDao().insertOrReplace(mLoginUserInfo);
    }

    @Override
    public void clearLoginUserInfos() {
        // Removes every login row, after which loadLoginUserInfo returns an empty list.
        mDaoSession.getLoginInfoDao().deleteAll();
    }

    /**
     * Relies on Id growing with each new insert; a row rewritten in place by insertOrReplace keeps
     * its old Id and so keeps its old position in this list.
     */
    @Override
    public List<LoginInfo> loadLoginUserInfo() {
        // 最近登录的排在最前
        return mDaoSession.getLoginInfoDao().queryBuilder()
                .orderDesc(LoginInfoDao.Properties.Id)
                .list();
    }

    @Override
    public void insertProjectImgs(ProjectImgsBean imgs) {
        // Null input is ignored, leaving any cached bundle in place.
        if (imgs == null) {
            return;
        }
        ProjectImgsBeanDao dao = mDaoSession.getProjectImgsBeanDao();
        // 只缓存当前项目的一份图片
        dao.deleteAll();
        // Clearing the id lets the database assign the key instead of reusing whatever id the
        // object carried; greenDAO's insert then writes the new key back onto the object.
        imgs.setId(null);
        dao.insert(imgs);
    }

    @Override
    public void clearProjectImgs() {
        mDaoSession.getProjectImgsBeanDao().deleteAll();
    }

    /**
     * Returns the row with the highest Id, or null when the table is empty; limit(1) keeps the
     * result to one row even if more than one is stored.
     */
    @Override
    public ProjectImgsBean getProjectImgs() {
        List<ProjectImgsBean> list = mDaoSession.getProjectImgsBeanDao().queryBuilder()
                .orderDesc(ProjectImgsBeanDao.Properties.Id)
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public void insertServerInfo(ServerInfo mServerInfo) {
        mDaoSession.getServerInfoDao().insertOrReplace(mServerInfo);
    }

    @Override
    public List<ServerInfo> loadServerInfo() {
        return mDaoSession.getServerInfoDao().loadAll();
    }

    /**
     * Deletes every row whose Ip equals the argument in one SQL DELETE; skipping the detach of
     * cached entities has no effect here because the session keeps no identity scope.
     */
    @Override
    public void deleteServerInfo(String ip) {
        mDaoSession.getServerInfoDao().queryBuilder()
                .where(ServerInfoDao.Properties.Ip.eq(ip))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Removes all login rows stored under that username, not just one.
     */
    @Override
    public void deleteLoginUserInfo(String mUsername) {
        mDaoSession.getLoginInfoDao().queryBuilder()
                .where(LoginInfoDao.Properties.Username.eq(mUsername))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Filters on CurrentUser equality with no ordering, so rows come back in whatever order the
     * database yields.
     */
    @Override
    public List<FittingsDate> queryFittingsDate(String currentUser) {
        return mDaoSession.getFittingsDateDao().queryBuilder()
                .where(FittingsDateDao.Properties.CurrentUser.eq(currentUser))
                .list();
    }

    @Override
    public void insertFittingsDateInfo(FittingsDate fittingsDate) {
        mDaoSession.getFittingsDateDao().insertOrReplace(fittingsDate);
    }

    /**
     * Returns the rows of every user, unlike queryFittingsDate, which filters to one.
     */
    @Override
    public List<FittingsDate> loadFittingsDate() {
        return mDaoSession.getFittingsDateDao().loadAll();
    }

    /**
     * Can return more than one row for a username, since insertOnlineStatusInfo writes without
     * checking the username.
     */
    @Override
    public List<OnlineStatusInfo> queryOnlineStatusInfo(String username) {
        return mDaoSession.getOnlineStatusInfoDao().queryBuilder()
                .where(OnlineStatusInfoDao.Properties.Username.eq(username))
                .list();
    }

    /**
     * Update-or-insert for one user's online status, keyed by username when the object carries no
     * id.
     */
    @Override
    public void UpDataOnlineStatus(OnlineStatusInfo onlineStatusInfo) {
        OnlineStatusInfoDao dao = mDaoSession.getOnlineStatusInfoDao();
        // An object without an id takes the id of the first row stored for its username, so the
        // write below overwrites that row rather than adding a duplicate.
        if (onlineStatusInfo.getId() == null) {
            List<OnlineStatusInfo> saved = queryOnlineStatusInfo(onlineStatusInfo.getUsername());
            if (!saved.isEmpty()) {
                onlineStatusInfo.setId(saved.get(0).getId());
            }
        }
        // Example: a new object for user A with no id, where A already has a row with id 5, takes
        // id 5 and is updated; for a user with no row the id stays null and insert adds one.
        if (onlineStatusInfo.getId() != null) {
            dao.update(onlineStatusInfo);
        } else {
            dao.insert(onlineStatusInfo);
        }
    }

    @Override
    public List<OnlineStatusInfo> loadOnlineStatusInfo() {
        return mDaoSession.getOnlineStatusInfoDao().loadAll();
    }

    /**
     * Replaces by primary key only, with no username lookup; UpDataOnlineStatus is the path that
     * reuses an existing row for the same user.
     */
    @Override
    public void insertOnlineStatusInfo(OnlineStatusInfo onlineStatusInfo) {
        mDaoSession.getOnlineStatusInfoDao().insertOrReplace(onlineStatusInfo);
    }

    /**
     * Because insertRepairDeviceSearchRecord deletes matching rows and inserts afresh, a repeated
     * keyword moves to the top of this list.
     */
    @Override
    public List<RepairDeviceHistorySearch> loadRepairDeviceSearchRecord(String username) {
        // 最近搜索的排在最前
        return mDaoSession.getRepairDeviceHistorySearchDao().queryBuilder()
                .where(RepairDeviceHistorySearchDao.Properties.Username.eq(username))
                .orderDesc(RepairDeviceHistorySearchDao.Properties.Id)
                .list();
    }

    @Override
    public void insertRepairDeviceSearchRecord(RepairDeviceHistorySearch repairDeviceHistorySearch) {
        // 同一用户重复搜索的关键字只保留最新一条
        deleteSameSearchRecords(repairDeviceHistorySearch);
        // The id is cleared so the row gets a new, higher key and sorts first in
        // loadRepairDeviceSearchRecord; keeping an old id would leave the entry in its old place.
        repairDeviceHistorySearch.setId(null);
        mDaoSession.getRepairDeviceHistorySearchDao().insert(repairDeviceHistorySearch);
    }

    /**
     * A record with an id is removed by key alone; one without an id falls back to removing every
     * row with the same username and keyword.
     */
    @Override
    public void deleteRepairDeviceSearchRecord(RepairDeviceHistorySearch repairDeviceHistorySearch) {
        if (repairDeviceHistorySearch.getId() != null) {
            mDaoSession.getRepairDeviceHistorySearchDao().deleteByKey(repairDeviceHistorySearch.getId());
        } else {
            deleteSameSearchRecords(repairDeviceHistorySearch);
        }
    }

    /**
     * Clears one user's whole search history in a single DELETE.
     */
    @Override
    public void deletRepairDeviceHistory(String username) {
        mDaoSession.getRepairDeviceHistorySearchDao().queryBuilder()
                .where(RepairDeviceHistorySearchDao.Properties.Username.eq(username))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Plain insert: with a preset id that already exists in the table this raises a constraint
     * error instead of replacing the row, unlike the insertOrReplace calls above.
     */
    @Override
    public void insertUserLocationInfo(UserLocationInfo userLocationInfo) {
        mDaoSession.getUserLocationInfoDao().insert(userLocationInfo);
    }

    /**
     * Finds rows matching the record on username and keyword together, then deletes them.
     */
    private void deleteSameSearchRecords(RepairDeviceHistorySearch record) {
        RepairDeviceHistorySearchDao dao = mDaoSession.getRepairDeviceHistorySearchDao();
        // A null field is matched with isNull because an SQL equality test never matches NULL;
        // example: a record with username A and a null keyword removes A's rows whose keyword is
        // NULL.
        List<RepairDeviceHistorySearch> same = dao.queryBuilder()
                .where(record.getUsername() == null
                                ? RepairDeviceHistorySearchDao.Properties.Username.isNull()
                                : RepairDeviceHistorySearchDao.Properties.Username.eq(record.getUsername()),
                        record.getKeyWord() == null
                                ? RepairDeviceHistorySearchDao.Properties.KeyWord.isNull()
                                : RepairDeviceHistorySearchDao.Properties.KeyWord.eq(record.getKeyWord()))
                .list();
        // deleteInTx removes all matches in one transaction; an empty list deletes nothing.
        dao.deleteInTx(same);
    }
}
