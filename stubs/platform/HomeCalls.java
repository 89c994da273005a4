/*
 * Stand-in for the platform's calls behind the main frame and the home page: unread command messages
 * and their resending, push tokens, the home statistics, inspection progress, the to-do (alarm) list
 * and its search, the event list, the work charts, device search with the video right, device codes
 * scanned or typed, and a device's information and abnormal history. Answers are computed from the store.
 */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HomeCalls {
    private HomeCalls() {
    }

    public static void register(PlatformServer s) {
        s.cmd("com.actionsoft.apps.sylafen.scanDeviceCode", HomeCalls::scanDeviceCode);
        s.aslp("GetUserToken", HomeCalls::userToken);
        s.aslp("GetHomeChartData", HomeCalls::homeChartData);
        s.aslp("getInspectionNumASLP", HomeCalls::inspectionNum);
        s.aslp("indexTaskProcess", HomeCalls::taskProcess);
        s.aslp("GetMobileIndexTaskStatusAslp", HomeCalls::taskStatuses);
        s.aslp("getIndexEventInfoASLP", HomeCalls::eventInfo);
        s.aslp("WorkOderRanking", HomeCalls::workRanking);
        s.aslp("GetArrivedOrderCountASLP", HomeCalls::arrivedOrderCount);
        s.aslp("DeviceSearch", HomeCalls::deviceSearch);
        s.aslp("hasHaveRoleWatchVidoeByUidASLP", HomeCalls::videoRole);
        s.aslp("DeviceInfoASLP", HomeCalls::deviceInfo);
    }

    private static List<JsonObject> rows(PlatformServer s, String table) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray array = s.store.getAsJsonArray(table);
        if (array != null) {
            for (JsonElement e : array) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The rows of the table that belong to the project of the call's session: by their project, a device by its branch's. */
    private static List<JsonObject> rows(PlatformServer s, String table, JsonObject p) {
        JsonObject user = s.sessionUser(PlatformServer.str(p, "authentication"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows(s, table)) {
            JsonObject owner = r.has("project") ? r : s.find("areas", "id", PlatformServer.str(r, "areaId"));
            if (user != null && owner != null && PlatformServer.str(owner, "project").equals(PlatformServer.str(user, "project"))) {
                out.add(r);
            }
        }
        return out;
    }

    private static int intOf(JsonObject p, String key, int fallback) {
        String v = PlatformServer.str(p, key);
        try {
            return v.isEmpty() ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject ok(JsonElement data) {
        return PlatformServer.result(200, "ok", "", data);
    }

    private static JsonObject error(String msg) {
        return PlatformServer.result(500, "error", msg, null);
    }

    private static String rate(int part, int total) {
        return total == 0 ? "0" : String.valueOf(Math.round(part * 100f / total));
    }

    private static String today(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** selectTime of the charts: 1 up to now, 2 yesterday, 3 the last week, 4 the last month. */
    static boolean inPeriod(String date, String selectTime) {
        switch (selectTime) {
            case "2":
                return date.equals(today(1));
            case "3":
                return date.compareTo(today(7)) >= 0 && date.compareTo(today(0)) < 0;
            case "4":
                return date.compareTo(today(30)) >= 0 && date.compareTo(today(0)) < 0;
            default:
                return date.compareTo(today(0)) <= 0;
        }
    }

    // ---------------- the main frame ----------------

    /** Keeps the push token of a user's phone. */
    static Object userToken(PlatformServer s, JsonObject p) {
        String uid = PlatformServer.str(p, "uid");
        if (uid.isEmpty()) {
            return error("缺少用户");
        }
        if (!s.store.has("pushTokens")) {
            s.store.add("pushTokens", new JsonArray());
        }
        JsonObject token = s.find("pushTokens", "uid", uid);
        if (token == null) {
            token = new JsonObject();
            token.addProperty("uid", uid);
            s.store.getAsJsonArray("pushTokens").add(token);
        }
        token.addProperty("deviceToken", PlatformServer.str(p, "deviceToken"));
        token.addProperty("mobilePhoneModels", PlatformServer.str(p, "mobilePhoneModels"));
        return ok(null);
    }

    // ---------------- the home page ----------------

    /** Video online and normal rates from the cameras, in-time rates of the abnormal and repair tasks. */
    static Object homeChartData(PlatformServer s, JsonObject p) {
        int total = 0, online = 0, normal = 0;
        for (JsonObject d : rows(s, "devices", p)) {
            if ("1".equals(PlatformServer.str(d, "isVideo"))) {
                total++;
                online += "1".equals(PlatformServer.str(d, "online")) ? 1 : 0;
                normal += "0".equals(PlatformServer.str(d, "faulty")) ? 1 : 0;
            }
        }
        int abnormal = 0, abnormalInTime = 0, repair = 0, repairInTime = 0;
        for (JsonObject t : rows(s, "homeTasks", p)) {
            boolean inTime = t.get("inTime").getAsBoolean();
            if ("repair".equals(PlatformServer.str(t, "kind"))) {
                repair++;
                repairInTime += inTime ? 1 : 0;
            } else {
                abnormal++;
                abnormalInTime += inTime ? 1 : 0;
            }
        }
        JsonObject data = new JsonObject();
        JsonObject user = s.sessionUser(PlatformServer.str(p, "authentication"));
        JsonObject project = user == null ? null : s.find("projects", "name", PlatformServer.str(user, "project"));
        data.addProperty("proId", project == null ? "" : PlatformServer.str(project, "proId"));
        data.addProperty("deviceRefreshTime", "5");
        data.addProperty("total", total);
        data.addProperty("onlineCount", online);
        data.addProperty("onlineRate", rate(online, total));
        data.addProperty("normalCount", normal);
        data.addProperty("normalRate", rate(normal, total));
        data.addProperty("abnormalTotal", abnormal);
        data.addProperty("abnormalDealCount", abnormalInTime);
        data.addProperty("abnormalDealRate", rate(abnormalInTime, abnormal));
        data.addProperty("abnormalIconCount", abnormal);
        data.addProperty("repairTotal", repair);
        data.addProperty("repairDealCount", repairInTime);
        data.addProperty("repairDealRate", rate(repairInTime, repair));
        data.addProperty("repairIconCount", repair);
        data.addProperty("eventIconCount", rows(s, "events", p).size());
        return ok(data);
    }

    static Object inspectionNum(PlatformServer s, JsonObject p) {
        int all = 0, confirmed = 0;
        for (JsonObject i : rows(s, "inspections", p)) {
            all++;
            confirmed += i.get("confirmed").getAsBoolean() ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("hasConfirmNum", confirmed);
        data.addProperty("allConfirmNum", all);
        return ok(data);
    }

    /** The to-do list: by status (ITEMNO) and by a word of the task or its device's name, a page at a time. */
    static Object taskProcess(PlatformServer s, JsonObject p) {
        String status = PlatformServer.str(p, "taskStatus");
        String word = PlatformServer.str(p, "deviceName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : rows(s, "homeTasks", p)) {
            JsonObject device = s.find("devices", "id", PlatformServer.str(t, "deviceId"));
            String name = device == null ? "" : PlatformServer.str(device, "name");
            if ((status.isEmpty() || status.equals(PlatformServer.str(t, "taskStatus")))
                    && (word.isEmpty() || name.contains(word) || PlatformServer.str(t, "taskDes").contains(word))) {
                found.add(t);
            }
        }
        int page = Math.max(1, intOf(p, "pageIndex", 1));
        int size = Math.max(1, intOf(p, "pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject t = found.get(i);
            JsonObject statusRow = s.find("taskStatuses", "ITEMNO", PlatformServer.str(t, "taskStatus"));
            JsonObject row = new JsonObject();
            row.addProperty("deviceId", PlatformServer.str(t, "deviceId"));
            row.addProperty("taskDes", PlatformServer.str(t, "taskDes"));
            row.addProperty("taskStatusDes", statusRow == null ? "" : PlatformServer.str(statusRow, "CNNAME"));
            row.addProperty("initiatePerson", PlatformServer.str(t, "initiatePerson"));
            row.addProperty("initiateTime", PlatformServer.str(t, "initiateTime"));
            row.addProperty("colorStyle", PlatformServer.str(t, "colorStyle"));
            row.addProperty("abnormalRightStatus", PlatformServer.str(t, "abnormalRightStatus"));
            row.addProperty("url", "&cmd=com.actionsoft.apps.sylafen.mobile_taskDetail&id=" + PlatformServer.str(t, "id"));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.add("list", list);
        return PlatformServer.result(200, "ok", found.isEmpty() ? "暂无数据" : "", data);
    }

    static Object taskStatuses(PlatformServer s, JsonObject p) {
        JsonArray list = new JsonArray();
        for (JsonObject st : rows(s, "taskStatuses")) {
            JsonObject row = st.deepCopy();
            row.addProperty("NAME", PlatformServer.str(st, "CNNAME"));
            row.addProperty("ISLEAF", true);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("statusList", list);
        return ok(data);
    }

    /** The event list of the home pager, newest first, a page at a time. */
    static Object eventInfo(PlatformServer s, JsonObject p) {
        List<JsonObject> events = rows(s, "events", p);
        events.sort((a, b) -> PlatformServer.str(b, "eventUpdatetime").compareTo(PlatformServer.str(a, "eventUpdatetime")));
        int page = Math.max(1, intOf(p, "pageNow", 1));
        int size = Math.max(1, intOf(p, "limit", 10));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(events.size(), page * size); i++) {
            JsonObject e = events.get(i).deepCopy();
            e.remove("project");
            items.add(e);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", events.size());
        data.add("items", items);
        return ok(data);
    }

    // ---------------- the charts ----------------

    /** Per user: the share of repair tasks done in time (ranked); per device type: the replacements. */
    static Object workRanking(PlatformServer s, JsonObject p) {
        String period = PlatformServer.str(p, "selectTime");
        JsonArray inTime = new JsonArray();
        List<JsonObject> users = rows(s, "users", p);
        List<Object[]> ranks = new ArrayList<>();
        for (JsonObject u : users) {
            int all = 0, done = 0;
            for (JsonObject t : rows(s, "homeTasks", p)) {
                if (PlatformServer.str(t, "handler").equals(PlatformServer.str(u, "uid"))
                        && inPeriod(PlatformServer.str(t, "date"), period)) {
                    all++;
                    done += t.get("inTime").getAsBoolean() ? 1 : 0;
                }
            }
            if (all > 0) {
                ranks.add(new Object[]{PlatformServer.str(u, "userName"), Math.round(done * 100f / all)});
            }
        }
        ranks.sort((a, b) -> Integer.compare((Integer) b[1], (Integer) a[1]));
        for (Object[] r : ranks) {
            JsonObject row = new JsonObject();
            row.addProperty("NAME", (String) r[0]);
            row.addProperty("COUNT", r[1] + "%");
            row.addProperty("photo", "");
            inTime.add(row);
        }
        Map<String, Integer> byType = new LinkedHashMap<>();
        for (JsonObject r : rows(s, "replacements", p)) {
            if (inPeriod(PlatformServer.str(r, "date"), period)) {
                byType.merge(PlatformServer.str(r, "deviceTypeName"), 1, Integer::sum);
            }
        }
        JsonArray replace = new JsonArray();
        for (Map.Entry<String, Integer> e : byType.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("NAME", e.getKey());
            row.addProperty("COUNT", String.valueOf(e.getValue()));
            replace.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("countWorkInTime", inTime);
        data.add("countReplaceInfo", replace);
        return PlatformServer.result(200, "ok", inTime.size() == 0 && replace.size() == 0 ? "暂无数据" : "", data);
    }

    /** Per user: the repair tasks in the period, how many were arrived at and how many not. */
    static Object arrivedOrderCount(PlatformServer s, JsonObject p) {
        String period = PlatformServer.str(p, "selectTime");
        JsonArray list = new JsonArray();
        for (JsonObject u : rows(s, "users", p)) {
            int all = 0, arrived = 0;
            for (JsonObject t : rows(s, "homeTasks", p)) {
                if ("repair".equals(PlatformServer.str(t, "kind"))
                        && PlatformServer.str(t, "handler").equals(PlatformServer.str(u, "uid"))
                        && inPeriod(PlatformServer.str(t, "date"), period)) {
                    all++;
                    arrived += t.get("arrived").getAsBoolean() ? 1 : 0;
                }
            }
            if (all > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("USERNAME", PlatformServer.str(u, "userName"));
                row.addProperty("allCount", String.valueOf(all));
                row.addProperty("arrivedCount", String.valueOf(arrived));
                row.addProperty("unArrivedCount", String.valueOf(all - arrived));
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("dataList", list);
        return ok(data);
    }

    // ---------------- device search, scanning, device information ----------------

    private static String typeCode(JsonObject d) {
        return "1".equals(PlatformServer.str(d, "isVideo")) ? "01" : "0" + PlatformServer.str(d, "deviceType");
    }

    /** Devices whose name holds the word; deviceTypeCode 01 keeps the cameras, empty keeps all. */
    static Object deviceSearch(PlatformServer s, JsonObject p) {
        String word = PlatformServer.str(p, "deviceName");
        String type = PlatformServer.str(p, "deviceTypeCode");
        JsonArray nodes = new JsonArray();
        for (JsonObject d : rows(s, "devices")) {
            if (!word.isEmpty() && PlatformServer.str(d, "name").contains(word)
                    && (type.isEmpty() || type.equals(typeCode(d)))) {
                JsonObject n = new JsonObject();
                n.addProperty("id", PlatformServer.str(d, "id"));
                n.addProperty("pid", PlatformServer.str(d, "areaId"));
                n.addProperty("areaName", PlatformServer.str(d, "name"));
                n.addProperty("areaCode", PlatformServer.str(d, "code"));
                n.addProperty("devFlag", PlatformServer.str(d, "resid"));
                n.addProperty("ip", PlatformServer.str(d, "ip"));
                n.addProperty("isControl", PlatformServer.str(d, "control"));
                n.addProperty("isVideo", PlatformServer.str(d, "isVideo"));
                n.addProperty("deviceStatus", PlatformServer.str(d, "online"));
                n.addProperty("deviceTypeCode", typeCode(d));
                nodes.add(n);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("currentDeviceNum", nodes.size());
        data.add("areaNode", nodes);
        return ok(data);
    }

    /** An administrator may watch every camera; others only the cameras granted to them. */
    static Object videoRole(PlatformServer s, JsonObject p) {
        JsonObject user = s.sessionUser(PlatformServer.str(p, "sid"));
        if (user == null) {
            return error("登录已失效");
        }
        boolean may = "ADMIN".equals(PlatformServer.str(user, "roleType"));
        JsonObject granted = s.find("videoRoles", "uid", PlatformServer.str(user, "uid"));
        if (!may && granted != null) {
            for (JsonElement id : granted.getAsJsonArray("deviceIds")) {
                may |= id.getAsString().equals(PlatformServer.str(p, "deviceId"));
            }
        }
        JsonObject o = ok(null);
        o.addProperty("data", may);
        return o;
    }

    /**
     * A scanned code: a device's code opens its survey (5); a label issued but not yet on a device opens
     * adding one (4); any other code comes back with the reason (3).
     */
    static Object scanDeviceCode(PlatformServer s, Map<String, String> q) {
        if (s.sessionUser(q.get("sid")) == null) {
            return error("登录已失效");
        }
        String code = q.getOrDefault("qrCode", "").trim();
        if (code.isEmpty()) {
            return PlatformServer.result(200, "ok", "二维码为空", null);
        }
        JsonObject data = new JsonObject();
        JsonObject device = s.find("devices", "code", code);
        if (device != null) {
            data.addProperty("type", 5);
            data.addProperty("deviceId", PlatformServer.str(device, "id"));
        } else if (s.find("qrCodes", "code", code) != null) {
            data.addProperty("type", 4);
            data.addProperty("deviceId", code);
        } else {
            data.addProperty("type", 3);
            data.addProperty("deviceId", code);
            data.addProperty("msg", "未找到该二维码对应的设备");
        }
        return ok(data);
    }

    /** Device information by the JSON "method": a device by its code or id; a device's abnormal history. */
    static Object deviceInfo(PlatformServer s, JsonObject p) {
        String method = PlatformServer.str(p, "method");
        JsonElement json = p.get("jsonStr");
        JsonObject args = json == null ? new JsonObject()
                : json.isJsonObject() ? json.getAsJsonObject() : JsonParser.parseString(json.getAsString()).getAsJsonObject();
        if ("getDeviceInfoByParam".equals(method)) {
            JsonObject d = args.has("qrCode") ? s.find("devices", "code", PlatformServer.str(args, "qrCode"))
                    : s.find("devices", "id", PlatformServer.str(args, "deviceId"));
            if (d == null) {
                return error("设备不存在");
            }
            JsonObject area = s.find("areas", "id", PlatformServer.str(d, "areaId"));
            JsonObject info = new JsonObject();
            info.addProperty("id", PlatformServer.str(d, "id"));
            info.addProperty("deviceCode", PlatformServer.str(d, "code"));
            info.addProperty("deviceName", PlatformServer.str(d, "name"));
            info.addProperty("deviceTypeCode", typeCode(d));
            info.addProperty("typeCode", typeCode(d));
            info.addProperty("deviceTypeName", PlatformServer.str(d, "deviceTypeName"));
            info.addProperty("mgmtFatherNode", area == null ? "" : PlatformServer.str(area, "name"));
            // no sensor readings for this device: each reading as the page reads it, marked as missing
            for (String sensor : new String[]{"lj", "elv1", "elv2", "thT", "thH", "acvIn", "acvOut", "aciI", "aciId", "aciIe", "bat"}) {
                JsonObject reading = new JsonObject();
                reading.addProperty("color", "gray");
                reading.addProperty("value", "--");
                reading.addProperty("remark", "");
                info.addProperty(sensor, reading.toString());
            }
            info.addProperty("door", "wrong");
            info.addProperty("fan", "关闭");
            JsonObject data = new JsonObject();
            data.add("deviceInfo", info);
            return ok(data);
        }
        if ("abnormalHistory".equals(method)) {
            String from = PlatformServer.str(args, "startTime");
            String to = PlatformServer.str(args, "endTime");
            JsonArray rows = new JsonArray();
            for (JsonObject a : rows(s, "abnormalHistory")) {
                String day = PlatformServer.str(a, "abnormalHappenTime").substring(0, 10);
                if (PlatformServer.str(a, "deviceId").equals(PlatformServer.str(args, "deviceId"))
                        && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                    rows.add(a.deepCopy());
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("rows", rows);
            return ok(data);
        }
        return error("没有这个方法: " + method);
    }
}
