/*
 * Downloads an APK in the background into a fixed file under external storage, shows its progress
 * in a CommonProgressDialog and then opens the system installer on it. AsyncTask runs onPreExecute
 * first, which takes a partial wake lock and shows the dialog. doInBackground then streams the
 * file and publishes percentages, which onProgressUpdate forwards to the dialog. Finally either
 * onPostExecute or onCancelled releases the lock and dismisses the dialog. doInBackground returns
 * null on success or an error text, and onPostExecute uses that value to choose between a failure
 * toast and update().
 */
package com.sylafen.xzyj.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.ui.main.dialog.CommonProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTestTask extends AsyncTask<String, Integer, String> {
    private Context context;
    private PowerManager.WakeLock mWakeLock;
    private CommonProgressDialog mPar;
    /**
     * Expected size in bytes, given by the caller. Percentages are computed against this value,
     * not against a length reported by the server, and a value of 0 or less turns progress updates
     * off.
     */
    private int apkSize;

    public DownloadTestTask(Context context, CommonProgressDialog par, int apkSize) {
        this.context = context;
        this.mPar = par;
        this.apkSize = apkSize;
    }

    @Override
    protected String doInBackground(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            // Only the first argument passed to execute(...) is used as the download URL.
            URL url = new URL(sUrl[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // 期望收到 HTTP 200 OK, 所以检查响应码是否是正确的
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // A status other than 200 becomes the result string, for example "Server returned
                // HTTP 404 Not Found", which onPostExecute shows after its failure prefix.
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }
            // 文件总大小
            int fileLength = apkSize;
            // 下载文件
            // 确保SD卡可用
            File apkPath = null;
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // The target path is the same one that update() later hands to the installer.
                // FileOutputStream truncates an existing file, so each run replaces the previous
                // download.
                apkPath = new File(Environment.getExternalStorageDirectory(),
                        Constants.DOWNLOAD_NAME);
                // 目标文件不存在时，确保父目录存在
                if (!apkPath.exists()) {
                    //判断父文件是否存在
                    if (!apkPath.getParentFile().exists()) {
                        //创建父文件
                        apkPath.getParentFile().mkdirs();
                    }
                }
            } else {
                mPar.dismiss();
                Toast.makeText(context, "sd卡未挂载", Toast.LENGTH_LONG).show();
            }
            input = connection.getInputStream();
            output = new FileOutputStream(apkPath);

            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // 如果取消了下载，则终止
                if (isCancelled()) {
                    input.close();
                    return null;
                }
                total += count;
                // 发布下载进度
                if (fileLength > 0) {
                    // 只有总大小已知时才更新进度
                    publishProgress((int) (total * 100 / fileLength));
                }
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            System.out.println(e.toString());
            // Any exception ends the download, and its text becomes the result that the UI thread
            // reports as a failure.
            return e.toString();
        } finally {
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }
            if (connection != null)
                connection.disconnect();
        }
        return null;
    }

    /**
     * 任务启动
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // 下载期间保持CPU运行
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running even if the screen turns off. It is released
        // in both onPostExecute and onCancelled, so every path that ends the task frees it.
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                getClass().getName());
        mWakeLock.acquire();
        mPar.show();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // 回调到这，说明progress有更新。
        int prog = progress[0];
        mPar.setProgress(prog);
    }

    /**
     * 任务结束
     *
     * @param result
     */
    @Override
    protected void onPostExecute(String result) {
        // 取消锁
        mWakeLock.release();
        // A null result means the loop reached end of stream. Any string is an error text built in
        // doInBackground.
        if (result != null) {
            Toast.makeText(context, "下载失败" + result, Toast.LENGTH_LONG).show();
            mPar.dismiss();
        } else {
            update();
            mPar.dismiss();
        }
    }

    /**
     * 任务取消
     */
    @Override
    protected void onCancelled() {
        // 取消锁
        mWakeLock.release();
        mPar.dismiss();
    }

    private void update() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context, "com.sylafen.xzyj.provider", new File(Environment.getExternalStorageDirectory(), Constants.DOWNLOAD_NAME));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // FLAG_ACTIVITY_NEW_TASK is set on both branches because context need not be an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), Constants.DOWNLOAD_NAME)), "application/vnd.android.package-archive");
        }
        // The APK MIME type makes the system route this view intent to the package installer.
        context.startActivity(intent);
    }
}
