/*
 * Stand-in for the platform's video calls (part of the platform stand-in, see PlatformServer): the
 * camera tree (DeviceInfoASLP method areaTreeDeviceList) and the device search, the right to watch a
 * camera, the stream service check, the stream address and its stop, the video diagnosis, PTZ and
 * lens commands (the last command is kept per camera), the presets (list, go to), and the study
 * videos and discussion group. Everything is read from and written to the store.
 */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import static platform.PlatformServer.result;
import static platform.PlatformServer.str;

public final class VideoCalls {
    private VideoCalls() {
    }

    public static void register(PlatformServer s) {
        s.aslp("DeviceInfoASLP", VideoCalls::deviceInfo);
        s.aslp("DeviceSearch", VideoCalls::deviceSearch);
        s.aslp("hasHaveRoleWatchVidoeByUidASLP", VideoCalls::watchRole);
        s.aslp("connectionDeviceService", VideoCalls::connectionDeviceService);
        s.aslp("GetMobileRtmpUrl", VideoCalls::rtmpUrl);
        s.aslp("StopVideoPlay", VideoCalls::stopPlay);
        s.aslp("getRealTimeVqdInfoASLP", VideoCalls::vqdInfo);
        s.aslp("GetMobileVideoControl", VideoCalls::control);
        s.aslp("GetPresetRows", VideoCalls::presetRows);
        s.aslp("ToggleReset", VideoCalls::toggleReset);
        s.aslp("getLearningInfosASLP", VideoCalls::learningInfos);
        s.aslp("getDiscussionGroupASLP", VideoCalls::discussionGroup);
    }

    // ---------------- the camera tree and the search ----------------

