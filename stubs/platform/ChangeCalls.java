/*
 * Stand-in for the platform's device-change calls (part of the platform stand-in, see PlatformServer):
 * DeviceInfoASLP (device info for a change, the pick lists of factories, types, models, units, people,
 * areas and power points, power relations, business links and the topology of a device) and the
 * com.actionsoft.apps.deviceInfoAslp command (changes kept for approval, direct saves, submission,
 * next links and counts of pending changes), and the repair-fee policy ASLPs. Answers come from the
 * store; changes are kept in it (topoChanges, devices, deviceProfiles, repairPolicy).
 */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public final class ChangeCalls {
    private static final String DEVICE_INFO = "DeviceInfoASLP";
    private static final String DEVICE_INFO_CMD = "com.actionsoft.apps.deviceInfoAslp";

    private ChangeCalls() {
    }

    public static void register(PlatformServer s) {
        Map<String, BiFunction<PlatformServer, JsonObject, Object>> aslp = new HashMap<>();
        aslp.put("getDeviceInfoById", ChangeCalls::deviceInfo);
        aslp.put("initFac", (srv, p) -> list("list", srv.store.getAsJsonArray("factories"), null, null));
        aslp.put("initDeviceType", (srv, p) -> list("list", srv.store.getAsJsonArray("deviceTypes"), "facId", PlatformServer.str(p, "facId")));
        aslp.put("initModel", (srv, p) -> list("list", srv.store.getAsJsonArray("deviceModels"), "typeId", PlatformServer.str(p, "typeId")));
        aslp.put("initMaintain", (srv, p) -> units(srv, p, "3"));
        aslp.put("initMgmtUnit", (srv, p) -> units(srv, p, "1"));
        aslp.put("initOwnerUnit", (srv, p) -> units(srv, p, "2"));
        aslp.put("initUserByDeptType", ChangeCalls::people);
        aslp.put("initArea", ChangeCalls::areas);
        aslp.put("getPowerGetInfoList", ChangeCalls::powerPoints);
        aslp.put("getLinkedPowerSupInfo", ChangeCalls::powerRelation);
        aslp.put("getDeviceLink", ChangeCalls::businessLink);
        aslp.put("getDeviceLinkDetail", ChangeCalls::linkDetail);
        s.aslp(DEVICE_INFO, byMethod(aslp));

        Map<String, BiFunction<PlatformServer, Map<String, String>, Object>> cmd = new HashMap<>();
        cmd.put("saveOrUpdateMidData", ChangeCalls::saveMid);
        cmd.put("submitCheck", ChangeCalls::submitCheck);
        cmd.put("submitSave", ChangeCalls::submitSave);
        cmd.put("deviceNextLink", ChangeCalls::nextLink);
        cmd.put("linkHaveMidOrCheck", ChangeCalls::pendingCounts);
        // a method of another area's is handed on (null)
        s.cmd(DEVICE_INFO_CMD, (srv, q) -> {
            BiFunction<PlatformServer, Map<String, String>, Object> fn = cmd.get(q.getOrDefault("method", ""));
            return fn == null ? null : fn.apply(srv, q);
        });

        s.aslp("GetGenRepairTacStatusASLP", (srv, p) -> {
            JsonObject data = new JsonObject();
            data.addProperty("status", PlatformServer.str(srv.store.getAsJsonObject("repairPolicy"), "status"));
            return PlatformServer.result(200, "ok", "", data);
        });
        s.aslp("UpdateGenRepairTacStatusASLP", (srv, p) -> {
            String status = PlatformServer.str(p, "status");
            if (!"1".equals(status) && !"2".equals(status)) {
                return PlatformServer.result(400, "error", "策略不存在", null);
            }
            srv.store.getAsJsonObject("repairPolicy").addProperty("status", status);
            return PlatformServer.result(200, "ok", "", null);
        });
    }

    /** The methods of this area by name; another area's method is handed on (null) to the earlier registration. */
    private static BiFunction<PlatformServer, JsonObject, Object> byMethod(
            Map<String, BiFunction<PlatformServer, JsonObject, Object>> methods) {
        return (srv, p) -> {
            BiFunction<PlatformServer, JsonObject, Object> fn = methods.get(PlatformServer.str(p, "method"));
            if (fn == null) {
                return null;
            }
            JsonObject json = json(p.get("jsonStr"));
            JsonObject project = json.has("proId") ? projectById(srv, PlatformServer.str(json, "proId")) : null;
            if (!PlatformServer.str(json, "proId").isEmpty() && project == null) {
                return PlatformServer.result(404, "error", "项目不存在", null);
            }
            return fn.apply(srv, json);
        };
    }

    // ---------------- device info and pick lists ----------------

    static Object deviceInfo(PlatformServer s, JsonObject p) {
        JsonObject device = s.find("devices", "id", PlatformServer.str(p, "deviceId"));
        if (device == null) {
            return PlatformServer.result(404, "error", "设备不存在", null);
        }
        JsonObject profile = profile(s, PlatformServer.str(device, "id"));
        JsonObject node = s.find("topology", "deviceCode", PlatformServer.str(device, "code"));
        JsonObject parent = node == null ? null : s.find("devices", "code", PlatformServer.str(node, "parentCode"));
        JsonObject type = s.find("deviceTypes", "id", PlatformServer.str(profile, "typeId"));
        JsonObject d = new JsonObject();
        d.addProperty("id", PlatformServer.str(device, "id"));
        d.addProperty("deviceCode", PlatformServer.str(device, "code"));
        d.addProperty("deviceName", PlatformServer.str(device, "name"));
        d.addProperty("deviceTypeCode", type == null ? "" : PlatformServer.str(type, "device_type"));
        d.addProperty("deviceTypeName", PlatformServer.str(device, "deviceTypeName"));
        d.addProperty("ip", PlatformServer.str(device, "ip"));
        d.addProperty("areaId", PlatformServer.str(device, "areaId"));
        d.addProperty("areaName", name(s, "areas", "id", PlatformServer.str(device, "areaId"), "name"));
        d.addProperty("facId", PlatformServer.str(profile, "facId"));
        d.addProperty("factoryName", name(s, "factories", "id", PlatformServer.str(profile, "facId"), "fac_name"));
        d.addProperty("typeId", PlatformServer.str(profile, "typeId"));
        d.addProperty("modelName", name(s, "deviceModels", "id", PlatformServer.str(profile, "modelId"), "model_name"));
        d.addProperty("maintainId", PlatformServer.str(profile, "maintainId"));
        d.addProperty("maintainName", name(s, "deviceUnits", "id", PlatformServer.str(profile, "maintainId"), "text"));
        d.addProperty("mgmtName", name(s, "deviceUnits", "id", PlatformServer.str(profile, "mgmtId"), "text"));
        d.addProperty("ownerName", name(s, "deviceUnits", "id", PlatformServer.str(profile, "ownerUnitId"), "text"));
        d.addProperty("personLiableName", name(s, "users", "uid", PlatformServer.str(profile, "personLiableId"), "userName"));
        d.addProperty("deviceOwnerName", name(s, "unitPeople", "id", PlatformServer.str(profile, "deviceOwner"), "text"));
        d.addProperty("mgmtFatherNode", parent == null ? "" : PlatformServer.str(parent, "name"));
        d.addProperty("latitude", PlatformServer.str(device, "lat"));
        d.addProperty("longitude", PlatformServer.str(device, "lng"));
        return PlatformServer.result(200, "ok", "", d);
    }

    static Object units(PlatformServer s, JsonObject p, String kind) {
        JsonObject project = projectById(s, PlatformServer.str(p, "proId"));
        JsonArray out = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("deviceUnits")) {
            JsonObject u = e.getAsJsonObject();
            if (kind.equals(PlatformServer.str(u, "kind"))
                    && (project == null || PlatformServer.str(project, "name").equals(PlatformServer.str(u, "project")))) {
                out.add(idText(PlatformServer.str(u, "id"), PlatformServer.str(u, "text")));
            }
        }
        return listAnswer("result", out);
    }

    /** deptType 3: the people of a maintenance unit (its users); "1,2": the people of the management and owner units. */
    static Object people(PlatformServer s, JsonObject p) {
        String deptType = PlatformServer.str(p, "deptType");
        String deptId = PlatformServer.str(p, "deptId");
        JsonArray out = new JsonArray();
        if ("3".equals(deptType)) {
            JsonObject unit = s.find("deviceUnits", "id", deptId);
            if (unit == null || !"3".equals(PlatformServer.str(unit, "kind"))) {
                return PlatformServer.result(404, "error", "请先选择维护单位", null);
            }
            for (JsonElement e : s.store.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (deptId.equals(PlatformServer.str(u, "unitId"))) {
                    out.add(idText(PlatformServer.str(u, "uid"), PlatformServer.str(u, "userName")));
                }
            }
        } else {
            List<String> kinds = java.util.Arrays.asList(deptType.split(","));
            for (JsonElement e : s.store.getAsJsonArray("unitPeople")) {
                JsonObject person = e.getAsJsonObject();
                JsonObject unit = s.find("deviceUnits", "id", PlatformServer.str(person, "unitId"));
                if (unit != null && kinds.contains(PlatformServer.str(unit, "kind"))) {
                    out.add(idText(PlatformServer.str(person, "id"), PlatformServer.str(person, "text")));
                }
            }
        }
        return listAnswer("result", out);
    }

    /** The areas of the user's project. */
    static Object areas(PlatformServer s, JsonObject p) {
        JsonObject user = s.find("users", "uid", PlatformServer.str(p, "uid"));
        if (user == null) {
            return PlatformServer.result(401, "error", "用户不存在", null);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (PlatformServer.str(a, "project").equals(PlatformServer.str(user, "project"))) {
                out.add(idText(PlatformServer.str(a, "id"), PlatformServer.str(a, "name")));
            }
        }
        return listAnswer("result", out);
    }

    // ---------------- power ----------------

    /** The power points of an area and its sub-areas. */
    static Object powerPoints(PlatformServer s, JsonObject p) {
        String areaCode = PlatformServer.str(p, "areaCode");
        if (s.find("areas", "id", areaCode) == null) {
            return PlatformServer.result(404, "error", "区域不存在", null);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("powerPoints")) {
            JsonObject pw = e.getAsJsonObject();
            if (within(s, PlatformServer.str(pw, "areaId"), areaCode)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", PlatformServer.str(pw, "id"));
                o.addProperty("powerAdd", PlatformServer.str(pw, "powerAdd"));
                out.add(o);
            }
        }
        return listAnswer("getPowerGetInfoList", out);
    }

    private static boolean within(PlatformServer s, String areaId, String ancestor) {
        for (int guard = 0; guard < 20 && !areaId.isEmpty() && !"0".equals(areaId); guard++) {
            if (areaId.equals(ancestor)) {
                return true;
            }
            JsonObject area = s.find("areas", "id", areaId);
            areaId = area == null ? "" : PlatformServer.str(area, "pid");
        }
        return false;
    }

    /** A power point and the devices it powers. */
    static Object powerRelation(PlatformServer s, JsonObject p) {
        JsonObject power = s.find("powerPoints", "id", PlatformServer.str(p, "powerId"));
        if (power == null) {
            return PlatformServer.result(404, "error", "供电点不存在", null);
        }
        JsonArray next = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("topology")) {
            JsonObject node = e.getAsJsonObject();
            if (PlatformServer.str(power, "id").equals(PlatformServer.str(node, "powerId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("deviceName", name(s, "devices", "code", PlatformServer.str(node, "deviceCode"), "name"));
                next.add(o);
            }
        }
        JsonObject parent = new JsonObject();
        parent.addProperty("powerAdd", PlatformServer.str(power, "powerAdd"));
        JsonObject data = new JsonObject();
        data.add("parentNode", parent);
        data.add("nextNodes", next);
        return PlatformServer.result(200, "ok", "", data);
    }

    // ---------------- links and topology ----------------

    /** The business link of a device: the device, then each upper device up to the top. */
    static Object businessLink(PlatformServer s, JsonObject p) {
        JsonObject device = p.has("deviceId") ? s.find("devices", "id", PlatformServer.str(p, "deviceId"))
                : s.find("devices", "code", PlatformServer.str(p, "deviceCode"));
        if (device == null) {
            return PlatformServer.result(404, "error", "设备不存在", null);
        }
        JsonArray list = new JsonArray();
        for (int guard = 0; device != null && guard < 20; guard++) {
            JsonObject o = new JsonObject();
            o.addProperty("deviceId", PlatformServer.str(device, "id"));
            o.addProperty("deviceName", PlatformServer.str(device, "name"));
            o.addProperty("deviceTypeName", PlatformServer.str(device, "deviceTypeName"));
            o.addProperty("ip", PlatformServer.str(device, "ip"));
            list.add(o);
            JsonObject node = s.find("topology", "deviceCode", PlatformServer.str(device, "code"));
            device = node == null ? null : s.find("devices", "code", PlatformServer.str(node, "parentCode"));
        }
        return listAnswer("list", list);
    }

    /** A device with its parent, power and the devices on its ports; source 1/2 shows mine/others' pending changes. */
    static Object linkDetail(PlatformServer s, JsonObject p) {
        String code = PlatformServer.str(p, "deviceCode");
        JsonObject device = s.find("devices", "code", code);
        if (device == null) {
            return PlatformServer.result(404, "error", "设备不存在", null);
        }
        String source = PlatformServer.str(p, "source");
        String uid = PlatformServer.str(p, "uid");
        List<JsonObject> nodes = new ArrayList<>();
        for (JsonElement e : s.store.getAsJsonArray("topology")) {
            nodes.add(e.getAsJsonObject().deepCopy());
        }
        if ("1".equals(source) || "2".equals(source)) {
            for (JsonElement e : s.store.getAsJsonArray("topoChanges")) {
                JsonObject ch = e.getAsJsonObject();
                boolean mine = uid.equals(PlatformServer.str(ch, "uid"));
                if (!"topo".equals(PlatformServer.str(ch, "kind")) || mine != "1".equals(source)) {
                    continue;
                }
                apply(nodes, ch);
            }
        }
        JsonObject node = findNode(nodes, code);
        JsonObject parent = node == null ? null : s.find("devices", "code", PlatformServer.str(node, "parentCode"));
        JsonObject d = new JsonObject();
        d.addProperty("deviceCode", code);
        d.addProperty("deviceName", PlatformServer.str(device, "name"));
        d.addProperty("deviceTypeName", PlatformServer.str(device, "deviceTypeName"));
        d.addProperty("parentCode", parent == null ? "" : PlatformServer.str(parent, "code"));
        d.addProperty("parentName", parent == null ? "" : PlatformServer.str(parent, "name"));
        d.addProperty("parentTypeName", parent == null ? "" : PlatformServer.str(parent, "deviceTypeName"));
        String powerId = node == null ? "" : PlatformServer.str(node, "powerId");
        d.addProperty("powerId", powerId);
        d.addProperty("powerName", name(s, "powerPoints", "id", powerId, "powerAdd"));
        JsonArray sons = new JsonArray();
        for (JsonObject n : nodes) {
            if (code.equals(PlatformServer.str(n, "parentCode"))) {
                JsonObject son = new JsonObject();
                String sonCode = PlatformServer.str(n, "deviceCode");
                JsonObject sonDevice = s.find("devices", "code", sonCode);
                son.addProperty("deviceCode", sonCode);
                son.addProperty("deviceName", sonDevice == null ? PlatformServer.str(n, "name") : PlatformServer.str(sonDevice, "name"));
                son.addProperty("deviceTypeName", sonDevice == null ? PlatformServer.str(n, "typeName") : PlatformServer.str(sonDevice, "deviceTypeName"));
                son.addProperty("wkPort", n.get("wkPort").getAsInt());
                son.addProperty("dkPort", n.get("dkPort").getAsInt());
                sons.add(son);
            }
        }
        d.add("sons", sons);
        return PlatformServer.result(200, "ok", "", d);
    }

    /** A pending topology change on a copy of the nodes: 1 adds a device on ports, 2 moves a device to other ports. */
    private static void apply(List<JsonObject> nodes, JsonObject ch) {
        JsonObject c = ch.getAsJsonObject("change");
        if ("1".equals(PlatformServer.str(c, "operateFlag"))) {
            JsonObject n = new JsonObject();
            n.addProperty("deviceCode", PlatformServer.str(ch, "id"));
            n.addProperty("name", "新增" + PlatformServer.str(c, "typeName"));
            n.addProperty("typeName", PlatformServer.str(c, "typeName"));
            n.addProperty("parentCode", PlatformServer.str(c, "parentCode"));
            n.addProperty("wkPort", c.get("wkPort").getAsInt());
            n.addProperty("dkPort", c.get("dkPort").getAsInt());
            nodes.add(n);
        } else {
            JsonObject n = findNode(nodes, PlatformServer.str(c, "deviceCode"));
            if (n != null) {
                n.addProperty("wkPort", c.get("wkPort").getAsInt());
                n.addProperty("dkPort", c.get("dkPort").getAsInt());
            }
        }
    }

    private static JsonObject findNode(List<JsonObject> nodes, String code) {
        for (JsonObject n : nodes) {
            if (code.equals(PlatformServer.str(n, "deviceCode"))) {
                return n;
            }
        }
        return null;
    }

    // ---------------- the command: changes ----------------

    /**
     * Keeps changes for approval: a topology save ({deviceCode, changes:[...]}), a moved link
     * ({operateFlag:"2", parentCode, deviceCode, wkPort, dkPort}) or a device change ({deviceId, deviceName, ...}).
     * Answers data "1", or the reason as data.
     */
    static Object saveMid(PlatformServer s, Map<String, String> q) {
        JsonObject user = s.sessionUser(q.get("sid"));
        if (user == null) {
            return PlatformServer.result(401, "error", "登录已失效", null);
        }
        JsonObject p = json(q.get("jsonStr"));
        List<JsonObject> changes = new ArrayList<>();
        String problem;
        if (p.has("deviceId")) {
            problem = checkDeviceChange(s, p);
            JsonObject device = s.find("devices", "id", PlatformServer.str(p, "deviceId"));
            if (problem == null) {
                changes.add(change(s, user, "device", PlatformServer.str(device, "code"), p));
            }
        } else {
            JsonArray list = new JsonArray();
            if (p.has("changes")) {
                list = p.getAsJsonArray("changes");
            } else {
                list.add(p);
            }
            if (list.size() == 0) {
                return ok("没有要保存的变更");
            }
            problem = null;
            List<String> taken = new ArrayList<>();
            for (JsonElement e : list) {
                JsonObject c = e.getAsJsonObject();
                problem = checkLink(s, c, taken);
                if (problem != null) {
                    break;
                }
                changes.add(change(s, user, "topo", PlatformServer.str(c, "parentCode"), c));
            }
        }
        if (problem != null) {
            return ok(problem);
        }
        for (JsonObject c : changes) {
            s.store.getAsJsonArray("topoChanges").add(c);
        }
        return ok("1");
    }

    private static JsonObject change(PlatformServer s, JsonObject user, String kind, String deviceCode, JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", "TC" + (s.store.getAsJsonArray("topoChanges").size() + 1) + "-" + System.nanoTime() % 100000);
        o.addProperty("uid", PlatformServer.str(user, "uid"));
        o.addProperty("kind", kind);
        o.addProperty("deviceCode", deviceCode);
        o.addProperty("status", "mid");
        o.add("change", c.deepCopy());
        return o;
    }

    /** A new or moved link: the parent exists, a device type for new ones, a port chosen and free on the parent. */
    private static String checkLink(PlatformServer s, JsonObject c, List<String> taken) {
        String parentCode = PlatformServer.str(c, "parentCode");
        if (s.find("devices", "code", parentCode) == null) {
            return "上级设备不存在";
        }
        String flag = PlatformServer.str(c, "operateFlag");
        String sonCode = PlatformServer.str(c, "deviceCode");
        if ("1".equals(flag)) {
            if (s.find("deviceTypes", "id", PlatformServer.str(c, "typeId")) == null) {
                return "请选择设备类型";
            }
        } else if ("2".equals(flag)) {
            JsonObject node = s.find("topology", "deviceCode", sonCode);
            if (node == null || !parentCode.equals(PlatformServer.str(node, "parentCode"))) {
                return "该设备不在上级设备的端口上";
            }
        } else {
            return "未知的变更类型";
        }
        int wk = c.has("wkPort") ? c.get("wkPort").getAsInt() : 0;
        int dk = c.has("dkPort") ? c.get("dkPort").getAsInt() : 0;
        if (wk == 0 && dk == 0) {
            return "请选择接入的网口或电口";
        }
        for (JsonElement e : s.store.getAsJsonArray("topology")) {
            JsonObject n = e.getAsJsonObject();
            if (parentCode.equals(PlatformServer.str(n, "parentCode")) && !sonCode.equals(PlatformServer.str(n, "deviceCode"))) {
                taken.add("wk" + n.get("wkPort").getAsInt());
                taken.add("dk" + n.get("dkPort").getAsInt());
            }
        }
        if (wk > 0 && taken.contains("wk" + wk)) {
            return "网口" + wk + "已被占用";
        }
        if (dk > 0 && taken.contains("dk" + dk)) {
            return "电口" + dk + "已被占用";
        }
        if (wk > 0) {
            taken.add("wk" + wk);
        }
        if (dk > 0) {
            taken.add("dk" + dk);
        }
        return null;
    }

    private static String checkDeviceChange(PlatformServer s, JsonObject p) {
        if (s.find("devices", "id", PlatformServer.str(p, "deviceId")) == null) {
            return "设备不存在";
        }
        if (PlatformServer.str(p, "deviceName").trim().isEmpty()) {
            return "请输入设备名称";
        }
        String ip = PlatformServer.str(p, "ip");
        if (!ip.isEmpty() && !ip.matches("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)")) {
            return "IP地址格式不正确";
        }
        String[][] refs = {{"areaId", "areas", "id"}, {"facId", "factories", "id"}, {"typeId", "deviceTypes", "id"},
                {"modelId", "deviceModels", "id"}, {"mainId", "deviceUnits", "id"}, {"mgmtId", "deviceUnits", "id"},
                {"ownerUnitId", "deviceUnits", "id"}, {"personLiableId", "users", "uid"}, {"deviceOwner", "unitPeople", "id"}};
        for (String[] ref : refs) {
            if (p.has(ref[0]) && s.find(ref[1], ref[2], PlatformServer.str(p, ref[0])) == null) {
                return "所选内容不存在: " + ref[0];
            }
        }
        return null;
    }

    /** Saves a device change directly into the store. */
    static Object submitSave(PlatformServer s, Map<String, String> q) {
        if (s.sessionUser(q.get("sid")) == null) {
            return PlatformServer.result(401, "error", "登录已失效", null);
        }
        JsonObject p = json(q.get("jsonStr"));
        String problem = checkDeviceChange(s, p);
        if (problem != null) {
            return ok(problem);
        }
        JsonObject device = s.find("devices", "id", PlatformServer.str(p, "deviceId"));
        device.addProperty("name", PlatformServer.str(p, "deviceName").trim());
        String[][] fields = {{"ip", "ip"}, {"areaId", "areaId"}, {"latitude", "lat"}, {"longitude", "lng"}};
        for (String[] f : fields) {
            if (p.has(f[0])) {
                device.addProperty(f[1], PlatformServer.str(p, f[0]));
            }
        }
        JsonObject profile = profile(s, PlatformServer.str(device, "id"));
        String[][] profileFields = {{"facId", "facId"}, {"typeId", "typeId"}, {"modelId", "modelId"}, {"mainId", "maintainId"},
                {"mgmtId", "mgmtId"}, {"ownerUnitId", "ownerUnitId"}, {"personLiableId", "personLiableId"}, {"deviceOwner", "deviceOwner"}};
        for (String[] f : profileFields) {
            if (p.has(f[0])) {
                profile.addProperty(f[1], PlatformServer.str(p, f[0]));
            }
        }
        if (p.has("typeId")) {
            device.addProperty("deviceTypeName", name(s, "deviceTypes", "id", PlatformServer.str(p, "typeId"), "type_name"));
        }
        return ok("1");
    }

    /** Submits the user's kept changes on a device for approval. */
    static Object submitCheck(PlatformServer s, Map<String, String> q) {
        JsonObject user = s.sessionUser(q.get("sid"));
        if (user == null) {
            return PlatformServer.result(401, "error", "登录已失效", null);
        }
        String code = PlatformServer.str(json(q.get("jsonStr")), "deviceCode");
        int n = 0;
        for (JsonElement e : s.store.getAsJsonArray("topoChanges")) {
            JsonObject ch = e.getAsJsonObject();
            if (code.equals(PlatformServer.str(ch, "deviceCode")) && "mid".equals(PlatformServer.str(ch, "status"))
                    && PlatformServer.str(user, "uid").equals(PlatformServer.str(ch, "uid"))) {
                ch.addProperty("status", "check");
                n++;
            }
        }
        return ok(n == 0 ? "没有待提交的变更" : "1");
    }

    /** "1" when devices hang on the device's ports, else "0". */
    static Object nextLink(PlatformServer s, Map<String, String> q) {
        String code = PlatformServer.str(json(q.get("jsonStr")), "deviceCode");
        if (s.find("devices", "code", code) == null) {
            return PlatformServer.result(404, "error", "设备不存在", null);
        }
        return ok(s.find("topology", "parentCode", code) != null ? "1" : "0");
    }

    /** Pending changes on a device: the others' and the user's own. */
    static Object pendingCounts(PlatformServer s, Map<String, String> q) {
        JsonObject user = s.sessionUser(q.get("sid"));
        if (user == null) {
            return PlatformServer.result(401, "error", "登录已失效", null);
        }
        String code = PlatformServer.str(json(q.get("jsonStr")), "deviceCode");
        int own = 0;
        int their = 0;
        for (JsonElement e : s.store.getAsJsonArray("topoChanges")) {
            JsonObject ch = e.getAsJsonObject();
            if (code.equals(PlatformServer.str(ch, "deviceCode"))) {
                if (PlatformServer.str(user, "uid").equals(PlatformServer.str(ch, "uid"))) {
                    own++;
                } else {
                    their++;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("theirData", their);
        data.addProperty("ownData", own);
        return PlatformServer.result(200, "ok", "", data);
    }

    // ---------------- helpers ----------------

    private static JsonObject ok(String data) {
        return PlatformServer.result(200, "ok", "", new com.google.gson.JsonPrimitive(data));
    }

    private static JsonObject json(Object value) {
        if (value == null) {
            return new JsonObject();
        }
        if (value instanceof JsonElement) {
            JsonElement e = (JsonElement) value;
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
            value = e.isJsonNull() ? "" : e.getAsString();
        }
        String text = value.toString();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static JsonObject projectById(PlatformServer s, String proId) {
        return proId.isEmpty() ? null : s.find("projects", "proId", proId);
    }

    private static JsonObject profile(PlatformServer s, String deviceId) {
        JsonObject profile = s.find("deviceProfiles", "deviceId", deviceId);
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("deviceId", deviceId);
            s.store.getAsJsonArray("deviceProfiles").add(profile);
        }
        return profile;
    }

    private static String name(PlatformServer s, String table, String key, String value, String field) {
        JsonObject row = value.isEmpty() ? null : s.find(table, key, value);
        return row == null ? "" : PlatformServer.str(row, field);
    }

    private static JsonObject idText(String id, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("text", text);
        return o;
    }

    private static JsonObject list(String key, JsonArray rows, String filterKey, String filterValue) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (filterKey == null || filterValue.isEmpty() || filterValue.equals(PlatformServer.str(row, filterKey))) {
                out.add(row);
            }
        }
        return listAnswer(key, out);
    }

    private static JsonObject listAnswer(String key, JsonArray rows) {
        JsonObject data = new JsonObject();
        data.add(key, rows);
        return PlatformServer.result(200, "ok", "", data);
    }
}
