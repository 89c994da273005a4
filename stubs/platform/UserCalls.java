/*
 * The platform stand-in's calls for "me and the users": the user's own data, the operation right,
 * the password change and the app-version check; the users of the project (list, counts, online days,
 * departments with their roles, add, update, reset the password, delete); and the devices linked to one
 * device with their coordinates, for the map.
 */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import static platform.PlatformServer.result;
import static platform.PlatformServer.str;

final class UserCalls {
    private UserCalls() {
    }

    public static void register(PlatformServer s) {
        s.aslp("GetUserInfo", UserCalls::userInfo);
        s.aslp("ChangePassword", UserCalls::changePassword);
        s.aslp("GetCheckUpdate", UserCalls::checkUpdate);
        s.sessionAslp("getUserOpPerssionASLP", UserCalls::operationRight);
        s.sessionAslp("getUsersASLP", UserCalls::users);
        s.sessionAslp("getSystemUserNumASLP", UserCalls::userCount);
        s.sessionAslp("getDepartmentAndRoleASLP", UserCalls::departmentsAndRoles);
        signedIn(s, "getUserOnlineStaASLP", UserCalls::onlineDays);
        signedIn(s, "mobileRepeatCheck", (srv, me, p) -> mobileUsedBy(srv, str(p, "mobile"), "") != null
                ? result(400, "error", "该手机号已被使用", null) : result(200, "ok", "", null));
        manager(s, "addUserASLP", UserCalls::addUser);
        manager(s, "updateUserASLP", UserCalls::updateUser);
        manager(s, "resetUserPwdASLP", UserCalls::resetPassword);
        manager(s, "deleteUserASLP", UserCalls::deleteUser);
        signedIn(s, "GetLinkedDevicesAslp", UserCalls::linkedDevices);
    }

    interface Call {
        Object apply(PlatformServer s, JsonObject me, JsonObject p);
    }

    /** A call of a signed-in user (the authentication sid) with its params. */
    private static void signedIn(PlatformServer s, String name, Call call) {
        s.aslp(name, (srv, p) -> {
            JsonObject me = srv.sessionUser(str(p, "authentication"));
            return me == null ? result(401, "error", "会话已失效，请重新登录", null) : call.apply(srv, me, p);
        });
    }

    /** A call that changes users: only an administrator may make it. */
    private static void manager(PlatformServer s, String name, Call call) {
        signedIn(s, name, (srv, me, p) -> "ADMIN".equals(str(me, "roleType"))
                ? call.apply(srv, me, p) : result(403, "error", "无操作权限", null));
    }

    /** The user of the session named in mobileSid. */
    private static JsonObject me(PlatformServer s, JsonObject p) {
        return s.sessionUser(str(p, "mobileSid"));
    }

