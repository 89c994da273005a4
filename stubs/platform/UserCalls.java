/*
 * The platform stand-in's calls for "me and the users": the user's own data, the operation right,
 * the password change and the app-version check.
 */
package platform;

import com.google.gson.JsonObject;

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
        return result(200, "ok", "", new com.google.gson.JsonPrimitive("ADMIN".equals(str(user, "roleType")) ? "1" : "0"));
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
}
