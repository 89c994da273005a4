/*
 * Stand-in calls for getting in: the project's login pictures (directory), SMS codes for a forgotten
 * password or project (the code is kept in the store under "smsCodes"; nothing leaves the machine),
 * password reset, the units and posts offered for a new project, creating a project, and closing a
 * session. Answers are computed from the store; calls that change something change it.
 */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

public final class AuthCalls {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthCalls() {
    }

    public static void register(PlatformServer s) {
        s.directory("/pro/api/project/picture", AuthCalls::picture);
        s.aslp("sendSms", AuthCalls::sendSms);
        s.aslp("forgetPassword", AuthCalls::checkCode);
        s.aslp("forgetProject", AuthCalls::forgetProject);
        s.aslp("resetPassword", AuthCalls::resetPassword);
        s.aslp("queryPostInfo", (srv, p) -> PlatformServer.result(200, "ok", "", srv.store.getAsJsonArray("postInfo")));
        s.aslp("projectNameRepeatCheck", AuthCalls::checkProjectName);
        s.aslp("createProject", AuthCalls::createProject);
        s.aslp("CloseSession", AuthCalls::closeSession);
    }

    /** The login title and picture of a project, when it has them. */
    static Object picture(PlatformServer s, Map<String, String> q) {
        JsonObject picture = s.find("projectPictures", "project", q.getOrDefault("projectName", ""));
        if (picture == null) {
            return PlatformServer.result(404, "error", "没有项目图片", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("titleName", PlatformServer.str(picture, "titleName"));
        data.addProperty("loginImage", PlatformServer.str(picture, "loginImage"));
        return PlatformServer.result(200, "ok", "", data);
    }

    /** The users with this mobile, in the named project or (no project named) in any. */
    private static JsonArray usersOf(PlatformServer s, String mobile, String projectName) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!mobile.isEmpty() && PlatformServer.str(u, "mobile").equals(mobile)
                    && (projectName.isEmpty() || PlatformServer.str(u, "project").equals(projectName))) {
                out.add(u);
            }
        }
        return out;
    }

    private static JsonObject codes(PlatformServer s) {
        if (!s.store.has("smsCodes")) {
            s.store.add("smsCodes", new JsonObject());
        }
        return s.store.getAsJsonObject("smsCodes");
    }

    /** "Sends" a new six-digit code to a registered mobile: it is kept in the store. */
    static Object sendSms(PlatformServer s, JsonObject p) {
        String mobile = PlatformServer.str(p, "mobile");
        String projectName = PlatformServer.str(p, "projectName");
        if (!projectName.isEmpty() && s.project(projectName) == null) {
            return PlatformServer.result(404, "error", "项目不存在", null);
        }
        if (usersOf(s, mobile, projectName).size() == 0) {
            return PlatformServer.result(404, "error", "该手机号未注册", null);
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        sent.addProperty("verified", false);
        codes(s).add(mobile, sent);
        return PlatformServer.result(200, "ok", "ok", null);
    }

    /** The code sent to the mobile, when the request carries it; null otherwise. */
    private static JsonObject matchingCode(PlatformServer s, JsonObject p) {
        JsonObject sent = codes(s).getAsJsonObject(PlatformServer.str(p, "mobile"));
        String code = PlatformServer.str(p, "code");
        return sent != null && !code.isEmpty() && PlatformServer.str(sent, "code").equals(code) ? sent : null;
    }

    /** Checks the code of a forgotten password; a right one lets the password of that mobile be reset. */
    static Object checkCode(PlatformServer s, JsonObject p) {
        JsonObject sent = matchingCode(s, p);
        if (sent == null) {
            return PlatformServer.result(400, "error", "验证码错误", null);
        }
        sent.addProperty("verified", true);
        return PlatformServer.result(200, "ok", "ok", null);
    }

    /** With the right code: the projects and accounts of the mobile. */
    static Object forgetProject(PlatformServer s, JsonObject p) {
        if (matchingCode(s, p) == null) {
            return PlatformServer.result(400, "error", "验证码错误", null);
        }
        String mobile = PlatformServer.str(p, "mobile");
        codes(s).remove(mobile);
        JsonArray projects = new JsonArray();
        for (JsonElement e : usersOf(s, mobile, "")) {
            JsonObject info = new JsonObject();
            info.addProperty("projectName", PlatformServer.str(e.getAsJsonObject(), "project"));
            info.addProperty("userName", PlatformServer.str(e.getAsJsonObject(), "account"));
            projects.add(info);
        }
        return PlatformServer.result(200, "ok", "", projects);
    }

    /** Sets the new password of the mobile's account in the project, once its code was checked. */
    static Object resetPassword(PlatformServer s, JsonObject p) {
        String mobile = PlatformServer.str(p, "mobile");
        JsonObject sent = codes(s).getAsJsonObject(mobile);
        if (sent == null || !sent.get("verified").getAsBoolean()) {
            return PlatformServer.result(403, "error", "请先验证手机号", null);
        }
        String password = PlatformServer.str(p, "newPassword");
        if (password.isEmpty() || !password.equals(PlatformServer.str(p, "confirmPassword"))) {
            return PlatformServer.result(400, "error", "两次密码不一致", null);
        }
        JsonArray users = usersOf(s, mobile, PlatformServer.str(p, "projectName"));
        if (users.size() == 0) {
            return PlatformServer.result(404, "error", "该项目下没有此手机号的用户", null);
        }
        for (JsonElement u : users) {
            u.getAsJsonObject().addProperty("password", password);
        }
        codes(s).remove(mobile);
        return PlatformServer.result(200, "ok", "", null);
    }

    static Object checkProjectName(PlatformServer s, JsonObject p) {
        String name = PlatformServer.str(p, "projectName").trim();
        if (name.isEmpty()) {
            return PlatformServer.result(400, "error", "请填写项目名称", null);
        }
        if (s.project(name) != null) {
            return PlatformServer.result(409, "error", "项目名称已存在", null);
        }
        return PlatformServer.result(200, "ok", "", null);
    }

    private static String unitName(PlatformServer s, String unitId) {
        for (JsonElement e : s.store.getAsJsonArray("postInfo")) {
            if (PlatformServer.str(e.getAsJsonObject(), "unitId").equals(unitId)) {
                return PlatformServer.str(e.getAsJsonObject(), "unitName");
            }
        }
        return null;
    }

    /**
     * A new private project with its users: each logs in with its name as account and the default
     * password; the first (the one the app marks isManager 0) is its administrator.
     */
    static Object createProject(PlatformServer s, JsonObject p) {
        Object check = checkProjectName(s, p);
        if (!"ok".equals(((JsonObject) check).get("result").getAsString())) {
            return check;
        }
        String name = PlatformServer.str(p, "projectName").trim();
        JsonArray users = p.has("users") && p.get("users").isJsonArray() ? p.getAsJsonArray("users") : new JsonArray();
        if (users.size() == 0) {
            return PlatformServer.result(400, "error", "请添加用户", null);
        }
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (PlatformServer.str(u, "userName").isEmpty() || unitName(s, PlatformServer.str(u, "unitId")) == null) {
                return PlatformServer.result(400, "error", "用户信息不完整", null);
            }
            if (usersOf(s, PlatformServer.str(u, "mobile"), "").size() > 0) {
                return PlatformServer.result(409, "error", "手机号已被占用：" + PlatformServer.str(u, "mobile"), null);
            }
        }
        JsonArray projects = s.store.getAsJsonArray("projects");
        String proId = String.format("P%03d", projects.size() + 1);
        JsonObject project = new JsonObject();
        project.addProperty("name", name);
        project.addProperty("private", true);
        project.addProperty("proId", proId);
        projects.add(project);
        int n = 0;
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            JsonObject user = new JsonObject();
            user.addProperty("project", name);
            user.addProperty("account", PlatformServer.str(u, "userName"));
            user.addProperty("password", PlatformServer.str(s.store, "defaultPassword"));
            user.addProperty("uid", proId + "_" + (++n));
            user.addProperty("userName", PlatformServer.str(u, "userName"));
            user.addProperty("roleType", "0".equals(PlatformServer.str(u, "isManager")) ? "ADMIN" : "REPAIR");
            user.addProperty("mobile", PlatformServer.str(u, "mobile"));
            user.addProperty("unitId", PlatformServer.str(u, "unitId"));
            user.addProperty("unitName", unitName(s, PlatformServer.str(u, "unitId")));
            user.addProperty("postName", PlatformServer.str(u, "postName"));
            s.store.getAsJsonArray("users").add(user);
        }
        return PlatformServer.result(200, "ok", "", null);
    }

    /** The code last "sent" to the mobile, as its owner would read it on the phone; null when none is waiting. */
    public static String sentCode(PlatformServer s, String mobile) {
        synchronized (s) {
            JsonObject sent = codes(s).getAsJsonObject(mobile);
            return sent == null ? null : PlatformServer.str(sent, "code");
        }
    }

    /** Ends the session of the sid. */
    static Object closeSession(PlatformServer s, JsonObject p) {
        String sid = PlatformServer.str(p, "mobileSid");
        if (s.sessions.remove(sid) == null) {
            return PlatformServer.result(401, "error", "会话不存在", null);
        }
        return PlatformServer.result(200, "ok", "", null);
    }
}