    static Object userInfo(PlatformServer s, JsonObject p) {
        JsonObject user = me(s, p);
        if (user == null) {
            return result(401, "error", "会话已失效，请重新登录", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", str(user, "uid"));
        data.addProperty("userName", str(user, "userName"));
        data.addProperty("userNo", str(user, "account"));
        data.addProperty("departmentName", str(user, "unitName"));
        data.addProperty("roleName", "ADMIN".equals(str(user, "roleType")) ? "管理员" : "维修人员");
        data.addProperty("email", str(user, "account") + "@example.com");
        data.addProperty("mobile", str(user, "mobile"));
        data.addProperty("photo", "../commons/img/photo.png");
        return result(200, "ok", "", data);
    }

    /** Only an administrator may manage users and policies. */
    static Object operationRight(PlatformServer s, JsonObject user) {
        return result(200, "ok", "", new JsonPrimitive("ADMIN".equals(str(user, "roleType")) ? "1" : "0"));
    }

    static Object changePassword(PlatformServer s, JsonObject p) {
        JsonObject user = me(s, p);
        if (user == null) {
            return result(401, "error", "会话已失效，请重新登录", null);
        }
        if (!str(user, "password").equals(str(p, "oldpwssword"))) {
            return result(400, "error", "原密码错误", null);
        }
        user.addProperty("password", str(p, "newpassword"));
        return result(200, "ok", "密码修改成功", null);
    }

    /** The newest version the platform offers (store key appVersion). */
    static Object checkUpdate(PlatformServer s, JsonObject p) {
        if (me(s, p) == null) {
            return result(401, "error", "会话已失效，请重新登录", null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", "ok");
        o.add("data", s.store.getAsJsonObject("appVersion"));
        return o;
    }

    // ---------------- the users of the project ----------------

    /** "0" is yes for isManager and isActive; a manager is an ADMIN, a user is active unless set otherwise. */
    private static String isManager(JsonObject user) {
        return "ADMIN".equals(str(user, "roleType")) ? "0" : "1";
    }

    private static String isActive(JsonObject user) {
        return user.has("isActive") ? str(user, "isActive") : "0";
    }

    private static JsonArray projectUsers(PlatformServer s, JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "project").equals(str(me, "project"))) {
                out.add(e);
            }
        }
        return out;
    }

    static Object users(PlatformServer s, JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonElement e : projectUsers(s, me)) {
            JsonObject user = e.getAsJsonObject();
            JsonObject role = s.find("roles", "roleId", str(user, "roleId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("uid", str(user, "uid"));
            bean.addProperty("userName", str(user, "userName"));
            bean.addProperty("mobile", str(user, "mobile"));
            bean.addProperty("isManager", isManager(user));
            bean.addProperty("isActive", isActive(user));
            bean.addProperty("deptId", str(user, "unitId"));
            bean.addProperty("departmentName", str(user, "unitName"));
            bean.addProperty("roleId", str(user, "roleId"));
            bean.addProperty("roleName", role == null ? str(user, "postName") : str(role, "postName"));
            out.add(bean);
        }
        return result(200, "ok", "", out);
    }

    /** The users of the project signed in now. */
    private static int online(PlatformServer s, JsonObject me) {
        Set<String> uids = new HashSet<>();
        for (JsonObject user : s.sessions.values()) {
            if (str(user, "project").equals(str(me, "project"))) {
                uids.add(str(user, "uid"));
            }
        }
        return uids.size();
    }

    static Object userCount(PlatformServer s, JsonObject me) {
        JsonArray users = projectUsers(s, me);
        int available = 0;
        for (JsonElement e : users) {
            if ("0".equals(isActive(e.getAsJsonObject()))) {
                available++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", users.size());
        data.addProperty("onlineNum", online(s, me));
        data.addProperty("availableNum", available);
        return result(200, "ok", "", data);
    }

    /** The users online on each of the last days, oldest first: today's are the ones signed in now, none are kept of earlier days. */
    static Object onlineDays(PlatformServer s, JsonObject me, JsonObject p) {
        int days = p.has("days") ? p.get("days").getAsInt() : 7;
        JsonArray out = new JsonArray();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        for (int i = days; i >= 0; i--) {
            JsonObject point = new JsonObject();
            point.addProperty("dateTime", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
            point.addProperty("num", String.valueOf(i == 0 ? online(s, me) : 0));
            out.add(point);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return result(200, "ok", "", out);
    }

    /** The departments (units) of the project with the roles (posts) of each. */
    static Object departmentsAndRoles(PlatformServer s, JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("units")) {
            JsonObject unit = e.getAsJsonObject();
            if (!str(unit, "project").equals(str(me, "project"))) {
                continue;
            }
            JsonArray posts = new JsonArray();
            for (JsonElement r : s.store.getAsJsonArray("roles")) {
                if (str(r.getAsJsonObject(), "unitId").equals(str(unit, "id"))) {
                    JsonObject post = new JsonObject();
                    post.addProperty("roleId", str(r.getAsJsonObject(), "roleId"));
                    post.addProperty("postName", str(r.getAsJsonObject(), "postName"));
                    posts.add(post);
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("unitId", str(unit, "id"));
            bean.addProperty("unitName", str(unit, "name"));
            bean.add("postInfos", posts);
            out.add(bean);
        }
        return result(200, "ok", "", out);
    }

    /** The user (other than the one of uid) with this mobile, or null. */
    static JsonObject mobileUsedBy(PlatformServer s, String mobile, String uid) {
        for (JsonElement e : s.store.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (str(user, "mobile").equals(mobile) && !str(user, "uid").equals(uid)) {
                return user;
            }
        }
        return null;
    }

    /** Name, mobile, department and role, manager and active from the params onto the user; an error answer when they do not fit. */
    private static JsonObject apply(PlatformServer s, JsonObject me, JsonObject p, JsonObject user) {
        if (mobileUsedBy(s, str(p, "mobile"), str(user, "uid")) != null) {
            return result(400, "error", "该手机号已被使用", null);
        }
        JsonObject unit = s.find("units", "id", str(p, "deptId"));
        JsonObject role = s.find("roles", "roleId", str(p, "roleId"));
        if (unit == null || !str(unit, "project").equals(str(me, "project"))) {
            return result(400, "error", "单位不存在", null);
        }
        if (role == null || !str(role, "unitId").equals(str(unit, "id"))) {
            return result(400, "error", "岗位不属于该单位", null);
        }
        user.addProperty("userName", str(p, "userName"));
        user.addProperty("mobile", str(p, "mobile"));
        user.addProperty("unitId", str(unit, "id"));
        user.addProperty("unitName", str(unit, "name"));
        user.addProperty("roleId", str(role, "roleId"));
        user.addProperty("roleType", "0".equals(str(p, "isManager")) ? "ADMIN" : "REPAIR");
        user.addProperty("isActive", "0".equals(str(p, "isActive")) ? "0" : "1");
        return null;
    }

    /** A new user of the project; as with a new project's users, the name is the account and the password the default one. */
    static Object addUser(PlatformServer s, JsonObject me, JsonObject p) {
        if (s.user(str(me, "project"), str(p, "userName")) != null) {
            return result(400, "error", "该用户名已存在", null);
        }
        JsonObject user = new JsonObject();
        user.addProperty("project", str(me, "project"));
        user.addProperty("account", str(p, "userName"));
        user.addProperty("uid", java.util.UUID.randomUUID().toString().substring(0, 8));
        user.addProperty("password", str(s.store, "defaultPassword"));
        JsonObject refused = apply(s, me, p, user);
        if (refused != null) {
            return refused;
        }
        s.store.getAsJsonArray("users").add(user);
        return result(200, "ok", "添加成功", null);
    }

    /** The user of uid in the signed-in user's project, or null. */
    private static JsonObject projectUser(PlatformServer s, JsonObject me, JsonObject p) {
        for (JsonElement e : projectUsers(s, me)) {
            if (str(e.getAsJsonObject(), "uid").equals(str(p, "uid"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static Object updateUser(PlatformServer s, JsonObject me, JsonObject p) {
        JsonObject user = projectUser(s, me, p);
        if (user == null) {
            return result(404, "error", "用户不存在", null);
        }
        JsonObject refused = apply(s, me, p, user);
        return refused != null ? refused : result(200, "ok", "修改成功", null);
    }

    static Object resetPassword(PlatformServer s, JsonObject me, JsonObject p) {
        JsonObject user = projectUser(s, me, p);
        if (user == null) {
            return result(404, "error", "用户不存在", null);
        }
        user.addProperty("password", str(s.store, "defaultPassword"));
        return result(200, "ok", "重置成功", null);
    }

    static Object deleteUser(PlatformServer s, JsonObject me, JsonObject p) {
        JsonObject user = projectUser(s, me, p);
        if (user == null) {
            return result(404, "error", "用户不存在", null);
        }
        if (user == me) {
            return result(400, "error", "不能删除当前登录的用户", null);
        }
        s.store.getAsJsonArray("users").remove(user);
        s.sessions.values().removeIf(u -> u == user);
        return result(200, "ok", "删除成功", null);
    }

    // ---------------- the map ----------------

    /** A device as a node of the map's list: x is the longitude, y the latitude. */
    private static JsonObject node(JsonObject device) {
        JsonObject o = new JsonObject();
        o.addProperty("ip", str(device, "ip"));
        o.addProperty("x", str(device, "lng"));
        o.addProperty("y", str(device, "lat"));
        o.addProperty("deviceCode", str(device, "code"));
        o.addProperty("deviceName", str(device, "name"));
        return o;
    }

    /** A parent node and next nodes; either is left out when there is none. */
    private static JsonObject chain(JsonObject parent, JsonArray next) {
        JsonObject o = new JsonObject();
        if (parent != null) {
            o.add("parentNode", node(parent));
        }
        if (next.size() > 0) {
            o.add("nextNodes", next);
        }
        return o;
    }

    /**
     * The device with its coordinates, its business chain in the topology (the upper device and the
     * devices below it) and the other devices fed by its power point.
     */
    static Object linkedDevices(PlatformServer s, JsonObject me, JsonObject p) {
        JsonObject device = s.find("devices", "id", str(p, "deviceId"));
        if (device == null) {
            return result(404, "error", "设备不存在", null);
        }
        String code = str(device, "code");
        JsonObject place = s.find("topology", "deviceCode", code);
        JsonObject parent = place == null ? null : s.find("devices", "code", str(place, "parentCode"));
        JsonArray below = new JsonArray();
        JsonArray samePower = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("topology")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject other = s.find("devices", "code", str(t, "deviceCode"));
            if (other == null || other == device) {
                continue;
            }
            if (str(t, "parentCode").equals(code)) {
                below.add(node(other));
            }
            if (place != null && !str(place, "powerId").isEmpty() && str(t, "powerId").equals(str(place, "powerId"))) {
                samePower.add(node(other));
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("deviceName", str(device, "name"));
        info.addProperty("x", str(device, "lng"));
        info.addProperty("y", str(device, "lat"));
        JsonObject data = new JsonObject();
        data.add("deviceInfo", info);
        data.add("businessChain", chain(parent, below));
        data.add("powerDeviceList", chain(null, samePower));
        return result(200, "ok", "", data);
    }
}
