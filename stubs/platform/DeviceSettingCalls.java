/*
 * Stand-in for the platform's device setting and diagnostic calls: a device's network ports and
 * their VLANs, the outside devices on its ports and their link (auto-reboot) settings, ping, the
 * captures of a device, the fault (abnormal) settings of a device type, and the list of commands
 * sent to devices (the message notifications). Answers come from the store and change it.
 * A ping is not sent anywhere: whether an address answers is the "online" flag of the device (or
 * outside device) of that address in the store.
 */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static platform.PlatformServer.result;
import static platform.PlatformServer.str;

public final class DeviceSettingCalls {
    private static final String P = "com.actionsoft.apps.sylafen.";
    private static final long HOUR = 3600_000L;

    private DeviceSettingCalls() {
    }

    /** A ping in progress: the address, the replies wanted and those given. */
    private static final class Ping {
        String ip;
        int count;
        int sent;
    }

    private static final Map<String, Ping> PINGS = new HashMap<>();

    public static void register(PlatformServer s) {
        dateCaptures(s);
        s.cmd(P + "getNetworkSet", DeviceSettingCalls::getNetworkSet);
        s.cmd(P + "getNetworkVlanSet", DeviceSettingCalls::getNetworkVlanSet);
        s.cmd(P + "getOutDevSet", DeviceSettingCalls::getOutDevSet);
        s.cmd(P + "outDevSet", DeviceSettingCalls::outDevSet);
        s.cmd(P + "getPortDataList", DeviceSettingCalls::getPortDataList);
        s.cmd(P + "device_ping_command", DeviceSettingCalls::pingCommand);
        s.cmd(P + "device_ping_result", DeviceSettingCalls::pingResult);
        s.cmd(P + "getCaptureData", DeviceSettingCalls::getCaptureData);
        s.cmd(P + "getAbnormalInfoSetList", DeviceSettingCalls::getAbnormalInfoSetList);
        s.cmd(P + "batchAbnormalInfoSetList", DeviceSettingCalls::batchAbnormalInfoSetList);
        s.cmd(P + "getCommandList", DeviceSettingCalls::getCommandList);
        s.cmd(P + "againSendCommand", DeviceSettingCalls::againSendCommand);
        // Calls that other screens make too: answered here for what this area keeps, else (null) passed on.
        s.cmd(P + "sendCommand", DeviceSettingCalls::sendCommand);
        s.cmd(P + "getDeviceInfo", DeviceSettingCalls::outDevInfo);
        s.cmd(P + "mrepairDetailByDeviceId", DeviceSettingCalls::operationInfo);
        s.cmd(P + "cleanAbnormalInfo", DeviceSettingCalls::cleanAbnormalInfo);
    }

    // ---------------- network ports and VLANs ----------------

