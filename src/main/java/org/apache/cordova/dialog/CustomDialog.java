/*
 * Cordova plugin that reads the first argument as one comma-separated string and branches on its
 * first field. Depending on that code it finishes the hosting activity, sends a broadcast, starts
 * a native screen from the Cordova thread pool, returns location text through the callback, or
 * compresses a video. Compression runs in an inner AsyncTask that shares this plugin's
 * resultWidth, resultHeight and bitrate fields and reports the output path through the callback.
 * Code "5" returns true at once; every other code, including an unknown one, falls through to the
 * base plugin's execute result.
 */
package org.apache.cordova.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.iceteck.silicompressorr.SiliCompressor;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.ui.main.activity.MainActivity;
import com.sylafen.xzyj.ui.main.activity.MapActivity;
import com.sylafen.xzyj.ui.main.activity.ScanResultActivity;
import com.sylafen.xzyj.ui.main.activity.VideoPlayActivity;
import com.sylafen.xzyj.util.CommonUtil;

import java.io.File;
import java.net.URISyntaxException;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;

    /**
* 调起本地方法的主要类
*/
public class CustomDialog extends CordovaPlugin{

    private static final String TAG = "CustomDialog";
    private CordovaActivity cordovaActivity;
    /**
     * Replaced on every execute call; code "4" reports its result through it.
     */
    private  CallbackContext cb;
    /**
     * Becomes "1" only when code "3" carries exactly "1" as its control field, otherwise "0".
     */
    private String hasPTZ;
    /**
     * These three fields belong to the plugin instance, so values written by a compression task
     * remain for later compressions.
     */
    private int resultWidth=1080;
    private int resultHeight=720;
    private int bitrate=0;


    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        Log.i(TAG,"execute: 打开主界面");
        Log.i(TAG, "action: "+action+" args:"+args.toString()+","+args.getString(0));
        cb = callbackContext;
        String argos = args.getString(0);
        String resid;
        System.out.println("跳转到播放视频args"+argos);
        String [] msgArray=argos.split(",");

        // The broadcast is sent before finish() closes the activity hosting the web view.
        if (msgArray[0].equals("refresh")){
            Intent intent = new Intent();
            intent.setAction(Constants.WORK_H5_BACK_REFRESH_DATA);
            cordova.getActivity().sendBroadcast(intent);
            cordova.getActivity().finish();
        }else if (msgArray[0].equals("1")){
            //关闭h5界面，返回首页展示
            Log.i(TAG, "execute: 打开主界面返回首页show");
            cordova.getActivity().finish();
        }else if (msgArray[0].equals("2")){
            //界面加载完成，隐藏dialog
            Log.i(TAG, "execute: 界面加载完成隐藏dialog");
            // Any receiver registered for "hide_dialog" reacts to this.
            Intent intent = new Intent();
            intent.setAction("hide_dialog");
            cordova.getActivity().sendBroadcast(intent);
        }else if (msgArray[0].equals("3")){  //传递设备参数
            resid = msgArray[1];
            String deviceName = msgArray[2];
            String isControl = msgArray[3];
            String deviceIP = msgArray[4];
            if(isControl.equals("1")){
                hasPTZ = "1";
            }else {
                hasPTZ = "0";
            }
            Log.i(TAG, "execute: 获取设备信息"+resid+"设备名称和resid"+deviceName);
            // The activity is started from the thread pool rather than the calling thread, with
            // the video type always "4".
            cordova.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "execute: 跳转到播放视频界面");
                    System.out.println("跳转到播放视频"+resid);
                    Intent intent = new Intent(cordova.getActivity(), VideoPlayActivity.class);
                    intent.putExtra(Constants.VIDEO_RESID,resid);
                    intent.putExtra(Constants.VIDEO_DEVICEIP,deviceIP);
                    intent.putExtra(Constants.VIDEO_TYPE,"4");
                    intent.putExtra(Constants.VIDEO_NAME,deviceName);
                    intent.putExtra(Constants.VIDEO_CONTROL,isControl);
                    cordova.getActivity().startActivity(intent);

                }
            });
        }else if (msgArray[0].equals("4")){
            LogUtils.d("定位信息iv_home_add");
            RxBus.getDefault().post(new CommonEvent(7001));
            String loat=CommonUtil.getLocArray(0);
            String lont=CommonUtil.getLocArray(1);
            // Longitude comes first, then latitude, then the literal "id". For example, lat "30.1"
            // and lon "120.2" give "120.2,30.1,id", which is also passed to the page's showAlert
            // function.
            String locAddress=lont+","+loat+",id";
            Log.i(TAG, "插件获取getLocation: 经纬度"+loat);
            cb.success(locAddress);
            ((CordovaActivity) cordova.getActivity()).loadUrl("javascript:showAlert('" + locAddress + "')");
        }else if (msgArray[0].equals("5")){ //进行视频压缩

            // The second field is taken as the source video path.
            resid = msgArray[1];
            String filePath=resid;
            // Creates the output directory on a new thread and then starts the task there. Execute
            // returns before compression ends, so the path reaches JavaScript later through the
            // callback.
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    Log.i(TAG, "run: 返回的路径地址"+filePath+"第二个"+Constants.PATH_DOWNLOAD_VIDEO);
                    File fileDir=new File(Constants.PATH_DOWNLOAD_VIDEO);
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    VideoCompressAsyncTask task = new VideoCompressAsyncTask(cordova.getActivity());
                    // Must be set before execute, because doInBackground calls success on it.
                    task.mCb = callbackContext;
                    task.execute(filePath, Constants.PATH_DOWNLOAD_VIDEO);
                }
            }.start();
