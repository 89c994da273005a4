/*
 * Stand-in for the platform's work calls: the lists of the work tab (exceptions, repair events, work orders,
 * inspection plans, by state, search and page), what their buttons change (ignore an exception, end a repair),
 * the video right, and the work logs (write, lists sent and received, detail, comment/edit, examine, delete)
 * with the organisation their receivers are picked from. All answers come from the store.
 */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class WorkCalls {
    private WorkCalls() {
    }

    /** GetInfoListData type -> table, the id key, and the state that "unhandled" stands for. */
    private static final String[][] LISTS = {
            {"1", "abnormals", "status", "0"},
            {"2", "repairEvents", "event_Status", "0"},
            {"3", "workOrders", "taskStatus", "3"},
            {"4", "inspectPlans", "planStatus", "1"},
    };

    public static void register(PlatformServer s) {
        s.aslp("GetInfoListData", WorkCalls::infoList);
        s.aslp("CleanAbnormalInfoStatus", WorkCalls::cleanAbnormal);
        s.aslp("EventEnd", WorkCalls::endEvent);
        s.aslp("submitDailyContentASLP", WorkCalls::submitLog);
        s.aslp("getDailyInfoByMeWriteASLP", (srv, p) -> logList(srv, p, true));
        s.aslp("getDailyInfoBySendMeASLP", (srv, p) -> logList(srv, p, false));
        s.aslp("getDailyDetailInfoASLP", WorkCalls::logDetail);
        s.aslp("updateDailyInfoASLP", WorkCalls::updateLog);
        s.aslp("examineDailyInfoASLP", WorkCalls::examineLog);
        s.aslp("deleteDailyInfoASLP", WorkCalls::deleteLog);
        s.aslp("getDepartmentInfoASLP", WorkCalls::departments);
        // the video right is the video area's call; answered here only where no other area does
        if (unanswered(s, "hasHaveRoleWatchVidoeByUidASLP")) {
            s.aslp("hasHaveRoleWatchVidoeByUidASLP", WorkCalls::videoRole);
        }
    }

    private static boolean unanswered(PlatformServer s, String aslp) {
        Map<String, String> q = new HashMap<>();
        q.put("cmd", "API_CALL_ASLP");
        q.put("aslp", "aslp://com.actionsoft.apps.sylafen/" + aslp);
        Object answer = s.dispatch("/portal/r/jd", q);
        return answer instanceof JsonObject && ((JsonObject) answer).get("code").getAsInt() == 404
                && PlatformServer.str((JsonObject) answer, "msg").startsWith("没有这个接口");
    }

    // ---------------- the lists of the work tab ----------------

    static Object infoList(PlatformServer s, JsonObject p) {
        JsonObject me = s.user(projectOf(s, p), PlatformServer.str(p, "uid"));
        if (me == null) {
            return PlatformServer.result(401, "error", "用户不存在", null);
        }
        String[] list = null;
        for (String[] l : LISTS) {
            if (l[0].equals(PlatformServer.str(p, "type"))) {
                list = l;
            }
        }
        if (list == null) {
            return PlatformServer.result(400, "error", "类型错误", null);
        }
        String status = PlatformServer.str(p, "status");
        String word = PlatformServer.str(p, "searchContent");
        String deviceId = PlatformServer.str(p, "deviceId");
        int page = intOf(PlatformServer.str(p, "page"), 1);
        int limit = intOf(PlatformServer.str(p, "limit"), 10);
        JsonArray out = new JsonArray();
        int index = 0;
        for (JsonElement e : s.store.getAsJsonArray(list[1])) {
            JsonObject row = withDevice(s, e.getAsJsonObject());
            if (!PlatformServer.str(row, "project").equals(PlatformServer.str(me, "project"))
                    || "1".equals(status) && !PlatformServer.str(row, "owner").equals(PlatformServer.str(me, "uid"))
                    || "2".equals(status) && !list[3].equals(PlatformServer.str(row, list[2]))
                    || !deviceId.isEmpty() && !deviceId.equals(PlatformServer.str(row, "deviceId"))
                    || !word.isEmpty() && !row.toString().contains(word)) {
                continue;
            }
            if (index >= (page - 1) * limit && index < page * limit) {
                out.add(row);
            }
            index++;
        }
        return PlatformServer.result(200, "ok", "", out);
    }

    /** The row with what its device tells: name, address, stream, PTZ, state. */
    private static JsonObject withDevice(PlatformServer s, JsonObject row) {
        JsonObject copy = row.deepCopy();
        JsonObject device = s.find("devices", "id", PlatformServer.str(row, "deviceId"));
        if (device != null) {
            copy.addProperty("deivceName", PlatformServer.str(device, "name"));
            copy.addProperty("deviceName", PlatformServer.str(device, "name"));
            copy.addProperty("ip", PlatformServer.str(device, "ip"));
            copy.addProperty("devFlag", "1".equals(PlatformServer.str(device, "isVideo")) ? PlatformServer.str(device, "resid") : "");
            copy.addProperty("isControl", PlatformServer.str(device, "control"));
            copy.addProperty("videoIsShow", "1".equals(PlatformServer.str(device, "isVideo")) ? "1" : "-1");
            copy.addProperty("deviceStatus", PlatformServer.str(device, "online"));
        }
        return copy;
    }

    /** flag 1: the exception is ignored; 0: it is cancelled. */
    static Object cleanAbnormal(PlatformServer s, JsonObject p) {
        JsonObject row = s.find("abnormals", "id", PlatformServer.str(p, "id"));
        JsonObject me = s.user(projectOf(s, p), PlatformServer.str(p, "uid"));
        if (row == null || me == null) {
            return PlatformServer.result(404, "error", "异常不存在", null);
        }
        row.addProperty("status", "1".equals(PlatformServer.str(p, "flag")) ? "1" : "3");
        row.addProperty("abnormalInfoUpdateUser", PlatformServer.str(me, "userName"));
        row.addProperty("abnormalInfoUpdateDate", now());
        JsonObject count = new JsonObject();
        count.addProperty("count", 1);
        return PlatformServer.result(200, "ok", "", count);
    }

    static Object endEvent(PlatformServer s, JsonObject p) {
        JsonObject row = s.find("repairEvents", "id", PlatformServer.str(p, "eventId"));
        if (row == null) {
            return PlatformServer.result(404, "error", "报修不存在", null);
        }
        row.addProperty("eventStatus", "06");
        row.addProperty("event_Status", "2");
        return PlatformServer.result(200, "ok", "", new com.google.gson.JsonPrimitive(1));
    }

    /** VideoRoleBean: whether the session's user may watch the device's video. */
    static Object videoRole(PlatformServer s, JsonObject p) {
        JsonObject user = s.sessionUser(PlatformServer.str(p, "sid"));
        JsonObject device = s.find("devices", "id", PlatformServer.str(p, "deviceId"));
        JsonObject o = new JsonObject();
        o.addProperty("result", user == null ? "error" : "ok");
        o.addProperty("data", user != null && device != null && "1".equals(PlatformServer.str(device, "isVideo")));
        return o;
    }

    // ---------------- work logs ----------------

    static Object submitLog(PlatformServer s, JsonObject p) {
        JsonObject me = s.sessionUser(PlatformServer.str(p, "authentication"));
        if (me == null) {
            return PlatformServer.result(401, "error", "会话已失效", null);
        }
        String today = PlatformServer.str(p, "todWorkContent").trim();
        String tomorrow = PlatformServer.str(p, "towWorkSchedule").trim();
        JsonArray receivers = new JsonArray();
        if (p.has("receiveUserId") && p.get("receiveUserId").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("receiveUserId")) {
                String uid = PlatformServer.str(e.getAsJsonObject(), "UID");
                if (s.user(PlatformServer.str(me, "project"), uid) != null) {
                    receivers.add(uid);
                }
            }
        }
        if (today.isEmpty() || tomorrow.isEmpty()) {
            return PlatformServer.result(400, "error", "工作内容及工作计划不能为空", null);
        }
        if (receivers.size() == 0) {
            return PlatformServer.result(400, "error", "日报接收人不存在", null);
        }
        JsonObject log = new JsonObject();
        log.addProperty("id", "L" + (s.store.getAsJsonArray("workLogs").size() + 1) + "-" + System.nanoTime() % 100000);
        log.addProperty("project", PlatformServer.str(me, "project"));
        log.addProperty("uid", PlatformServer.str(me, "uid"));
        log.addProperty("createDate", now());
        log.addProperty("todWorkContent", today);
        log.addProperty("towWorkSchedule", tomorrow);
        log.addProperty("remarks", PlatformServer.str(p, "remarks"));
        log.add("receivers", receivers);
        log.addProperty("hasExamine", 0);
        log.add("comments", new JsonArray());
        s.store.getAsJsonArray("workLogs").add(log);
        return PlatformServer.result(200, "ok", "", null);
    }

    /** Newest first: the logs the user wrote, or the logs sent to the user. */
    static Object logList(PlatformServer s, JsonObject p, boolean written) {
        String uid = PlatformServer.str(p, "uid");
        JsonObject me = s.user(projectOf(s, p), uid);
        if (me == null) {
            return PlatformServer.result(401, "error", "用户不存在", null);
        }
        int page = intOf(PlatformServer.str(p, "pageNow"), 1);
        int limit = intOf(PlatformServer.str(p, "limit"), 10);
        JsonArray logs = s.store.getAsJsonArray("workLogs");
        JsonArray items = new JsonArray();
        int index = 0;
        for (int i = logs.size() - 1; i >= 0; i--) {
            JsonObject log = logs.get(i).getAsJsonObject();
            boolean mine = written ? PlatformServer.str(log, "uid").equals(uid) : log.getAsJsonArray("receivers").contains(new com.google.gson.JsonPrimitive(uid));
            if (!mine || !PlatformServer.str(log, "project").equals(PlatformServer.str(me, "project"))) {
                continue;
            }
            if (index >= (page - 1) * limit && index < page * limit) {
                items.add(item(s, log));
            }
            index++;
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        return PlatformServer.result(200, "ok", "", data);
    }

    static Object logDetail(PlatformServer s, JsonObject p) {
        JsonObject log = s.find("workLogs", "id", PlatformServer.str(p, "dailyId"));
        if (log == null) {
            return PlatformServer.result(404, "error", "日报不存在", null);
        }
        JsonArray items = new JsonArray();
        items.add(item(s, log));
        JsonObject data = new JsonObject();
        data.add("items", items);
        return PlatformServer.result(200, "ok", "", data);
    }

    /** The author edits the content; anyone who can see the log adds a comment. */
    static Object updateLog(PlatformServer s, JsonObject p) {
        JsonObject log = s.find("workLogs", "id", PlatformServer.str(p, "dailyId"));
        JsonObject me = log == null ? null : s.user(PlatformServer.str(log, "project"), PlatformServer.str(p, "uid"));
        if (log == null || me == null) {
            return PlatformServer.result(404, "error", "日报不存在", null);
        }
        if (log.get("hasExamine").getAsInt() == 1) {
            return PlatformServer.result(400, "error", "日报已审核", null);
        }
        if (PlatformServer.str(log, "uid").equals(PlatformServer.str(me, "uid"))) {
            for (String key : new String[]{"todWorkContent", "towWorkSchedule", "remarks"}) {
                if (p.has(key)) {
                    log.addProperty(key, PlatformServer.str(p, key));
                }
            }
        }
        String words = PlatformServer.str(p, "comment").trim();
        if (!words.isEmpty()) {
            JsonObject comment = new JsonObject();
            comment.addProperty("uid", PlatformServer.str(me, "uid"));
            comment.addProperty("createDate", now());
            comment.addProperty("commentWords", words);
            log.getAsJsonArray("comments").add(comment);
        }
        return PlatformServer.result(200, "ok", "", null);
    }

    /** Only a receiver of the log examines it. */
    static Object examineLog(PlatformServer s, JsonObject p) {
        JsonObject log = s.find("workLogs", "id", PlatformServer.str(p, "dailyId"));
        JsonObject me = s.sessionUser(PlatformServer.str(p, "authentication"));
        if (log == null) {
            return PlatformServer.result(404, "error", "日报不存在", null);
        }
        if (me == null || !log.getAsJsonArray("receivers").contains(new com.google.gson.JsonPrimitive(PlatformServer.str(me, "uid")))) {
            return PlatformServer.result(403, "error", "无权审核该日报", null);
        }
        log.addProperty("hasExamine", intOf(PlatformServer.str(p, "hasExamine"), 0));
        return PlatformServer.result(200, "ok", "", null);
    }

    /** Only the author deletes the log. */
    static Object deleteLog(PlatformServer s, JsonObject p) {
        JsonObject log = s.find("workLogs", "id", PlatformServer.str(p, "dailyId"));
        JsonObject me = s.sessionUser(PlatformServer.str(p, "authentication"));
        if (log == null || me == null || !PlatformServer.str(log, "uid").equals(PlatformServer.str(me, "uid"))) {
            return PlatformServer.result(404, "error", "日报不存在", null);
        }
        s.store.getAsJsonArray("workLogs").remove(log);
        return PlatformServer.result(200, "ok", "", null);
    }

    /** WorkLogBean.ItemsBean: the log with its author and comments. */
    private static JsonObject item(PlatformServer s, JsonObject log) {
        String project = PlatformServer.str(log, "project");
        JsonObject author = s.user(project, PlatformServer.str(log, "uid"));
        JsonObject o = new JsonObject();
        o.addProperty("id", PlatformServer.str(log, "id"));
        o.addProperty("userName", author == null ? "" : PlatformServer.str(author, "userName"));
        o.addProperty("photoUrl", photo(PlatformServer.str(log, "uid")));
        o.addProperty("createDate", PlatformServer.str(log, "createDate"));
        o.addProperty("todWorkContent", PlatformServer.str(log, "todWorkContent"));
        o.addProperty("towWorkSchedule", PlatformServer.str(log, "towWorkSchedule"));
        o.addProperty("remarks", PlatformServer.str(log, "remarks"));
        o.addProperty("hasExamine", log.get("hasExamine").getAsInt());
        JsonArray comments = new JsonArray();
        for (JsonElement e : log.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject by = s.user(project, PlatformServer.str(c, "uid"));
            JsonObject out = new JsonObject();
            out.addProperty("userName", by == null ? "" : PlatformServer.str(by, "userName"));
            out.addProperty("photoUrl", photo(PlatformServer.str(c, "uid")));
            out.addProperty("createDate", PlatformServer.str(c, "createDate"));
            out.addProperty("commentWords", PlatformServer.str(c, "commentWords"));
            comments.add(out);
        }
        o.addProperty("commentNum", comments.size());
        o.add("comment", comments);
        return o;
    }

    // ---------------- the organisation ----------------

    /** WorkReceiveBean: the project as the company, its units with their users as the groups. */
    static Object departments(PlatformServer s, JsonObject p) {
        String projectName = projectOf(s, p);
        JsonObject me = s.user(projectName, PlatformServer.str(p, "uid"));
        if (me == null) {
            return PlatformServer.result(401, "error", "用户不存在", null);
        }
        JsonObject project = s.project(projectName);
        JsonObject data = new JsonObject();
        data.addProperty("id", PlatformServer.str(project, "proId"));
        data.addProperty("departmentName", projectName);
        JsonArray own = new JsonArray();
        own.add(person(me));
        data.add("proUser", own);
        JsonArray units = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("units")) {
            JsonObject unit = e.getAsJsonObject();
            if (!PlatformServer.str(unit, "project").equals(projectName)) {
                continue;
            }
            JsonArray people = new JsonArray();
            for (JsonElement u : s.store.getAsJsonArray("users")) {
                JsonObject user = u.getAsJsonObject();
                if (PlatformServer.str(user, "project").equals(projectName) && PlatformServer.str(user, "unitId").equals(PlatformServer.str(unit, "id"))) {
                    people.add(person(user));
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("id", PlatformServer.str(unit, "id"));
            group.addProperty("departmentName", PlatformServer.str(unit, "name"));
            group.add("child", people);
            units.add(group);
        }
        data.add("child", units);
        return PlatformServer.result(200, "ok", "", data);
    }

    private static JsonObject person(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("UID", PlatformServer.str(user, "uid"));
        o.addProperty("userName", PlatformServer.str(user, "userName"));
        o.addProperty("photoUrl", photo(PlatformServer.str(user, "uid")));
        return o;
    }

    // ---------------- helpers ----------------

    /** The portal's address of a user's photo, as the app completes it with the session. */
    private static String photo(String uid) {
        return "./df?groupValue=" + uid + "&fileValue=photo.png&sid=";
    }

    /** The project of the calling session (its sid comes as authentication). */
    private static String projectOf(PlatformServer s, JsonObject p) {
        JsonObject user = s.sessionUser(PlatformServer.str(p, "authentication"));
        return user == null ? "" : PlatformServer.str(user, "project");
    }

    private static int intOf(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