    static Object getNetworkSet(PlatformServer s, Map<String, String> q) {
        JsonObject device = device(s, q);
        if (device == null) {
            return noDevice();
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", str(device, "id"));
        data.addProperty("deviceName", str(device, "name"));
        JsonArray network = new JsonArray();
        for (JsonObject port : rows(s, "networkPorts", "deviceId", str(device, "id"))) {
            JsonObject n = new JsonObject();
            n.addProperty("netWorkPort", port.get("netWorkPort").getAsInt());
            n.addProperty("name", str(port, "name"));
            n.addProperty("desc", str(port, "desc"));
            n.addProperty("lockStatus", port.get("lockStatus").getAsInt());
            n.addProperty("switchStatus", port.get("switchStatus").getAsInt());
            JsonArray outDev = new JsonArray();
            for (JsonObject o : rows(s, "outDevs", "deviceId", str(device, "id"))) {
                if (o.get("netWorkPort").getAsInt() == port.get("netWorkPort").getAsInt()) {
                    JsonObject d = new JsonObject();
                    d.addProperty("id", str(o, "id"));
                    d.addProperty("deviceName", str(o, "deviceName"));
                    outDev.add(d);
                }
            }
            n.add("outDev", outDev);
            network.add(n);
        }
        data.add("network", network);
        return result(200, "ok", "", data);
    }

    static Object getNetworkVlanSet(PlatformServer s, Map<String, String> q) {
        JsonObject port = port(s, q.get("deviceId"), q.get("netWorkPort"));
        if (port == null) {
            return result(404, "error", "网口不存在", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("deviceId", str(port, "deviceId"));
        data.addProperty("portType", str(port, "portType"));
        data.add("vlanData", port.get("vlanData").deepCopy());
        return result(200, "ok", "", data);
    }

    // ---------------- commands ----------------

    /** The command types kept by this area; null for the others (passed on). */
    static Object sendCommand(PlatformServer s, Map<String, String> q) {
        String type = q.getOrDefault("commandType", "");
        JsonObject post;
        switch (type) {
            case "PORT_BIND_SET":
            case "PORT_ADMIN_SET": {
                post = json(q.get("postParam"));
                JsonObject port = post == null ? null : port(s, q.get("deviceId"), str(post, "NETWORK_PORT"));
                if (port == null) {
                    return result(404, "error", "网口不存在", null);
                }
                String key = "PORT_BIND_SET".equals(type) ? "BIND_SET" : "SWITCH_STATUS";
                String status = str(post, key);
                if (!"0".equals(status) && !"1".equals(status)) {
                    return result(400, "error", "状态错误", null);
                }
                port.addProperty("PORT_BIND_SET".equals(type) ? "lockStatus" : "switchStatus", Integer.parseInt(status));
                return command(s, q, port.get("netWorkPort").getAsInt() + "号网口" + ("PORT_BIND_SET".equals(type)
                        ? ("1".equals(status) ? "解锁" : "上锁") : ("0".equals(status) ? "打开" : "关闭")));
            }
            case "SW_PORT_VLAN_ALL_SET": {
                post = json(q.get("postParam"));
                JsonObject port = post == null ? null : port(s, q.get("deviceId"), str(post, "NETWORK_PORT"));
                if (port == null) {
                    return result(404, "error", "网口不存在", null);
                }
                JsonArray vlans = new JsonArray();
                for (JsonElement e : post.getAsJsonArray("VLAN_TAG")) {
                    int vid = e.getAsJsonArray().get(0).getAsInt();
                    if (vid < 1 || vid > 4094) {
                        return result(400, "error", "VID必须介于1~4094之间", null);
                    }
                    JsonObject v = new JsonObject();
                    v.addProperty("vid", vid);
                    v.addProperty("mode", e.getAsJsonArray().get(1).getAsInt());
                    vlans.add(v);
                }
                port.add("vlanData", vlans);
                if (post.has("NETWORK_PORT_TYPE") && !post.get("NETWORK_PORT_TYPE").isJsonNull()) {
                    port.addProperty("portType", str(post, "NETWORK_PORT_TYPE"));
                }
                return command(s, q, port.get("netWorkPort").getAsInt() + "号网口VLAN设置");
            }
            case "OUTDEV_SET":
            case "OUTDEV_ADD": {
                post = json(q.get("postParam"));
                JsonObject device = device(s, q);
                if (post == null || device == null) {
                    return noDevice();
                }
                String ip = str(post, "OUTDEV_IP");
                if (!ip.isEmpty() && !ip.matches("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)")) {
                    return result(400, "error", "IP地址格式错误", null);
                }
                JsonObject o;
                if ("OUTDEV_SET".equals(type)) {
                    o = outDev(s, str(post, "id"));
                    if (o == null || !str(o, "deviceId").equals(str(device, "id"))) {
                        return result(404, "error", "外设不存在", null);
                    }
                } else {
                    o = new JsonObject();
                    int next = 1;
                    for (JsonElement e : s.store.getAsJsonArray("outDevs")) {
                        next = Math.max(next, Integer.parseInt(str(e.getAsJsonObject(), "id")) + 1);
                    }
                    o.addProperty("id", String.valueOf(next));
                    o.addProperty("deviceId", str(device, "id"));
                    o.addProperty("online", "1");
                    o.addProperty("linked", 0);
                    s.store.getAsJsonArray("outDevs").add(o);
                }
                o.addProperty("deviceName", str(post, "OUTDEV_NAME"));
                o.addProperty("ip", ip);
                String port = str(post, "OUTDEV_PORT");
                o.addProperty("netWorkPort", port.isEmpty() ? 0 : Integer.parseInt(port));
                if (!str(post, "deviceTypeId").isEmpty()) {
                    o.addProperty("deviceTypeId", str(post, "deviceTypeId"));
                }
                if (!str(post, "OUTDEV_TYPE").isEmpty()) {
                    o.addProperty("typeCode", str(post, "OUTDEV_TYPE"));
                }
                o.addProperty("modelId", str(post, "deviceModeId"));
                o.addProperty("imagePath", str(post, "imagePath"));
                o.addProperty("addr", str(post, "addr"));
                o.addProperty("x", str(post, "x"));
                o.addProperty("y", str(post, "y"));
                return command(s, q, ("OUTDEV_ADD".equals(type) ? "新增外设" : "修改外设") + str(post, "OUTDEV_NAME"));
            }
            default:
                return null;
        }
    }

    /** Records a command to the device of the request; it fails (status 3) when the device is offline. */
    static Object command(PlatformServer s, Map<String, String> q, String msg) {
        JsonObject user = s.sessionUser(q.get("sid"));
        JsonObject device = device(s, q);
        if (user == null) {
            return result(401, "error", "登录已失效", null);
        }
        if (device == null) {
            return noDevice();
        }
        JsonObject c = new JsonObject();
        c.addProperty("commandId", UUID.randomUUID().toString());
        c.addProperty("deviceId", str(device, "id"));
        c.addProperty("commandType", q.getOrDefault("commandType", ""));
        c.addProperty("postParam", q.getOrDefault("postParam", ""));
        c.addProperty("msg", msg);
        c.addProperty("handleTime", now());
        c.addProperty("handleUser", str(user, "userName"));
        c.addProperty("user", str(user, "uid"));
        c.addProperty("commandStatus", "1".equals(str(device, "online")) ? 2 : 3);
        commands(s).add(c);
        return result(200, "ok", "", null);
    }

    /** The commands that the session's user sent, newest first; with isRead, only those read ("1") or not ("0"). */
    static Object getCommandList(PlatformServer s, Map<String, String> q) {
        JsonObject user = s.sessionUser(q.get("sid"));
        if (user == null) {
            return result(401, "error", "登录已失效", null);
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : commands(s)) {
            JsonObject c = e.getAsJsonObject();
            String read = str(c, "isRead").isEmpty() ? "0" : str(c, "isRead");
            if (str(c, "user").equals(str(user, "uid")) && (!q.containsKey("isRead") || read.equals(q.get("isRead")))) {
                all.add(0, message(s, c));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : page(all, q.get("page"), q.get("rows"))) {
            JsonObject m = c.deepCopy();
            JsonObject device = s.find("devices", "id", str(c, "deviceId"));
            m.addProperty("deviceName", device == null ? "" : str(device, "name"));
            list.add(m);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.add("list", list);
        return result(200, "ok", "", data);
    }

    /**
     * A command recorded by another area's sendCommand (device, type, post parameter, user, time) gets,
     * once, what a message shows: an id, its type as the text, who sent it and when, and whether it failed.
     */
    static JsonObject message(PlatformServer s, JsonObject c) {
        if (!c.has("commandId")) {
            JsonObject device = s.find("devices", "id", str(c, "deviceId"));
            JsonObject user = null;
            for (JsonElement e : s.store.getAsJsonArray("users")) {
                user = str(e.getAsJsonObject(), "uid").equals(str(c, "user")) ? e.getAsJsonObject() : user;
            }
            c.addProperty("commandId", UUID.randomUUID().toString());
            c.addProperty("msg", str(c, "commandType"));
            c.addProperty("handleTime", str(c, "time"));
            c.addProperty("handleUser", user == null ? "" : str(user, "userName"));
            c.addProperty("commandStatus", device != null && "1".equals(str(device, "online")) ? 2 : 3);
        }
        return c;
    }

    static Object againSendCommand(PlatformServer s, Map<String, String> q) {
        JsonObject c = null;
        for (JsonElement e : commands(s)) {
            if (str(e.getAsJsonObject(), "commandId").equals(q.get("commandId"))) {
                c = e.getAsJsonObject();
            }
        }
        if (c == null || s.sessionUser(q.get("sid")) == null) {
            return result(404, "error", "指令不存在", null);
        }
        JsonObject device = s.find("devices", "id", str(c, "deviceId"));
        if (device == null || !"1".equals(str(device, "online"))) {
            return result(500, "error", "设备离线，指令下发失败", null);
        }
        c.addProperty("commandStatus", 2);
        c.addProperty("handleTime", now());
        c.addProperty("handleUser", str(s.sessionUser(q.get("sid")), "userName"));
        return result(200, "ok", "", null);
    }

    // ---------------- outside devices and links ----------------

    /** An outside device's details, by its id; null for other ids (passed on). */
    static Object outDevInfo(PlatformServer s, Map<String, String> q) {
        JsonObject o = outDev(s, q.getOrDefault("deviceId", ""));
        if (o == null) {
            return null;
        }
        JsonObject type = s.find("outDevTypes", "typeCode", str(o, "typeCode"));
        JsonObject data = new JsonObject();
        data.addProperty("deviceId", str(o, "id"));
        data.addProperty("outDevId", Integer.parseInt(str(o, "id")));
        data.addProperty("deviceName", str(o, "deviceName"));
        data.addProperty("ip", str(o, "ip"));
        data.addProperty("networkPort", o.get("netWorkPort").getAsInt());
        data.addProperty("typeCode", str(o, "typeCode"));
        data.addProperty("deviceTypeId", type == null ? "" : str(type, "id"));
        data.addProperty("deviceTypeName", type == null ? "" : str(type, "name"));
        data.addProperty("modelId", str(o, "modelId"));
        data.addProperty("imagePath", str(o, "imagePath"));
        data.addProperty("deviceAddress", str(o, "addr"));
        data.addProperty("x", str(o, "x"));
        data.addProperty("y", str(o, "y"));
        data.addProperty("hasOnline", "1".equals(str(o, "online")) ? "0" : "1");
        return result(200, "ok", "", data);
    }

    /** The ports of a device, each marked used when an outside device is on it. */
    static Object getPortDataList(PlatformServer s, Map<String, String> q) {
        JsonObject device = device(s, q);
        if (device == null) {
            return noDevice();
        }
        JsonArray data = new JsonArray();
        for (JsonObject port : rows(s, "networkPorts", "deviceId", str(device, "id"))) {
            int num = port.get("netWorkPort").getAsInt();
            int used = 0;
            for (JsonObject o : rows(s, "outDevs", "deviceId", str(device, "id"))) {
                used |= o.get("netWorkPort").getAsInt() == num ? 1 : 0;
            }
            JsonObject w = new JsonObject();
            w.addProperty("portName", str(port, "name"));
            w.addProperty("portNum", num);
            w.addProperty("isUse", used);
            data.add(w);
        }
        return result(200, "ok", "", data);
    }

    static Object getOutDevSet(PlatformServer s, Map<String, String> q) {
        JsonObject device = device(s, q);
        if (device == null) {
            return noDevice();
        }
        JsonObject link = link(s, str(device, "id"));
        JsonObject data = new JsonObject();
        data.addProperty("rebootCount", link.get("rebootCount").getAsInt());
        data.addProperty("interval", link.get("interval").getAsInt());
        JsonArray outDev = new JsonArray();
        for (JsonObject o : rows(s, "outDevs", "deviceId", str(device, "id"))) {
            JsonObject d = new JsonObject();
            d.addProperty("id", str(o, "id"));
            d.addProperty("deviceName", str(o, "deviceName"));
            d.addProperty("isCheck", o.get("linked").getAsInt());
            outDev.add(d);
        }
        data.add("outDev", outDev);
        return result(200, "ok", "", data);
    }

    static Object outDevSet(PlatformServer s, Map<String, String> q) {
        JsonObject device = device(s, q);
        if (device == null) {
            return noDevice();
        }
        int count;
        int interval;
        try {
            count = Integer.parseInt(q.getOrDefault("rebootCount", ""));
            interval = Integer.parseInt(q.getOrDefault("interval", ""));
        } catch (NumberFormatException e) {
            return result(400, "error", "重启次数和间隔须为数字", null);
        }
        List<String> ids = new ArrayList<>();
        for (String id : q.getOrDefault("outDevIds", "").split(",")) {
            if (!id.isEmpty()) {
                JsonObject o = s.find("outDevs", "id", id);
                if (o == null || !str(o, "deviceId").equals(str(device, "id"))) {
                    return result(404, "error", "外设不存在: " + id, null);
                }
                ids.add(id);
            }
        }
        if (ids.isEmpty()) {
            return result(400, "error", "至少选择一个设备", null);
        }
        JsonObject link = link(s, str(device, "id"));
        link.addProperty("rebootCount", count);
        link.addProperty("interval", interval);
        for (JsonObject o : rows(s, "outDevs", "deviceId", str(device, "id"))) {
            o.addProperty("linked", ids.contains(str(o, "id")) ? 1 : 0);
        }
        return result(200, "ok", "", null);
    }

    // ---------------- ping ----------------

    /** The device (or outside device) of a device id, as the ping screen shows it. */
    static Object operationInfo(PlatformServer s, Map<String, String> q) {
        JsonObject device = device(s, q);
        if (device == null) {
            return noDevice();
        }
        JsonObject data = new JsonObject();
        data.addProperty("ip", str(device, "ip"));
        data.addProperty("deviceName", str(device, "name"));
        data.addProperty("pictureName", "1".equals(str(device, "isVideo")) ? "video" : "network");
        data.addProperty("isControl", str(device, "control"));
        data.addProperty("deviceStatus", "1".equals(str(device, "online")) ? "0" : "1");
        return result(200, "ok", "", data);
    }

    static Object pingCommand(PlatformServer s, Map<String, String> q) {
        if (s.sessionUser(q.get("sid")) == null) {
            return result(401, "error", "登录已失效", null);
        }
        String ip = q.getOrDefault("ip", "");
        if (!ip.matches("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)")) {
            return result(400, "error", "IP不合法", null);
        }
        Ping ping = new Ping();
        ping.ip = ip;
        try {
            ping.count = Math.max(1, Math.min(10, Integer.parseInt(q.getOrDefault("count", "4"))));
        } catch (NumberFormatException e) {
            ping.count = 4;
        }
        String token = UUID.randomUUID().toString();
        PINGS.put(token, ping);
        return result(200, "ok", "", new JsonPrimitive(token));
    }

    /** One reply a call: complete 1 with the reply line while replies are due, then 0. */
    static Object pingResult(PlatformServer s, Map<String, String> q) {
        Ping ping = PINGS.get(q.getOrDefault("token", ""));
        if (ping == null) {
            return result(404, "error", "没有这个Ping", null);
        }
        JsonObject data = new JsonObject();
        if (ping.sent >= ping.count) {
            PINGS.remove(q.get("token"));
            data.addProperty("complete", "0");
            data.addProperty("data", "");
        } else {
            ping.sent++;
            data.addProperty("complete", "1");
            // Every answered reply here is the same fixed text, with 32 bytes, a time under 1 ms
            // and TTL 64. A real ICMP echo reports the time and TTL measured from each reply.
            data.addProperty("data", reachable(s, ping.ip)
                    ? "来自 " + ping.ip + " 的回复: 字节=32 时间<1ms TTL=64"
                    : "请求超时。");
        }
        return result(200, "ok", "", data);
    }

    /** An address answers when a device or outside device that is online has it. */
    static boolean reachable(PlatformServer s, String ip) {
        for (String table : new String[]{"devices", "outDevs"}) {
            for (JsonElement e : s.store.getAsJsonArray(table)) {
                JsonObject d = e.getAsJsonObject();
                if (ip.equals(str(d, "ip")) && "1".equals(str(d, "online"))) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---------------- captures ----------------

    /** The seed gives each capture's age in hours; it is dated from the start of the server. */
    static void dateCaptures(PlatformServer s) {
        long now = System.currentTimeMillis();
        for (JsonElement e : s.store.getAsJsonArray("captures")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("ageHours")) {
                c.addProperty("captureTime", format(new Date(now - c.get("ageHours").getAsLong() * HOUR)));
                c.remove("ageHours");
            }
        }
    }

    /**
     * doorType 0 all, 1 not the back door, 2 only the back door; dateType 1 today, 2 yesterday,
     * 3 last seven days, 4 last month, 5 from startTime to endTime (dates), 0 all. Newest first.
     */
    static Object getCaptureData(PlatformServer s, Map<String, String> q) {
        JsonObject device = device(s, q);
        if (device == null) {
            return noDevice();
        }
        String doorType = q.getOrDefault("doorType", "0");
        String dateType = q.getOrDefault("dateType", "0");
        String today = format(new Date()).substring(0, 10);
        String yesterday = format(new Date(System.currentTimeMillis() - 24 * HOUR)).substring(0, 10);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : rows(s, "captures", "deviceId", str(device, "id"))) {
            String time = str(c, "captureTime");
            String day = time.substring(0, 10);
            boolean door = "0".equals(doorType) || doorType.isEmpty()
                    || ("2".equals(doorType) == "2".equals(str(c, "doorType")));
            boolean date;
            switch (dateType) {
                case "1":
                    date = day.equals(today);
                    break;
                case "2":
                    date = day.equals(yesterday);
                    break;
                case "3":
                    date = time.compareTo(format(new Date(System.currentTimeMillis() - 7 * 24 * HOUR))) >= 0;
                    break;
                case "4":
                    date = time.compareTo(format(new Date(System.currentTimeMillis() - 30 * 24 * HOUR))) >= 0;
                    break;
                case "5":
                    date = day.compareTo(q.getOrDefault("startTime", "")) >= 0
                            && day.compareTo(q.getOrDefault("endTime", "")) <= 0;
                    break;
                default:
                    date = true;
                    break;
            }
            if (door && date) {
                found.add(c);
            }
        }
        found.sort((a, b) -> str(b, "captureTime").compareTo(str(a, "captureTime")));
        JsonArray list = new JsonArray();
        for (JsonObject c : page(found, q.get("page"), q.get("rows"))) {
            JsonObject l = new JsonObject();
            l.addProperty("imageUrl", "http://" + s.host() + ":" + s.port() + str(c, "image"));
            l.addProperty("doorType", str(c, "doorType"));
            l.addProperty("captureTime", str(c, "captureTime"));
            list.add(l);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.add("list", list);
        return result(200, "ok", "", data);
    }

    // ---------------- fault settings ----------------

    /** Every fault of the type, with its saved setting (setId, level, on/off) or the defaults. */
    static Object getAbnormalInfoSetList(PlatformServer s, Map<String, String> q) {
        String typeCode = q.getOrDefault("typeCode", "");
        JsonArray data = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("abnormalTypes")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.getAsJsonArray("typeCodes").contains(new JsonPrimitive(typeCode))) {
                continue;
            }
            JsonObject set = abnormalSet(s, typeCode, str(a, "id"));
            JsonObject b = new JsonObject();
            b.addProperty("setId", set == null ? "" : str(set, "setId"));
            b.addProperty("abnormalId", str(a, "id"));
            b.addProperty("abnormalName", str(a, "name"));
            b.addProperty("warnLevel", set == null ? str(a, "warnLevel") : str(set, "warnLevel"));
            b.addProperty("warnStatus", set == null ? "0" : str(set, "warnStatus"));
            data.add(b);
        }
        return result(200, "ok", "", data);
    }

    static Object batchAbnormalInfoSetList(PlatformServer s, Map<String, String> q) {
        String typeCode = q.getOrDefault("typeCode", "");
        JsonElement json;
        try {
            json = JsonParser.parseString(q.getOrDefault("jsonStr", ""));
        } catch (RuntimeException e) {
            return result(400, "error", "参数错误", null);
        }
        if (!json.isJsonArray()) {
            return result(400, "error", "参数错误", null);
        }
        for (JsonElement e : json.getAsJsonArray()) {
            JsonObject u = e.getAsJsonObject();
            String level = str(u, "warnLevel");
            String status = str(u, "warnStatus");
            if (s.find("abnormalTypes", "id", str(u, "abnormalId")) == null
                    || !level.matches("[012]") || !status.matches("[01]")) {
                return result(400, "error", "告警设置错误: " + str(u, "abnormalId"), null);
            }
        }
        for (JsonElement e : json.getAsJsonArray()) {
            JsonObject u = e.getAsJsonObject();
            JsonObject set = abnormalSet(s, typeCode, str(u, "abnormalId"));
            if (set == null) {
                set = new JsonObject();
                set.addProperty("setId", UUID.randomUUID().toString());
                set.addProperty("typeCode", typeCode);
                set.addProperty("abnormalId", str(u, "abnormalId"));
                s.store.getAsJsonArray("abnormalSets").add(set);
            }
            set.addProperty("warnLevel", str(u, "warnLevel"));
            set.addProperty("warnStatus", str(u, "warnStatus"));
        }
        return result(200, "ok", "", null);
    }

    /** Clears the device's fault records (the "abnormals" table that the equipment and work screens read). */
    static Object cleanAbnormalInfo(PlatformServer s, Map<String, String> q) {
        JsonObject device = device(s, q);
        if (device == null) {
            return noDevice();
        }
        JsonArray keep = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("abnormals")) {
            if (!str(e.getAsJsonObject(), "deviceId").equals(str(device, "id"))) {
                keep.add(e);
            }
        }
        s.store.add("abnormals", keep);
        return result(200, "ok", "", null);
    }

    // ---------------- the store ----------------

    static JsonObject device(PlatformServer s, Map<String, String> q) {
        return s.find("devices", "id", q.getOrDefault("deviceId", ""));
    }

    /** An outside device by its id, or by the id of its node in the equipment tree. */
    static JsonObject outDev(PlatformServer s, String id) {
        JsonObject o = s.find("outDevs", "id", id);
        return o != null || id.isEmpty() ? o : s.find("outDevs", "nodeId", id);
    }

    static JsonObject port(PlatformServer s, String deviceId, String port) {
        for (JsonObject p : rows(s, "networkPorts", "deviceId", deviceId == null ? "" : deviceId)) {
            if (String.valueOf(p.get("netWorkPort").getAsInt()).equals(port)) {
                return p;
            }
        }
        return null;
    }

    static JsonObject link(PlatformServer s, String deviceId) {
        JsonObject link = s.find("outDevLinks", "deviceId", deviceId);
        if (link == null) {
            link = new JsonObject();
            link.addProperty("deviceId", deviceId);
            link.addProperty("rebootCount", 0);
            link.addProperty("interval", 0);
            s.store.getAsJsonArray("outDevLinks").add(link);
        }
        return link;
    }

    static JsonObject abnormalSet(PlatformServer s, String typeCode, String abnormalId) {
        for (JsonObject set : rows(s, "abnormalSets", "typeCode", typeCode)) {
            if (str(set, "abnormalId").equals(abnormalId)) {
                return set;
            }
        }
        return null;
    }

    static JsonArray commands(PlatformServer s) {
        if (!s.store.has("commands")) {
            s.store.add("commands", new JsonArray());
        }
        return s.store.getAsJsonArray("commands");
    }

    static List<JsonObject> rows(PlatformServer s, String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.store.getAsJsonArray(table)) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static List<JsonObject> page(List<JsonObject> all, String page, String rows) {
        int p;
        int r;
        try {
            p = Math.max(1, Integer.parseInt(page));
            r = Math.max(1, Integer.parseInt(rows));
        } catch (NumberFormatException e) {
            return all;
        }
        return all.subList(Math.min(all.size(), (p - 1) * r), Math.min(all.size(), p * r));
    }

    static JsonObject json(String text) {
        try {
            JsonElement e = JsonParser.parseString(text == null ? "" : text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static Object noDevice() {
        return result(404, "error", "设备不存在", null);
    }

    static String now() {
        return format(new Date());
    }

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }
}