return true;
        }else if (msgArray[0].equals("6")){
            //跳转到首页
            cordova.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(cordova.getActivity(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("tohome","tohome");
                    cordova.getActivity().startActivity(intent);

                }
            });
        }else if (msgArray[0].equals("7")){
            //进入定位界面
            String lat = msgArray[1];
            String lon = msgArray[2];
            String deviceName = msgArray[3];
            String deviceId = msgArray[4];
            cordova.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(cordova.getActivity(), MapActivity.class);
                    intent.putExtra(Constants.DEVICE_LAT,lat);
                    intent.putExtra(Constants.DEVICE_LOT,lon);
                    intent.putExtra(Constants.DEVICE_NAME,deviceName);
                    intent.putExtra(Constants.DEVICE_ID,deviceId);
                    cordova.getActivity().startActivity(intent);

                }
            });
        }else if (msgArray[0].equals("8")){
            //从我的工作界面跳转到详情界面,跳转到详情界面即可
                String result = msgArray[1];
             // Read on the calling thread. Both branches open the same screen with the same
             // extras, and only the false case also finishes the current activity.
             boolean td_tag=SPUtils.getInstance().getBoolean("TD_TAG");
            LogUtils.d("跳转到详情界面"+result+td_tag);
            cordova.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    if (td_tag) {
                        Intent intent = new Intent(cordova.getActivity(), ScanResultActivity.class);
                        intent.putExtra(Constants.QR_CODE, result);
                        intent.putExtra(Constants.RQCodeOrDeviceId, 1);
                        cordova.getActivity().startActivity(intent);
                    } else {
                        Intent intent = new Intent(cordova.getActivity(), ScanResultActivity.class);
                        intent.putExtra(Constants.QR_CODE, result);
                        intent.putExtra(Constants.RQCodeOrDeviceId, 1);
                        cordova.getActivity().startActivity(intent);
                        cordova.getActivity().finish();
                    }
                }
            });
        }
        // Only code "5" skips this, because it returns earlier.
        return super.execute(action, args, callbackContext);
    }
    /**
     * Takes the source URI string in paths[0] and the output directory in paths[1]. It returns the
     * compressed file path, or null after a URISyntaxException, in which case the callback is
     * never called.
     */
    class VideoCompressAsyncTask extends AsyncTask<String, String, String> {

        Context mContext;
        CallbackContext mCb;

        public VideoCompressAsyncTask(Context context) {
            mContext = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... paths) {
            String filePath = null;
            try {
// A height of 1920 or more sets only the bitrate, so width and height keep their current values
// (1080x720 initially). A height of exactly 1812 gives 550000. Every other height, including 1280,
// zeroes all three.
if (MyApplication.SCREEN_HEIGHT>=1920){

    bitrate=1500*1000;
} else if (MyApplication.SCREEN_HEIGHT==1812){

    bitrate=550*1000;
} else if (MyApplication.SCREEN_HEIGHT==1280){
    //小尺寸手机不作修改
    resultWidth=0;
    resultHeight=0;
    bitrate=0;
}else {
    resultWidth=0;
    resultHeight=0;
    bitrate=0;
}

                // Success is sent to JavaScript from this background thread.
                filePath = SiliCompressor.with(mContext).compressVideo(Uri.parse(paths[0]), paths[1],resultWidth,resultHeight,bitrate);
                mCb.success(filePath);
                Log.i(TAG, "run: 返回的222成功"+filePath);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            return filePath;
        }
    }
    }
