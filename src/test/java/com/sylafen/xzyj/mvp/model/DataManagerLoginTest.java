/*
 * Exercises the app's DataManager login flow against a local platform server started before each
 * test and stopped after it. The project match request returns the portal host and port. These are
 * installed as RetrofitUrlManager's global domain, so later login calls go there. Two login
 * attempts follow: the correct password must return "ok" with a session id and a REPAIR role, and
 * a wrong password must fail with the account-or-password error message.
 */
package com.sylafen.xzyj.mvp.model;

import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.mvp.model.bean.GetIpLoginBean;
import com.sylafen.xzyj.mvp.model.bean.GetIpStartLoginBean;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.http.manege.RetrofitUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** Logging in through the DataManager that the AppComponent builds, against the platform stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerLoginTest {
    /**
     * A new server is created for each test, and its address is copied into the static Constants
     * fields that the app reads.
     */
    private PlatformServer server;

    @Before
    public void startServer() throws Exception {
        server = new PlatformServer(0).start();
        // The server is built with port 0, and the host and port it actually uses are read back
        // afterwards. Constants are static, so they must be set before any request is built.
        Constants.DYNAMIC_IP = server.host();
        Constants.DYNAMIC_PORT = String.valueOf(server.port());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The login credentials are serialised to a JSON string and sent as the params entry,
     * alongside the cmd, sourceAppId and aslp routing fields. blockingFirst waits for the first
     * emitted response.
     */
    private ResultBean<GetIpStartLoginBean> login(DataManager dataManager, String project, String account, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("projectName", project);
        params.put("account", account);
        params.put("password", password);
        params.put("deviceType", "mobile");
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/login");
        map.put("params", new Gson().toJson(params));
        return dataManager.getIpStartLogin(map).blockingFirst();
    }

    @Test
    public void theProjectIsMatchedThenTheRightPasswordGetsASession() {
        // The DataManager comes from the application component that MyApplication exposes once
        // Robolectric has created the application.
        DataManager dataManager = MyApplication.getAppComponent().getDataManager();
        Map<String, Object> match = new HashMap<>();
        match.put("projectName", "雪亮工程");
        ResultBean<GetIpLoginBean> matched = dataManager.getIpLogin("http://" + Constants.DYNAMIC_IP + ":"
                + Constants.DYNAMIC_PORT + "/pro/api/project/match", match).blockingFirst();
        assertEquals(200, matched.getCode());
        GetIpLoginBean portal = matched.getData();
        // This must happen before login, since getIpStartLogin is sent relative to the global
        // domain built from the matched project's address.
        RetrofitUrlManager.getInstance().setGlobalDomain("http://" + portal.getProjectIp() + ":" + portal.getProjectPort() + "/portal/r/");

        ResultBean<GetIpStartLoginBean> ok = login(dataManager, "雪亮工程", "zhangsan", "Zs@123456");
        assertEquals("ok", ok.getResult());
        assertFalse(ok.getData().getSid().isEmpty());
        assertEquals("REPAIR", ok.getData().getRoleType());

        // A wrong password still returns a response rather than an error, so the test checks the
        // result field and the message.
        ResultBean<GetIpStartLoginBean> wrong = login(dataManager, "雪亮工程", "zhangsan", "nope");
        assertNotEquals("ok", wrong.getResult());
        assertEquals("账号或密码错误", wrong.getMsg());
    }
}
