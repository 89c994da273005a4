/*
 * Stand-in for the platform's equipment calls (part of the platform stand-in, see PlatformServer):
 * the area/device tree and its counts, search, device data and its change, capabilities, states and
 * performance values, branches (the areas), unit/model/type lists, and commands handed on to devices.
 * Tree node types as the app reads them: 1 project, 2 branch (area), 3 device, 4 direct port, 5 power,
 * 6 external device. Everything is read from and written to the store.
 */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public final class EquipmentCalls {
    private static final String P = "com.actionsoft.apps.sylafen.";
    /** Fields of the device data that the store keeps under the app's names. */
    private static final String[] DETAIL_FIELDS = {"remarks", "deviceAddress", "imagePath", "ip", "imei", "mac",
            "privateIp", "privateMask", "privateGateway", "privateServerIp", "facId", "modelId", "modelName",
            "mgmtUnitId", "mgmtUnitName", "ownerUnitId", "ownerUnitName", "deviceOwner", "deviceOwnerName",
            "maintainId", "maintainName", "personLiableId", "personLiableName", "createUser", "updateUser",
            "hversion", "sversion", "mgmtFatherNode"};

    private EquipmentCalls() {
    }

    public static void register(PlatformServer s) {
        cmd(s, "getNodeTreeAsyn", EquipmentCalls::nodeTreeAsyn);
        cmd(s, "getNodeTreeSync", EquipmentCalls::nodeTreeSync);
        cmd(s, "searchNode", EquipmentCalls::searchNode);
        cmd(s, "getDeviceTotal", EquipmentCalls::deviceTotal);
        cmd(s, "getDeviceInfo", EquipmentCalls::deviceInfo);
        cmd(s, "updateDeviceInfo", EquipmentCalls::updateDeviceInfo);
        cmd(s, "deleteDeviceInfo", EquipmentCalls::deleteDeviceInfo);
        cmd(s, "saveNode", EquipmentCalls::saveNode);
        cmd(s, "moveNode", EquipmentCalls::moveNode);
        cmd(s, "movePowerPort", EquipmentCalls::movePowerPort);
        cmd(s, "removeNode", EquipmentCalls::removeNode);
        cmd(s, "setDeviceNum", EquipmentCalls::setDeviceNum);
        cmd(s, "getPortStatus", EquipmentCalls::portStatus);
        cmd(s, "getTrafficlightSet", EquipmentCalls::trafficLightSet);
        cmd(s, "sendCommand", EquipmentCalls::sendCommand);
        cmd(s, "getDeviceAllStatusGet", (sv, q) -> {
            q.put("commandType", "ALL_STATUS_GET");
            return sendCommand(sv, q);
        });
        cmd(s, "getAppDeviceType", (sv, q) -> PlatformServer.result(200, "ok", "", sv.store.getAsJsonArray("appDeviceTypes")));
        cmd(s, "getDeviceStatus", EquipmentCalls::deviceStatus);
        cmd(s, "getDevicePerform", EquipmentCalls::devicePerform);
        cmd(s, "getDeviceCapabilitySet", (sv, q) -> PlatformServer.result(200, "ok", "", rows(sv, "capabilities", "deviceId", q.get("deviceId"))));
        cmd(s, "getDeviceAbnormalList", EquipmentCalls::abnormalList);
        cmd(s, "getAreaTree", EquipmentCalls::areaTree);
        s.aslp("DeviceInfoASLP", EquipmentCalls::deviceInfoAslp);
    }

    /** Every portal call here needs a logged-in session; the project is the session user's. */
    private static void cmd(PlatformServer s, String name, BiFunction<PlatformServer, Map<String, String>, Object> fn) {
        s.cmd(P + name, (sv, q) -> sv.sessionUser(q.get("sid")) == null
                ? PlatformServer.result(401, "error", "会话已失效，请重新登录", null) : fn.apply(sv, q));
    }

    private static String project(PlatformServer s, Map<String, String> q) {
        return PlatformServer.str(s.sessionUser(q.get("sid")), "project");
    }

    private static JsonObject error(String msg) {
        return PlatformServer.result(500, "error", msg, null);
    }

    private static JsonObject ok() {
        return PlatformServer.result(200, "ok", "", null);
    }

    // ---------------- the tree ----------------

    /** The project's own id, or "" / "0" from a client that does not know it yet, mean the project's root. */
    private static boolean isRoot(PlatformServer s, Map<String, String> q, String pid) {
        JsonObject project = s.project(project(s, q));
        return pid == null || pid.isEmpty() || "0".equals(pid) || pid.equals(PlatformServer.str(project, "proId"));
    }

    private static List<JsonObject> areas(PlatformServer s, String project) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.store.getAsJsonArray("areas")) {
            if (PlatformServer.str(e.getAsJsonObject(), "project").equals(project)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> devicesOf(PlatformServer s, String project) {
        List<String> areaIds = new ArrayList<>();
        for (JsonObject a : areas(s, project)) {
            areaIds.add(PlatformServer.str(a, "id"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.store.getAsJsonArray("devices")) {
            if (areaIds.contains(PlatformServer.str(e.getAsJsonObject(), "areaId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject area(PlatformServer s, String project, String id) {
        for (JsonObject a : areas(s, project)) {
            if (PlatformServer.str(a, "id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject device(PlatformServer s, String project, String id) {
        for (JsonObject d : devicesOf(s, project)) {
            if (PlatformServer.str(d, "id").equals(id)) {
                return d;
            }
        }
        return null;
    }

    private static JsonObject node(String id, String pid, String name, int type, String deviceType) {
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("pid", pid);
        n.addProperty("name", name);
        n.addProperty("type", type);
        if (deviceType != null) {
            n.addProperty("deviceType", deviceType);
        }
        return n;
    }

    private static JsonObject areaNode(PlatformServer s, String project, JsonObject a) {
        String pid = PlatformServer.str(a, "pid");
        return node(PlatformServer.str(a, "id"), "0".equals(pid) ? PlatformServer.str(s.project(project), "proId") : pid,
                PlatformServer.str(a, "name"), 2, null);
    }

    /** A device of the tree, with its type's code (WTOS-VN-...), as the tree's icons and the network screen read it. */
    private static JsonObject deviceNode(PlatformServer s, JsonObject d) {
        JsonObject type = s.find("appDeviceTypes", "deviceTypeId", PlatformServer.str(d, "deviceType"));
        return node(PlatformServer.str(d, "id"), PlatformServer.str(d, "areaId"), PlatformServer.str(d, "name"), 3,
                type == null ? PlatformServer.str(d, "deviceType") : PlatformServer.str(type, "deviceTypeCode"));
    }

    /** The children of a node: sub-areas and devices of an area, ports and external devices below a device. */
    private static List<JsonObject> children(PlatformServer s, Map<String, String> q, String pid) {
        String project = project(s, q);
        List<JsonObject> out = new ArrayList<>();
        boolean root = isRoot(s, q, pid);
        for (JsonObject a : areas(s, project)) {
            String apid = PlatformServer.str(a, "pid");
            if (root ? "0".equals(apid) : apid.equals(pid)) {
                out.add(areaNode(s, project, a));
            }
        }
        if (root) {
            return out;
        }
        for (JsonObject d : devicesOf(s, project)) {
            if (PlatformServer.str(d, "areaId").equals(pid)) {
                out.add(deviceNode(s, d));
            }
        }
        for (JsonElement e : s.store.getAsJsonArray("deviceNodes")) {
            JsonObject n = e.getAsJsonObject();
            if (PlatformServer.str(n, "pid").equals(pid)) {
                // an outside device's node is named by its row, so that a renamed device shows its new name
                JsonObject outDev = s.find("outDevs", "nodeId", PlatformServer.str(n, "id"));
                String name = outDev == null ? PlatformServer.str(n, "name") : PlatformServer.str(outDev, "deviceName");
                JsonObject child = node(PlatformServer.str(n, "id"), pid, name, n.get("type").getAsInt(),
                        n.has("deviceType") ? PlatformServer.str(n, "deviceType") : null);
                if (n.has("deviceNum")) {
                    child.addProperty("deviceNum", n.get("deviceNum").getAsInt());
                }
                out.add(child);
            }
        }
        return out;
    }

    private static JsonObject list(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return PlatformServer.result(200, "ok", "", data);
    }

    /** One page of a node's children. */
    static Object nodeTreeAsyn(PlatformServer s, Map<String, String> q) {
        List<JsonObject> all = children(s, q, q.get("pid"));
        int page = Math.max(1, parseInt(q.get("page"), 1));
        int rows = Math.max(1, parseInt(q.get("rows"), all.size() == 0 ? 1 : all.size()));
        int from = Math.min(all.size(), (page - 1) * rows);
        return list(all.subList(from, Math.min(all.size(), from + rows)));
    }

    /** The way from the top of the tree down to a node, with that node's children. */
    static Object nodeTreeSync(PlatformServer s, Map<String, String> q) {
        String project = project(s, q);
        String id = q.get("pid");
        List<JsonObject> path = new ArrayList<>();
        JsonObject d = device(s, project, id);
        String areaId = id;
        if (d != null) {
            path.add(deviceNode(s, d));
            areaId = PlatformServer.str(d, "areaId");
        } else if (area(s, project, id) == null) {
            return error("节点不存在");
        }
        for (JsonObject a = area(s, project, areaId); a != null; a = area(s, project, PlatformServer.str(a, "pid"))) {
            path.add(0, areaNode(s, project, a));
        }
        path.addAll(children(s, q, id));
        return list(path);
    }

    static Object searchNode(PlatformServer s, Map<String, String> q) {
        String project = project(s, q);
        String words = q.getOrDefault("searchName", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : areas(s, project)) {
            if (PlatformServer.str(a, "name").contains(words)) {
                found.add(node(PlatformServer.str(a, "id"), null, PlatformServer.str(a, "name"), 2, null));
            }
        }
        for (JsonObject d : devicesOf(s, project)) {
            if (PlatformServer.str(d, "name").contains(words)) {
                found.add(deviceNode(s, d));
            }
        }
        return list(found);
    }

    /** Counts of the devices below a node: all, online, faulty. */
    static Object deviceTotal(PlatformServer s, Map<String, String> q) {
        String project = project(s, q);
        String id = q.get("id");
        int type = parseInt(q.get("type"), 1);
        List<String> areaIds = new ArrayList<>();
        if (type == 2) {
            collectAreas(s, project, id, areaIds);
        }
        int sum = 0, link = 0, fault = 0;
        for (JsonObject d : devicesOf(s, project)) {
            boolean in = type == 1 ? true : type == 2 ? areaIds.contains(PlatformServer.str(d, "areaId"))
                    : PlatformServer.str(d, "id").equals(id);
            if (in) {
                sum++;
                link += "1".equals(PlatformServer.str(d, "online")) ? 1 : 0;
                fault += "1".equals(PlatformServer.str(d, "faulty")) ? 1 : 0;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("sumDeviceNum", sum);
        data.addProperty("linkDeviceNum", link);
        data.addProperty("faultDeviceNum", fault);
        return PlatformServer.result(200, "ok", "", data);
    }

    private static void collectAreas(PlatformServer s, String project, String id, List<String> out) {
        out.add(id);
        for (JsonObject a : areas(s, project)) {
            if (PlatformServer.str(a, "pid").equals(id)) {
                collectAreas(s, project, PlatformServer.str(a, "id"), out);
            }
        }
    }

    // ---------------- tree editing ----------------

    /** A new branch (no id) below pid, or a branch renamed; names are unique below one parent. */
    static Object saveNode(PlatformServer s, Map<String, String> q) {
        String project = project(s, q);
        String name = q.getOrDefault("name", "").trim();
        String id = q.getOrDefault("id", "");
        if (name.isEmpty()) {
            return error("名称不能为空");
        }
        JsonObject existing = id.isEmpty() ? null : area(s, project, id);
        if (!id.isEmpty() && existing == null) {
            return error("分支不存在");
        }
        String pid = existing != null ? PlatformServer.str(existing, "pid") : isRoot(s, q, q.get("pid")) ? "0" : q.get("pid");
        if (!"0".equals(pid) && area(s, project, pid) == null) {
            return error("上级分支不存在");
        }
        for (JsonObject a : areas(s, project)) {
            if (a != existing && PlatformServer.str(a, "pid").equals(pid) && PlatformServer.str(a, "name").equals(name)) {
                return error("同级已有同名分支");
            }
        }
        if (existing != null) {
            existing.addProperty("name", name);
            return ok();
        }
        JsonObject a = new JsonObject();
        int n = s.store.getAsJsonArray("areas").size() + 1;
        while (s.find("areas", "id", "A" + n) != null) {
            n++;
        }
        a.addProperty("id", "A" + n);
        a.addProperty("pid", pid);
        a.addProperty("name", name);
        a.addProperty("project", project);
        s.store.getAsJsonArray("areas").add(a);
        return ok();
    }

    /** A branch or a device moved below another branch (never below itself). */
    static Object moveNode(PlatformServer s, Map<String, String> q) {
        String project = project(s, q);
        String target = q.get("targetid");
        boolean toRoot = isRoot(s, q, target) && "1".equals(q.get("targetType"));
        if (!toRoot && area(s, project, target) == null) {
            return error("目标分支不存在");
        }
        if ("3".equals(q.get("sourceType"))) {
            JsonObject d = device(s, project, q.get("sourceid"));
            if (d == null || toRoot) {
                return error(d == null ? "设备不存在" : "设备只能移到分支下");
            }
            d.addProperty("areaId", target);
            return ok();
        }
        JsonObject a = area(s, project, q.get("sourceid"));
        if (a == null) {
            return error("分支不存在");
        }
        if (!toRoot) {
            List<String> below = new ArrayList<>();
            collectAreas(s, project, PlatformServer.str(a, "id"), below);
            if (below.contains(target)) {
                return error("不能移到自己或下级分支下");
            }
        }
        a.addProperty("pid", toRoot ? "0" : target);
        return ok();
    }

    /** An external device moved to another port (a power or direct port, named by targetPort) of the same device. */
    static Object movePowerPort(PlatformServer s, Map<String, String> q) {
        JsonObject out = s.find("deviceNodes", "id", q.getOrDefault("id", ""));
        JsonObject from = out == null ? null : s.find("deviceNodes", "id", PlatformServer.str(out, "pid"));
        if (out == null || out.get("type").getAsInt() != 6 || from == null) {
            return error("外设不存在");
        }
        for (JsonElement e : s.store.getAsJsonArray("deviceNodes")) {
            JsonObject port = e.getAsJsonObject();
            int type = port.get("type").getAsInt();
            if ((type == 4 || type == 5) && PlatformServer.str(port, "pid").equals(PlatformServer.str(from, "pid"))
                    && PlatformServer.str(port, "name").equals(q.getOrDefault("targetPort", ""))) {
                out.addProperty("pid", PlatformServer.str(port, "id"));
                return ok();
            }
        }
        return error("端口不存在");
    }

    /** A branch removed; only an empty one. */
    static Object removeNode(PlatformServer s, Map<String, String> q) {
        String project = project(s, q);
        JsonObject a = area(s, project, q.getOrDefault("id", ""));
        if (a == null) {
            return error("分支不存在");
        }
        if (!children(s, q, PlatformServer.str(a, "id")).isEmpty()) {
            return error("分支下还有分支或设备，不能删除");
        }
        s.store.getAsJsonArray("areas").remove(a);
        return ok();
    }

    /** The numbers of the external devices of a device: data is [{id, deviceNum}], numbers unique, 1 and up. */
    static Object setDeviceNum(PlatformServer s, Map<String, String> q) {
        JsonArray data;
        try {
            data = com.google.gson.JsonParser.parseString(q.getOrDefault("data", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return error("参数错误");
        }
        List<Integer> seen = new ArrayList<>();
        for (JsonElement e : data) {
            JsonObject row = e.getAsJsonObject();
            int num = row.get("deviceNum").getAsInt();
            if (num < 1 || seen.contains(num) || s.find("deviceNodes", "id", PlatformServer.str(row, "id")) == null) {
                return error("设备编号错误");
            }
            seen.add(num);
        }
        for (JsonElement e : data) {
            JsonObject row = e.getAsJsonObject();
            s.find("deviceNodes", "id", PlatformServer.str(row, "id")).addProperty("deviceNum", row.get("deviceNum").getAsInt());
        }
        return ok();
    }

    // ---------------- device data ----------------

    static JsonObject detail(PlatformServer s, String project, JsonObject d) {
        JsonObject b = new JsonObject();
        b.addProperty("deviceId", PlatformServer.str(d, "id"));
        b.addProperty("deviceCode", PlatformServer.str(d, "code"));
        b.addProperty("deviceName", PlatformServer.str(d, "name"));
        b.addProperty("deviceTypeId", PlatformServer.str(d, "deviceType"));
        b.addProperty("deviceTypeName", PlatformServer.str(d, "deviceTypeName"));
        JsonObject type = s.find("appDeviceTypes", "deviceTypeId", PlatformServer.str(d, "deviceType"));
        b.addProperty("typeCode", type == null ? "" : PlatformServer.str(type, "deviceTypeCode"));
        // the platform's hasOnline is "1" for a device that is off line
        b.addProperty("hasOnline", "1".equals(PlatformServer.str(d, "online")) ? "0" : "1");
        b.addProperty("x", PlatformServer.str(d, "lng"));
        b.addProperty("y", PlatformServer.str(d, "lat"));
        b.addProperty("areaId", PlatformServer.str(d, "areaId"));
        JsonObject area = area(s, project, PlatformServer.str(d, "areaId"));
        b.addProperty("areaName", area == null ? "" : PlatformServer.str(area, "name"));
        for (String f : DETAIL_FIELDS) {
            b.addProperty(f, PlatformServer.str(d, f));
        }
        b.addProperty("outDevId", d.has("outDevId") ? d.get("outDevId").getAsInt() : 0);
        b.addProperty("networkPort", d.has("networkPort") ? d.get("networkPort").getAsInt() : 0);
        return b;
    }

    static Object deviceInfo(PlatformServer s, Map<String, String> q) {
        String project = project(s, q);
        JsonObject d = device(s, project, q.getOrDefault("deviceId", ""));
        if (d == null) {
            d = unplaced(s, project, q.getOrDefault("deviceId", ""));
        }
        return d == null ? error("设备不存在") : PlatformServer.result(200, "ok", "", detail(s, project, d));
    }

    /**
     * A device that the platform knows by its QR code (with its MAC and IMEI) but that is not placed in the project
     * yet: its data has the code as its id, and no name, branch or type.
     */
    private static JsonObject unplaced(PlatformServer s, String project, String code) {
        JsonObject row = s.find("qrCodes", "code", code);
        if (row == null || !PlatformServer.str(row, "project").equals(project) || s.find("devices", "code", code) != null) {
            return null;
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", code);
        d.addProperty("code", code);
        d.addProperty("mac", PlatformServer.str(row, "mac"));
        d.addProperty("imei", PlatformServer.str(row, "imei"));
        return d;
    }

    /**
     * The edited device data; the name is needed, the branch must be the project's, a MAC belongs to one device.
     * The data of an unplaced device (by its code) places it: it becomes a device of the project.
     */
    static Object updateDeviceInfo(PlatformServer s, Map<String, String> q) {
        String project = project(s, q);
        JsonObject d = device(s, project, q.getOrDefault("deviceId", ""));
        JsonObject placed = d == null ? unplaced(s, project, q.getOrDefault("deviceId", "")) : null;
        if (placed != null) {
            d = placed;
            int n = s.store.getAsJsonArray("devices").size() + 1;
            while (s.find("devices", "id", "D" + n) != null) {
                n++;
            }
            d.addProperty("id", "D" + n);
            d.addProperty("online", "0");
            d.addProperty("faulty", "0");
        }
        if (d == null) {
            return error("设备不存在");
        }
        String name = q.getOrDefault("deviceName", "").trim();
        if (name.isEmpty()) {
            return error("设备名称不能为空");
        }
        String areaId = q.getOrDefault("areaId", "");
        if (area(s, project, areaId) == null) {
            return error("请选择所属分支");
        }
        String mac = q.getOrDefault("mac", "");
        for (JsonObject other : devicesOf(s, project)) {
            if (other != d && !mac.isEmpty() && mac.equalsIgnoreCase(PlatformServer.str(other, "mac"))) {
                return error("MAC地址已被其他设备使用");
            }
        }
        d.addProperty("name", name);
        d.addProperty("areaId", areaId);
        if (q.containsKey("deviceTypeId")) {
            d.addProperty("deviceType", q.get("deviceTypeId"));
            JsonObject type = s.find("appDeviceTypes", "deviceTypeId", q.get("deviceTypeId"));
            d.addProperty("deviceTypeName", type == null ? q.getOrDefault("deviceTypeName", "") : PlatformServer.str(type, "deviceTypeName"));
        }
        if (q.containsKey("x")) {
            d.addProperty("lng", q.get("x"));
            d.addProperty("lat", q.getOrDefault("y", ""));
        }
        for (String f : DETAIL_FIELDS) {
            if (q.containsKey(f) && !"createUser".equals(f) && !"updateUser".equals(f)) {
                d.addProperty(f, q.get(f));
            }
        }
        d.addProperty("updateUser", PlatformServer.str(s.sessionUser(q.get("sid")), "userName"));
        if (placed != null) {
            s.store.getAsJsonArray("devices").add(d);
        }
        return ok();
    }

    static Object deleteDeviceInfo(PlatformServer s, Map<String, String> q) {
        JsonObject d = device(s, project(s, q), q.getOrDefault("deviceId", ""));
        if (d == null) {
            return error("设备不存在");
        }
        s.store.getAsJsonArray("devices").remove(d);
        return ok();
    }

    private static JsonArray rows(PlatformServer s, String table, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray(table)) {
            if (PlatformServer.str(e.getAsJsonObject(), key).equals(value)) {
                out.add(e);
            }
        }
        return out;
    }

    /** The device's state values and the time of the latest. */
    static Object deviceStatus(PlatformServer s, Map<String, String> q) {
        if (device(s, project(s, q), q.getOrDefault("deviceId", "")) == null) {
            return error("设备不存在");
        }
        JsonArray list = rows(s, "performs", "deviceId", q.get("deviceId"));
        String max = "";
        for (JsonElement e : list) {
            String t = PlatformServer.str(e.getAsJsonObject(), "time");
            max = t.compareTo(max) > 0 ? t : max;
        }
        JsonObject data = new JsonObject();
        data.addProperty("maxTime", max);
        data.add("list", list);
        return PlatformServer.result(200, "ok", "", data);
    }

    /** The device's values for the asked codes (comma separated). */
    static Object devicePerform(PlatformServer s, Map<String, String> q) {
        List<String> codes = Arrays.asList(q.getOrDefault("performCode", "").split(","));
        JsonArray out = new JsonArray();
        for (JsonElement e : rows(s, "performs", "deviceId", q.getOrDefault("deviceId", ""))) {
            if (codes.contains(PlatformServer.str(e.getAsJsonObject(), "performCode"))) {
                out.add(e);
            }
        }
        return PlatformServer.result(200, "ok", "", out);
    }

    static Object abnormalList(PlatformServer s, Map<String, String> q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows(s, "abnormals", "deviceId", q.getOrDefault("deviceId", ""))) {
            if (!"1".equals(PlatformServer.str(e.getAsJsonObject(), "cleaned"))) {
                out.add(e);
            }
        }
        return PlatformServer.result(200, "ok", "", out);
    }

    /** A power port's state: its port number and whether it is switched on ("0") or off ("1"). */
    static Object portStatus(PlatformServer s, Map<String, String> q) {
        JsonObject port = s.find("deviceNodes", "id", q.getOrDefault("deviceId", ""));
        if (port == null || port.get("type").getAsInt() != 5) {
            return error("端口不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("port", PlatformServer.str(port, "port"));
        data.addProperty("portStatus", PlatformServer.str(port, "portStatus"));
        return PlatformServer.result(200, "ok", "", data);
    }

    static Object trafficLightSet(PlatformServer s, Map<String, String> q) {
        JsonObject set = s.find("trafficLights", "deviceId", q.getOrDefault("deviceId", ""));
        return set == null ? error("没有信号机检查参数") : PlatformServer.result(200, "ok", "", set);
    }

    /**
     * A command for a device: the platform checks the device, keeps the command and hands it on; the answer says it
     * was handed on, not what the device did.
     */
    static Object sendCommand(PlatformServer s, Map<String, String> q) {
        String deviceId = q.getOrDefault("deviceId", "");
        String type = q.getOrDefault("commandType", "");
        if (type.isEmpty()) {
            return error("指令类型为空");
        }
        if (device(s, project(s, q), deviceId) == null && s.find("deviceNodes", "id", deviceId) == null) {
            return error("设备不存在");
        }
        if (!s.store.has("commands")) {
            s.store.add("commands", new JsonArray());
        }
        JsonObject c = new JsonObject();
        c.addProperty("deviceId", deviceId);
        c.addProperty("commandType", type);
        c.addProperty("postParam", q.getOrDefault("postParam", ""));
        c.addProperty("user", PlatformServer.str(s.sessionUser(q.get("sid")), "uid"));
        c.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.store.getAsJsonArray("commands").add(c);
        return PlatformServer.result(200, "ok", "指令已下发", null);
    }

    // ---------------- branches and lists ----------------

    private static JsonArray branchChildren(PlatformServer s, String project, String pid) {
        JsonArray out = new JsonArray();
        for (JsonObject a : areas(s, project)) {
            if (PlatformServer.str(a, "pid").equals(pid)) {
                JsonObject b = node(PlatformServer.str(a, "id"), pid, PlatformServer.str(a, "name"), 2, null);
                b.add("children", branchChildren(s, project, PlatformServer.str(a, "id")));
                out.add(b);
            }
        }
        return out;
    }

    /** The project with its branches below it. */
    static Object areaTree(PlatformServer s, Map<String, String> q) {
        String project = project(s, q);
        String proId = PlatformServer.str(s.project(project), "proId");
        JsonObject root = node(proId, "", project, 1, null);
        JsonArray top = branchChildren(s, project, "0");
        for (JsonElement e : top) {
            e.getAsJsonObject().addProperty("pid", proId);
        }
        root.add("children", top);
        return list(java.util.Collections.singletonList(root));
    }

    /**
     * The lists the device form picks from: models of a type, units of the project, persons of a unit (or of the
     * whole project). The project is the one of jsonStr.proId; a client that does not know its id yet gets all.
     */
    static Object deviceInfoAslp(PlatformServer s, JsonObject p) {
        String method = PlatformServer.str(p, "method");
        JsonObject json = p.has("jsonStr") && p.get("jsonStr").isJsonObject() ? p.getAsJsonObject("jsonStr") : new JsonObject();
        String proId = PlatformServer.str(json, "proId");
        JsonArray rows = new JsonArray();
        String key = "result";
        switch (method) {
            case "initModel":
                key = "list";
                for (JsonElement e : rows(s, "models", "typeId", PlatformServer.str(json, "typeId"))) {
                    rows.add(e);
                }
                break;
            case "initMaintain":
            case "initMgmtUnit":
            case "initOwnerUnit":
                for (JsonElement e : s.store.getAsJsonArray("units")) {
                    if (!inProject(s, PlatformServer.str(e.getAsJsonObject(), "project"), proId)) {
                        continue;
                    }
                    rows.add(idText(PlatformServer.str(e.getAsJsonObject(), "id"), PlatformServer.str(e.getAsJsonObject(), "name")));
                }
                break;
            case "initUserByDeptType":
                String dept = PlatformServer.str(json, "deptId");
                boolean wholeProject = dept.isEmpty() || dept.equals(proId);
                for (JsonElement e : s.store.getAsJsonArray("users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (inProject(s, PlatformServer.str(u, "project"), proId)
                            && (wholeProject || PlatformServer.str(u, "unitId").equals(dept))) {
                        rows.add(idText(PlatformServer.str(u, "uid"), PlatformServer.str(u, "userName")));
                    }
                }
                break;
            default:
                return null; // another area answers the other methods
        }
        JsonObject data = new JsonObject();
        data.add(key, rows);
        return PlatformServer.result(200, "ok", "", data);
    }

    private static boolean inProject(PlatformServer s, String project, String proId) {
        return proId.isEmpty() || proId.equals(PlatformServer.str(s.project(project), "proId"));
    }

    private static JsonObject idText(String id, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("text", text);
        return o;
    }

    private static int parseInt(String v, int def) {
        try {
            return v == null ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
