/*
 * Storage contract for locally kept data: login records, a cached project image bundle, server
 * entries, fittings dates, online status rows, per-user repair device search history and user
 * location records. Callers work through these methods rather than a concrete database, and
 * GreenHelper supplies the greenDAO-backed implementation.
 */
package com.sylafen.xzyj.mvp.model.db;

import com.sylafen.xzyj.mvp.model.bean.ProjectImgsBean;

import java.util.List;

public interface DBHelper {

    void insertLoginUserInfo(LoginInfo mLoginUserInfo);

    void clearLoginUserInfos();

    List<LoginInfo> loadLoginUserInfo();

    void insertProjectImgs(ProjectImgsBean imgs);

    void clearProjectImgs();

    /**
     * Returns one bundle rather than a list, so the implementation decides which stored row counts
     * as the current one.
     */
    ProjectImgsBean getProjectImgs();

    void insertServerInfo(ServerInfo mServerInfo);

    List<ServerInfo> loadServerInfo();

    void deleteServerInfo(String ip);

    void deleteLoginUserInfo(String mUsername);

    List<FittingsDate> queryFittingsDate(String currentUser);

    void insertFittingsDateInfo(FittingsDate fittingsDate);

    List<FittingsDate> loadFittingsDate();

    List<OnlineStatusInfo> queryOnlineStatusInfo(String username);

    void UpDataOnlineStatus(OnlineStatusInfo onlineStatusInfo);

    List<OnlineStatusInfo> loadOnlineStatusInfo();

    void insertOnlineStatusInfo(OnlineStatusInfo onlineStatusInfo);

    List<RepairDeviceHistorySearch> loadRepairDeviceSearchRecord(String username);

    void insertRepairDeviceSearchRecord(RepairDeviceHistorySearch repairDeviceHistorySearch);

    void deleteRepairDeviceSearchRecord(RepairDeviceHistorySearch repairDeviceHistorySearch);

    void deletRepairDeviceHistory(String username);

    void insertUserLocationInfo(UserLocationInfo userLocationInfo);
}
