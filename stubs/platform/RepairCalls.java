/*
 * Stand-in for the platform's repair calls (part of the platform stand-in, see PlatformServer): the abnormal
 * systems, levels and projects of a repair report, the devices to pick from (area tree and search), the file
 * upload (POST /portal/r/uf, multipart) and the report itself, kept in the store's "repairEvents" (the rows of
 * the work tab's repair list, see WorkCalls).
 */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class RepairCalls {
    private static final String CMD = "com.actionsoft.apps.sylafen.";

    private RepairCalls() {
    }

    public static void register(PlatformServer s) {
        s.cmd(CMD + "getAbnormalSystemParam", RepairCalls::systemParam);
        s.cmd(CMD + "getAbnormalSystem", RepairCalls::systems);
        s.cmd(CMD + "getAbnormalLevel", RepairCalls::levels);
        s.cmd(CMD + "getAbnormalProject", RepairCalls::abnormalProjects);
        s.cmd(CMD + "getAbnormalAreaAndDevices", RepairCalls::areaAndDevices);
        s.cmd(CMD + "searchRepairDevice", RepairCalls::searchDevices);
        s.cmd(CMD + "viewRepairUploadFile", RepairCalls::viewFiles);
        s.cmd(CMD + "submitRepairForm", RepairCalls::submit);
        s.directory("/portal/r/uf", RepairCalls::upload);
    }

    /** The project's repair parameters: the system that repairs go to, and the default level (may be empty). */
    static Object systemParam(PlatformServer s, Map<String, String> q) {
        JsonObject user = s.sessionUser(q.get("sid"));
        if (user == null) {
            return expired();
        }
        JsonObject param = s.find("repairParams", "project", PlatformServer.str(user, "project"));
        if (param == null) {
            return PlatformServer.result(404, "error", "未配置报修参数", null);
        }
        JsonObject system = system(s, user, PlatformServer.str(param, "systemId"));
        JsonObject data = new JsonObject();
        data.addProperty("systemId", system == null ? "" : PlatformServer.str(system, "systemId"));
        data.addProperty("systemName", system == null ? "" : PlatformServer.str(system, "systemName"));
        data.addProperty("abnormalLevel", PlatformServer.str(param, "abnormalLevel"));
        return PlatformServer.result(200, "ok", "", data);
    }

    static Object systems(PlatformServer s, Map<String, String> q) {
        JsonObject user = s.sessionUser(q.get("sid"));
        if (user == null) {
            return expired();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("repairSystems")) {
            if (PlatformServer.str(e.getAsJsonObject(), "project").equals(PlatformServer.str(user, "project"))) {
                JsonObject system = e.getAsJsonObject().deepCopy();
                system.remove("project");
                list.add(system);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return PlatformServer.result(200, "ok", "", data);
    }

    /** The levels in their order. */
    static Object levels(PlatformServer s, Map<String, String> q) {
        if (s.sessionUser(q.get("sid")) == null) {
            return expired();
        }
        List<JsonObject> levels = new ArrayList<>();
        for (JsonElement e : s.store.getAsJsonArray("repairLevels")) {
            levels.add(e.getAsJsonObject());
        }
        levels.sort((a, b) -> a.get("ORDERINDEX").getAsInt() - b.get("ORDERINDEX").getAsInt());
        JsonArray list = new JsonArray();
        levels.forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return PlatformServer.result(200, "ok", "", data);
    }

    /** The abnormal projects (faults) of one system of the user's project. */
    static Object abnormalProjects(PlatformServer s, Map<String, String> q) {
        JsonObject user = s.sessionUser(q.get("sid"));
        if (user == null) {
            return expired();
        }
        String systemId = q.getOrDefault("systemId", "");
        if (system(s, user, systemId) == null) {
            return PlatformServer.result(404, "error", "归属系统不存在", null);
        }
        JsonArray projects = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("abnormalProjects")) {
            JsonObject p = e.getAsJsonObject();
            if (PlatformServer.str(p, "systemId").equals(systemId)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", PlatformServer.str(p, "id"));
                item.addProperty("abnormalName", PlatformServer.str(p, "abnormalName"));
                projects.add(item);
            }
        }
        JsonObject list = new JsonObject();
        list.add("abnormalProject", projects);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return PlatformServer.result(200, "ok", "", data);
    }

    /** The areas of the user's project and their devices, as one flat tree (devices carry their uuid). */
    static Object areaAndDevices(PlatformServer s, Map<String, String> q) {
        JsonObject user = s.sessionUser(q.get("sid"));
        if (user == null) {
            return expired();
        }
        JsonArray nodes = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("areas")) {
            JsonObject area = e.getAsJsonObject();
            if (PlatformServer.str(area, "project").equals(PlatformServer.str(user, "project"))) {
                JsonObject node = new JsonObject();
                node.addProperty("id", PlatformServer.str(area, "id"));
                node.addProperty("pid", PlatformServer.str(area, "pid"));
                node.addProperty("name", PlatformServer.str(area, "name"));
                node.addProperty("type", "area");
                nodes.add(node);
            }
        }
        for (JsonObject device : devices(s, user)) {
            nodes.add(deviceNode(device));
        }
        return areaNodes(nodes);
    }

    /** The devices of the user's project whose name or code holds the words. */
    static Object searchDevices(PlatformServer s, Map<String, String> q) {
        JsonObject user = s.sessionUser(q.get("sid"));
        if (user == null) {
            return expired();
        }
        String words = q.getOrDefault("deviceName", "").trim();
        if (words.isEmpty()) {
            return PlatformServer.result(400, "error", "请输入设备名称", null);
        }
        JsonArray nodes = new JsonArray();
        for (JsonObject device : devices(s, user)) {
            if (PlatformServer.str(device, "name").contains(words) || PlatformServer.str(device, "code").contains(words)) {
                nodes.add(deviceNode(device));
            }
        }
        return areaNodes(nodes);
    }

    /**
     * The file upload of the portal (uf): keeps the file's name and size under the repository, and answers
     * with its download address (./df?...), in the shape {data: {result, data: {attrs: {url}}}}.
     */
    static Object upload(PlatformServer s, Map<String, String> q) {
        JsonObject data = new JsonObject();
        JsonObject user = s.sessionUser(q.get("sid"));
        String fileName = q.get("file");
        if (user == null || fileName == null || fileName.isEmpty()) {
            data.addProperty("result", "error");
            data.addProperty("msg", user == null ? "登录已过期，请重新登录" : "没有上传的文件");
        } else {
            String url = "./df?appId=" + q.getOrDefault("appId", "") + "&repositoryName=" + q.getOrDefault("repositoryName", "")
                    + "&groupValue=" + q.getOrDefault("groupValue", "") + "&fileValue=" + q.getOrDefault("fileValue", "")
                    + "&fileId=" + UUID.randomUUID() + "&sid=";
            JsonObject file = new JsonObject();
            file.addProperty("url", url);
            file.addProperty("fileName", fileName);
            file.addProperty("size", Long.parseLong(q.getOrDefault("file.size", "0")));
            file.addProperty("repositoryName", q.getOrDefault("repositoryName", ""));
            file.addProperty("uid", PlatformServer.str(user, "uid"));
            s.store.getAsJsonArray("repairFiles").add(file);
            JsonObject attrs = new JsonObject();
            attrs.addProperty("url", url);
            JsonObject inner = new JsonObject();
            inner.add("attrs", attrs);
            data.addProperty("result", "ok");
            data.add("data", inner);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** The names and addresses of uploaded files, by their addresses (comma separated). */
    static Object viewFiles(PlatformServer s, Map<String, String> q) {
        if (s.sessionUser(q.get("sid")) == null) {
            return expired();
        }
        JsonArray files = new JsonArray();
        for (String url : q.getOrDefault("urls", "").split(",")) {
            if (url.isEmpty()) {
                continue;
            }
            JsonObject file = s.find("repairFiles", "url", url);
            if (file == null) {
                return PlatformServer.result(404, "error", "附件不存在", null);
            }
            JsonObject item = new JsonObject();
            item.addProperty("fileName", PlatformServer.str(file, "fileName"));
            item.addProperty("url", url);
            files.add(item);
        }
        return PlatformServer.result(200, "ok", "", files);
    }

    /** A repair report: device, fault, level and files checked against the store, then kept in "repairEvents". */
    static Object submit(PlatformServer s, Map<String, String> q) {
        JsonObject user = s.sessionUser(q.get("sid"));
        if (user == null) {
            return expired();
        }
        JsonObject device = null;
        for (JsonObject d : devices(s, user)) {
            if (PlatformServer.str(d, "id").equals(q.getOrDefault("deviceId", ""))) {
                device = d;
            }
        }
        if (device == null) {
            return PlatformServer.result(404, "error", "设备不存在", null);
        }
        JsonObject system = system(s, user, q.getOrDefault("systemId", ""));
        JsonObject fault = s.find("abnormalProjects", "id", q.getOrDefault("abnormalInfoId", ""));
        if (system == null || fault == null || !PlatformServer.str(fault, "systemId").equals(PlatformServer.str(system, "systemId"))) {
            return PlatformServer.result(404, "error", "异常项目不存在", null);
        }
        if (s.find("repairLevels", "ITEMNO", q.getOrDefault("abnormalLevel", "")) == null) {
            return PlatformServer.result(400, "error", "故障等级不存在", null);
        }
        String filesJson = q.getOrDefault("files", "");
        JsonArray files = filesJson.isEmpty() ? new JsonArray() : JsonParser.parseString(filesJson).getAsJsonArray();
        for (JsonElement f : files) {
            if (s.find("repairFiles", "url", PlatformServer.str(f.getAsJsonObject(), "url")) == null) {
                return PlatformServer.result(404, "error", "附件不存在", null);
            }
        }
        JsonArray events = s.store.getAsJsonArray("repairEvents");
        JsonObject repair = new JsonObject();
        repair.addProperty("id", "EV" + (events.size() + 1));
        repair.addProperty("project", PlatformServer.str(user, "project"));
        repair.addProperty("owner", PlatformServer.str(user, "uid"));
        repair.addProperty("evnetOrder", String.format("BX%04d", events.size() + 1));
        repair.addProperty("eventName", PlatformServer.str(device, "name") + "(" + PlatformServer.str(fault, "abnormalName") + ")");
        repair.addProperty("eventLevel", q.get("abnormalLevel"));
        repair.addProperty("event_Status", "0"); // 未结案
        repair.addProperty("eventStatus", "01"); // 报修待审核
        repair.addProperty("deviceId", PlatformServer.str(device, "id"));
        repair.addProperty("mid", "");
        repair.addProperty("eventEnum", "1");
        repair.addProperty("orderCount", "0");
        repair.addProperty("taskStatus", "");
        repair.addProperty("typeOrder", "1");
        repair.addProperty("processId", "");
        repair.addProperty("eventUpdateuser", PlatformServer.str(user, "userName"));
        repair.addProperty("eventUpdatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        repair.addProperty("dispatcherName", "");
        repair.addProperty("abnormalInfoId", PlatformServer.str(fault, "id"));
        repair.addProperty("description", q.getOrDefault("description", ""));
        repair.addProperty("systemId", PlatformServer.str(system, "systemId"));
        repair.add("files", files);
        events.add(repair);
        JsonObject data = new JsonObject();
        data.addProperty("count", 1);
        return PlatformServer.result(200, "ok", "", data);
    }

    // ---------------- the store ----------------

    private static JsonObject system(PlatformServer s, JsonObject user, String systemId) {
        JsonObject system = s.find("repairSystems", "systemId", systemId);
        return system != null && PlatformServer.str(system, "project").equals(PlatformServer.str(user, "project")) ? system : null;
    }

    /** The devices in the areas of the user's project. */
    private static List<JsonObject> devices(PlatformServer s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.store.getAsJsonArray("devices")) {
            JsonObject area = s.find("areas", "id", PlatformServer.str(e.getAsJsonObject(), "areaId"));
            if (area != null && PlatformServer.str(area, "project").equals(PlatformServer.str(user, "project"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject deviceNode(JsonObject device) {
        JsonObject node = new JsonObject();
        node.addProperty("id", PlatformServer.str(device, "id"));
        node.addProperty("pid", PlatformServer.str(device, "areaId"));
        node.addProperty("name", PlatformServer.str(device, "name"));
        node.addProperty("type", "device");
        node.addProperty("uuid", PlatformServer.str(device, "id"));
        return node;
    }

    private static JsonObject areaNodes(JsonArray nodes) {
        JsonObject data = new JsonObject();
        data.add("areaNode", nodes);
        return PlatformServer.result(200, "ok", "", data);
    }

    private static JsonObject expired() {
        return PlatformServer.result(401, "error", "登录已过期，请重新登录", null);
    }
}