    /** areaTreeDeviceList: the areas and (for deviceType "01") the cameras right below pid; other methods pass on. */
    static Object deviceInfo(PlatformServer s, JsonObject p) {
        if (!"areaTreeDeviceList".equals(str(p, "method"))) {
            return null;
        }
        JsonObject q = json(p.get("jsonStr"));
        String project = projectOf(s, str(q, "uid"), str(q, "proId"));
        if (project == null) {
            return tree("error", "用户不存在", null, s, null);
        }
        String pid = str(q, "pid").isEmpty() ? "0" : str(q, "pid");
        String type = str(q, "deviceType");
        JsonArray nodes = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("areas")) {
            JsonObject area = e.getAsJsonObject();
            if (str(area, "project").equals(project) && str(area, "pid").equals(pid)) {
                JsonObject n = new JsonObject();
                n.addProperty("id", str(area, "id"));
                n.addProperty("pid", pid);
                n.addProperty("areaName", str(area, "name"));
                n.addProperty("areaCode", str(area, "id"));
                n.addProperty("isVideo", "0");
                n.addProperty("deviceNum", countDevices(s, str(area, "id"), type));
                nodes.add(n);
            }
        }
        for (JsonElement e : s.store.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "areaId").equals(pid) && ofType(d, type)) {
                nodes.add(node(d));
            }
        }
        return tree("ok", "", nodes, s, project);
    }

    /** The devices of the user's project whose name or address holds the text (cameras for type "01"). */
    static Object deviceSearch(PlatformServer s, JsonObject p) {
        String project = projectOf(s, str(p, "uid"), "");
        if (project == null) {
            return tree("error", "用户不存在", null, s, null);
        }
        String text = str(p, "deviceName").trim();
        JsonArray nodes = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (project.equals(areaProject(s, str(d, "areaId"))) && ofType(d, str(p, "deviceTypeCode"))
                    && (str(d, "name").contains(text) || str(d, "ip").contains(text))) {
                nodes.add(node(d));
            }
        }
        return tree("ok", "", nodes, s, project);
    }

    private static JsonObject node(JsonObject d) {
        JsonObject n = new JsonObject();
        n.addProperty("id", str(d, "id"));
        n.addProperty("pid", str(d, "areaId"));
        n.addProperty("areaName", str(d, "name"));
        n.addProperty("areaCode", str(d, "code"));
        n.addProperty("devFlag", str(d, "resid"));
        n.addProperty("ip", str(d, "ip"));
        n.addProperty("isControl", str(d, "control"));
        n.addProperty("isVideo", str(d, "isVideo"));
        // the app reads "0" as online
        n.addProperty("deviceStatus", "1".equals(str(d, "online")) ? "0" : "1");
        n.addProperty("deviceTypeCode", str(d, "deviceType"));
        // the picture the ping search shows: a camera or a network device
        n.addProperty("pictureName", "1".equals(str(d, "isVideo")) ? "video" : "network");
        n.addProperty("deviceNum", 0);
        return n;
    }

    /** "01" asks for the cameras, an empty type for every device, another type for that type. */
    private static boolean ofType(JsonObject d, String type) {
        if (type.isEmpty()) {
            return true;
        }
        if ("01".equals(type)) {
            return "1".equals(str(d, "isVideo"));
        }
        return type.replaceFirst("^0+", "").equals(str(d, "deviceType").replaceFirst("^0+", ""));
    }

    private static int countDevices(PlatformServer s, String areaId, String type) {
        int n = 0;
        for (JsonElement e : s.store.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "areaId").equals(areaId) && ofType(d, type)) {
                n++;
            }
        }
        for (JsonElement e : s.store.getAsJsonArray("areas")) {
            if (str(e.getAsJsonObject(), "pid").equals(areaId)) {
                n += countDevices(s, str(e.getAsJsonObject(), "id"), type);
            }
        }
        return n;
    }

    private static Object tree(String result, String msg, JsonArray nodes, PlatformServer s, String project) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("msg", msg);
        if (nodes != null) {
            JsonObject data = new JsonObject();
            int current = 0;
            for (JsonElement e : s.store.getAsJsonArray("devices")) {
                if (project.equals(areaProject(s, str(e.getAsJsonObject(), "areaId")))) {
                    current++;
                }
            }
            JsonObject licence = s.find("projects", "name", project);
            data.addProperty("currentDeviceNum", current);
            data.addProperty("canIncreaseDeviceNum", licence.has("maxDevices")
                    ? Math.max(0, licence.get("maxDevices").getAsInt() - current) : 0);
            data.add("areaNode", nodes);
            o.add("data", data);
        }
        return o;
    }

    // ---------------- watching a camera ----------------

    /** Whether the user of the session may watch the camera (the videoRoles of the store). */
    static Object watchRole(PlatformServer s, JsonObject p) {
        JsonObject user = s.sessionUser(str(p, "sid"));
        if (user == null) {
            return result(401, "error", "登录已失效", null);
        }
        JsonObject role = s.find("videoRoles", "uid", str(user, "uid"));
        boolean may = role != null && role.getAsJsonArray("deviceIds").contains(new JsonPrimitive(str(p, "deviceId")));
        return result(200, "ok", "", new JsonPrimitive(may));
    }

    /** The platform reaches the stream service of a device at that address when it knows a camera there. */
    static Object connectionDeviceService(PlatformServer s, JsonObject p) {
        if (s.sessionUser(str(p, "sid")) == null) {
            return result(401, "error", "登录已失效", null);
        }
        JsonObject d = s.find("devices", "ip", str(p, "deviceIp"));
        JsonObject data = new JsonObject();
        data.addProperty("result", d != null && !str(d, "resid").isEmpty());
        return result(200, "ok", "", data);
    }

    /** The stream of an online camera; it is kept in videoStreams until stopped. */
    static Object rtmpUrl(PlatformServer s, JsonObject p) {
        JsonObject user = s.sessionUser(str(p, "sid"));
        if (user == null) {
            return result(401, "error", "登录已失效", null);
        }
        JsonObject d = s.find("devices", "resid", str(p, "resid"));
        if (d == null) {
            return result(404, "error", "该摄像头资源不存在", null);
        }
        if (!"1".equals(str(d, "online"))) {
            return result(500, "error", "设备离线", null);
        }
        String url = "rtmp://" + s.host() + ":1935/live/" + str(d, "resid");
        JsonObject stream = new JsonObject();
        stream.addProperty("resid", str(d, "resid"));
        stream.addProperty("uid", str(user, "uid"));
        stream.addProperty("url", url);
        table(s, "videoStreams").add(stream);
        JsonObject data = new JsonObject();
        data.addProperty("rtmpStr", url);
        return result(200, "ok", "", data);
    }

    static Object stopPlay(PlatformServer s, JsonObject p) {
        JsonObject user = s.sessionUser(str(p, "sid"));
        if (user == null) {
            return result(401, "error", "登录已失效", null);
        }
        JsonArray streams = table(s, "videoStreams");
        for (int i = streams.size() - 1; i >= 0; i--) {
            JsonObject st = streams.get(i).getAsJsonObject();
            if (str(st, "resid").equals(str(p, "resid")) && str(st, "uid").equals(str(user, "uid"))) {
                streams.remove(i);
            }
        }
        return result(200, "ok", "", null);
    }

    /** The diagnosis of a camera's picture: online or not, and its abnormal items. */
    static Object vqdInfo(PlatformServer s, JsonObject p) {
        JsonObject d = s.find("devices", "resid", str(p, "resid"));
        if (d == null) {
            return result(404, "error", "该摄像头资源不存在", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", str(d, "resid"));
        data.addProperty("deviceId", str(d, "id"));
        data.addProperty("deviceCode", str(d, "code"));
        data.addProperty("deviceName", str(d, "name"));
        data.addProperty("ip", str(d, "ip"));
        data.addProperty("hasOnline", "1".equals(str(d, "online")) ? "1" : "0");
        data.addProperty("normalStatus", "1".equals(str(d, "faulty")) ? "0" : "1");
        data.addProperty("imageAbnormal", str(d, "faulty"));
        // the camera's alarm: its task on the platform (state and handler), else its state now
        JsonObject task = s.find("homeTasks", "deviceId", str(d, "id"));
        if (task == null) {
            data.addProperty("alarmName", str(d, "name") + ("1".equals(str(d, "online")) ? " 视频正常" : " 设备离线"));
        } else {
            JsonObject status = s.find("taskStatuses", "ITEMNO", str(task, "taskStatus"));
            JsonObject handler = s.find("users", "uid", str(task, "handler"));
            data.addProperty("alarmName", str(task, "taskDes"));
            data.addProperty("alarmStatus", status == null ? "" : str(status, "CNNAME"));
            data.addProperty("dutyPerson", handler == null ? "" : str(handler, "userName"));
            data.addProperty("completeTime", str(task, "completeTime"));
        }
        return result(200, "ok", "", data);
    }

    // ---------------- PTZ, lens and presets ----------------

    /** A PTZ (speed, direction; 0 stops) or lens command for a camera with a pan-tilt head; the last one is kept. */
    static Object control(PlatformServer s, JsonObject p) {
        JsonObject d = s.find("devices", "resid", str(p, "resId"));
        if (d == null) {
            return result(404, "error", "该摄像头资源不存在", null);
        }
        if (!"1".equals(str(d, "control"))) {
            return result(500, "error", "该摄像头不支持云台控制", null);
        }
        JsonObject state = controlState(s, str(d, "resid"));
        JsonObject command = new JsonObject();
        command.addProperty("userId", str(p, "userId"));
        if (p.has("lens")) {
            command.addProperty("lens", str(p, "lens"));
            state.add("lens", command);
        } else {
            command.addProperty("speed", str(p, "speed"));
            command.addProperty("direction", str(p, "direction"));
            state.add("ptz", command);
        }
        return result(200, "ok", "", null);
    }

    /** The presets of a camera, as the JSON text {"rows":[{"id":..}]} in data.res. */
    static Object presetRows(PlatformServer s, JsonObject p) {
        if (s.find("devices", "resid", str(p, "resId")) == null) {
            return result(404, "error", "该摄像头资源不存在", null);
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : table(s, "presets")) {
            if (str(e.getAsJsonObject(), "resid").equals(str(p, "resId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(e.getAsJsonObject(), "id"));
                rows.add(row);
            }
        }
        JsonObject res = new JsonObject();
        res.add("rows", rows);
        JsonObject data = new JsonObject();
        data.addProperty("res", res.toString());
        return result(200, "ok", "", data);
    }

    /** Turns the camera to one of its presets. */
    static Object toggleReset(PlatformServer s, JsonObject p) {
        for (JsonElement e : table(s, "presets")) {
            JsonObject preset = e.getAsJsonObject();
            if (str(preset, "resid").equals(str(p, "resid")) && str(preset, "id").equals(str(p, "id"))) {
                controlState(s, str(p, "resid")).addProperty("preset", str(p, "id"));
                return result(200, "ok", "", null);
            }
        }
        return result(404, "error", "预置位不存在", null);
    }

    private static JsonObject controlState(PlatformServer s, String resid) {
        JsonObject all = s.store.has("videoControls") ? s.store.getAsJsonObject("videoControls") : new JsonObject();
        s.store.add("videoControls", all);
        if (!all.has(resid)) {
            all.add(resid, new JsonObject());
        }
        return all.getAsJsonObject(resid);
    }

    // ---------------- study ----------------

    static Object learningInfos(PlatformServer s, JsonObject p) {
        return result(200, "ok", "", table(s, "learningInfos"));
    }

    static Object discussionGroup(PlatformServer s, JsonObject p) {
        if (!s.store.has("discussionGroup")) {
            return result(404, "error", "暂无讨论群", null);
        }
        return result(200, "ok", "", s.store.getAsJsonObject("discussionGroup"));
    }

    // ---------------- helpers ----------------

    private static JsonObject json(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return new JsonObject();
        }
        return e.isJsonObject() ? e.getAsJsonObject() : JsonParser.parseString(e.getAsString()).getAsJsonObject();
    }

    private static JsonArray table(PlatformServer s, String key) {
        if (!s.store.has(key)) {
            s.store.add(key, new JsonArray());
        }
        return s.store.getAsJsonArray(key);
    }

    /** The project of the user (by uid), else the project of that proId. */
    private static String projectOf(PlatformServer s, String uid, String proId) {
        JsonObject user = s.find("users", "uid", uid);
        if (user != null) {
            return str(user, "project");
        }
        JsonObject project = proId.isEmpty() ? null : s.find("projects", "proId", proId);
        return project == null ? null : str(project, "name");
    }

    private static String areaProject(PlatformServer s, String areaId) {
        JsonObject area = s.find("areas", "id", areaId);
        return area == null ? null : str(area, "project");
    }
}
