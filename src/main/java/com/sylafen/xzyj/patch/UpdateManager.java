/*
 * Checks a server for a newer app version, asks the user, downloads the package to external
 * storage with progress, and launches the system installer. One shared instance is used. mRunning
 * blocks overlapping runs and is cleared when the check finds nothing or fails, when the user
 * cancels, or when the download ends. Network work runs on plain background threads, and every
 * callback and dialog update is posted to the main-thread handler. The callback set by register is
 * captured when update starts, so re-registering mid-run affects only the next run.
 */
package com.sylafen.xzyj.patch;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.patch.api.IUpdateCallback;
import com.sylafen.xzyj.patch.data.NewAppUpdate;
import com.sylafen.xzyj.util.CommonUtil;
import com.sylafen.xzyj.util.compresshelper.down.MaterialDialog;
import com.sylafen.xzyj.util.compresshelper.down.OnBtnClickL;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * App 更新：请求检查更新接口，有新版本时询问用户，下载安装包并调起安装
 */
public class UpdateManager {

    /** 有新版本时弹框询问用户是否更新 */
    private static final int UPDATE_METHOD_DIALOG = 1;
    /**
     * 15000 ms, applied separately to connecting and to each read on every connection made here.
     */
    private static final int TIMEOUT = 15 * 1000;
    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static final UpdateManager INSTANCE = new UpdateManager();

    /**
     * Bound to the main looper, so work posted from the download and check threads runs on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IUpdateCallback mCallback;
    /**
     * Written on worker threads and on the UI thread, and read on the caller's thread, hence
     * volatile.
     */
    private volatile boolean mRunning;

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    private UpdateManager() {
    }

    /**
     * Replaces any earlier callback. A null callback is allowed, because every use below checks
     * for null.
     */
    public void register(IUpdateCallback callback) {
        mCallback = callback;
    }

    /**
     * 检查更新
     *
     * @param checkUrl 检查更新接口的完整地址（POST，参数在地址中）
     */
    public void update(final Context context, final String checkUrl) {
        // While a check, the question dialog or a download is in progress, further calls return
        // without doing anything.
        if (mRunning) {
            return;
        }
        mRunning = true;
        final IUpdateCallback callback = mCallback;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The reply body is decoded as UTF-8 whatever the server declares.
                    String body = new String(request(checkUrl), "UTF-8");
                    JsonObject json = new Gson().fromJson(body, JsonObject.class);
                    // The check succeeds only when "result" is exactly "ok". Otherwise the
                    // server's "msg" is reported, or a fixed text when msg is missing or empty.
                    if (json == null || !"ok".equals(getString(json, "result"))) {
                        String msg = json == null ? null : getString(json, "msg");
                        finish(callback, TextUtils.isEmpty(msg) ? "检查更新失败" : msg);
                        return;
                    }
                    JsonElement data = json.get("data");
                    // A missing or non-object "data" gives a null app, which is treated the same
                    // as "no update".
                    final NewAppUpdate app = data != null && data.isJsonObject()
                            ? new Gson().fromJson(data, NewAppUpdate.class) : null;
                    // There is no update when the URL is empty or compareVersion(server, local)
                    // returns false. A NameNotFoundException from localVersionName lands in the
                    // catch below and is reported as a check failure.
                    if (app == null || TextUtils.isEmpty(app.getUrl())
                            || !CommonUtil.getInstance().compareVersion(app.getVersion(), localVersionName(context))) {
                        mRunning = false;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.noNewApp();
                                }
                            }
                        });
                        return;
                    }
                    // The callback is told first, then the dialog is shown anyway; hasNewApp
                    // cannot stop the question from appearing.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.hasNewApp(app, UpdateManager.this, UPDATE_METHOD_DIALOG);
                            }
                            askUpdate(context, app, callback);
                        }
                    });
                } catch (Exception e) {
                    // Any exception, including JSON parsing or a non-200 reply, ends the run
                    // through finish, which clears mRunning.
                    finish(callback, "检查更新失败：" + e.getMessage());
                }
            }
        }).start();
    }

    /** 询问用户是否下载新版本 */
    private void askUpdate(final Context context, final NewAppUpdate app, final IUpdateCallback callback) {
        // Without a live Activity no dialog can be shown, so the download starts at once without
        // asking.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            download(context, app, callback);
            return;
        }
        String content = "检查到有新版本 " + app.getVersion() + "，是否更新下载";
        if (!TextUtils.isEmpty(app.getContent())) {
            content += "\n\n" + app.getContent();
        }
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.content(content)
                .btnText("取消", "更新")
                .title("版本更新")
                .titleTextSize(15)
                .show();
        // Outside taps and Back are disabled, so the run ends only through one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The listeners follow the order of the button texts: the first handles cancel and the
        // second handles update.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // Cancelling is an end path, so mRunning is cleared here; otherwise later
                        // update calls would be ignored.
                        mRunning = false;
                        if (callback != null) {
                            callback.onCancelUpdate();
                        }
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        download(context, app, callback);
                    }
                });
    }

    /** 下载安装包，进度回调给 callback，完成后调起安装 */
    private void download(final Context context, final NewAppUpdate app, final IUpdateCallback callback) {
        // download is reached only from askUpdate, which runs inside a main-handler post, so
        // beforeUpdate fires on the UI thread.
        if (callback != null) {
            callback.beforeUpdate();
        }
        final ProgressDialog progressDialog;
        // The progress dialog exists only for a live Activity. Otherwise progress reaches the
        // caller only through onProgress.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("正在下载,请耐心等待...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            // The background button only closes the dialog; the download thread keeps running and
            // still installs at the end.
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "后台下载", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onBackgroundTrigger();
                    }
                }
            });
            progressDialog.show();
        } else {
            progressDialog = null;
        }
        // The install step uses the application context, because the original Activity may be gone
        // by the time the download ends.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A fixed file name in the external storage root, so each download overwrites the
                // previous package.
                final File apk = new File(Environment.getExternalStorageDirectory(), Constants.DOWNLOAD_NAME);
                try {
                    downloadTo(app, apk, callback, progressDialog);
                } catch (final Exception e) {
                    // On failure the dialog is closed and the error reported. The partly written
                    // file is left in place.
                    dismiss(progressDialog);
                    finish(callback, "下载失败：" + e.getMessage());
                    return;
                }
                // Cleared before installing, so an installer failure is reported through onError
                // but does not block a new run.
                mRunning = false;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss(progressDialog);
                        if (callback != null) {
                            callback.onCompleted();
                        }
                        try {
                            install(appContext, apk);
                        } catch (Exception e) {
                            if (callback != null) {
                                callback.onError("安装失败：" + e.getMessage());
                            }
                        }
                    }
                });
            }
        }).start();
    }

    private void downloadTo(NewAppUpdate app, File apk, final IUpdateCallback callback,
                            final ProgressDialog progressDialog) throws IOException {
        String apkUrl = app.getUrl();
        if (apkUrl.startsWith("/")) {
            apkUrl = "http://" + Constants.NEW_IP + ":" + Constants.NEW_PORT + apkUrl;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(encodeUrl(apkUrl)).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        InputStream input = null;
        OutputStream output = null;
        try {
            // Only 200 counts as success; any other status aborts before the file is created or
            // truncated.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long length = connection.getContentLength();
            // getContentLength is -1 when the length is unknown. The declared package size is then
            // used, and when that is also missing total is -1, so no percentages are produced.
            final long total = length > 0 ? length : (app.getSize() > 0 ? app.getSize() : -1);
            File dir = apk.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            input = connection.getInputStream();
            output = new FileOutputStream(apk);
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
                done += count;
                if (total > 0) {
                    // Example: 5,000,000 of 20,000,000 bytes gives 25. The cap keeps the value at
                    // 100 if more bytes arrive than the size declared.
                    final int percent = (int) Math.min(100, done * 100 / total);
                    // A post is made only when the whole-number percent changes, so there are at
                    // most 101 progress posts per download.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog != null) {
                                    progressDialog.setProgress(percent);
                                }
                                if (callback != null) {
                                    callback.onProgress(percent, total, 1, 1);
                                }
                            }
                        });
                    }
                }
            }
            // Guarantees a final 100 even when total was unknown and lastPercent stayed -1;
            // onProgress then receives a total of -1.
            if (lastPercent != 100) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.setProgress(100);
                        }
                        if (callback != null) {
                            callback.onProgress(100, total, 1, 1);
                        }
                    }
                });
            }
        } finally {
            // The file is closed before the input. An exception from close propagates to
            // download's catch and is reported as a download failure.
            if (output != null) {
                output.close();
            }
            if (input != null) {
                input.close();
            }
            connection.disconnect();
        }
    }

    /** 调起系统安装 */
    private void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because startActivity is called with the application context, not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N on, a file URI cannot be shared with the installer, so a FileProvider
            // content URI is used. This authority must match a provider the app declares.
            Uri contentUri = FileProvider.getUriForFile(context, "com.sylafen.xzyj.provider", apk);
            // Grants the installer temporary read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /** POST 请求（参数在地址中），返回响应内容 */
    private static byte[] request(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(encodeUrl(url)).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try {
            // Opening and closing the output stream sends an empty POST body; all parameters
            // travel in the query string.
            connection.getOutputStream().close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream input = connection.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                // The whole reply is held in memory, which suits the small JSON returned by the
                // check endpoint.
                return out.toByteArray();
            } finally {
                input.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /** 地址中不能直接出现的字符（如 { } " 空格 中文）转成 %XX，已有的 %XX 保留 */
    private static String encodeUrl(String url) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            // Printable ASCII other than the listed characters is kept. '%' is kept, so existing
            // escapes pass through unchanged. Space, control characters and non-ASCII are
            // percent-encoded; for example, "a b" becomes "a%20b" and "中" becomes "%E4%B8%AD".
            if (c > 0x20 && c < 0x7f && "\"<>\\^`{|}".indexOf(c) < 0) {
                sb.append(c);
            } else {
                // A surrogate pair is encoded together, so a character outside the BMP yields its
                // four UTF-8 bytes. A high surrogate at the very end is encoded alone.
                int end = Character.isHighSurrogate(c) && i + 1 < url.length() ? i + 2 : i + 1;
                for (byte b : url.substring(i, end).getBytes("UTF-8")) {
                    sb.append('%').append(String.format("%02X", b & 0xff));
                }
                // Moves past the characters just encoded, including the second half of a surrogate
                // pair.
                i = end - 1;
            }
        }
        return sb.toString();
    }

    private static String localVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    private static String getString(JsonObject json, String key) {
        JsonElement e = json.get(key);
        // A missing key or JSON null gives null. A nested object or array makes getAsString throw,
        // and update's catch reports that as a failed check.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * Posting lets the download thread call this safely. The isShowing check covers a dialog the
     * user already dismissed via the background button.
     */
    private void dismiss(final ProgressDialog progressDialog) {
        if (progressDialog == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /** 出错结束，在主线程回调 onError */
    private void finish(final IUpdateCallback callback, final String error) {
        // mRunning is cleared immediately on the calling thread, before onError runs on the main
        // thread, so the callback may start a new update.
        mRunning = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }
}
