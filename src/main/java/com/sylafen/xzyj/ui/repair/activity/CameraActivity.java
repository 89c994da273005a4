/*
 * Stand-in for the camera screen (a device, which cannot run here): it writes a blank image, or an empty
 * video with a cover, to the app's files and hands the path back as the camera screen would.
 */
package com.sylafen.xzyj.ui.repair.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.SimpleActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照/录像。这里没有相机：拍照写一张空白图片到应用的 files 目录，录像写一个空的视频文件和一张封面。
 * 返回：101 图片（path，多张以逗号分隔），102 视频（path 封面，url 视频），103 没有相机权限
 */
public class CameraActivity extends SimpleActivity {

    public static final int RESULT_IMAGE = 101;
    public static final int RESULT_VIDEO = 102;
    public static final int RESULT_NO_PERMISSION = 103;

    @BindView(R.id.tv_camera_title)
    TextView tvTitle;
    @BindView(R.id.bt_take_video)
    Button btTakeVideo;

    private String title;

    @Override
    protected int getLayout() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initEventAndData() {
        // Permission is checked before anything else; without it the screen returns code 103 with
        // no intent and closes, and the return keeps the title and button code from running.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            setResult(RESULT_NO_PERMISSION);
            finish();
            return;
        }
        // The "title" extra is optional; when it is absent or empty, the title text from the
        // layout stays.
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        //只要图片时不能录像
        if ("image".equals(getIntent().getStringExtra("type"))) {
            btTakeVideo.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.bt_take_photo)
    public void takePhoto() {
        try {
            // On success the caller gets the absolute path of the written JPEG in the "path"
            // extra; on IOException the screen stays open and only shows a toast, so the user can
            // tap again.
            File photo = writeBlankImage();
            Intent intent = new Intent();
            intent.putExtra("path", photo.getAbsolutePath());
            setResult(RESULT_IMAGE, intent);
            finish();
        } catch (IOException e) {
            ToastUtils.showShort("拍照失败");
        }
    }

    @OnClick(R.id.bt_take_video)
    public void takeVideo() {
        try {
            File cover = writeBlankImage();
            // The video takes the cover's base name with .mp4 in the same folder, e.g. IMG_123.jpg
            // gives IMG_123.mp4.
            File video = new File(cover.getParentFile(), cover.getName().replace(".jpg", ".mp4"));
            // An existing file is reused; otherwise createNewFile makes an empty one, and a false
            // result becomes an IOException so the catch below reports the failure.
            if (!video.exists() && !video.createNewFile()) {
                throw new IOException("create " + video);
            }
            Intent intent = new Intent();
            intent.putExtra("path", cover.getAbsolutePath());
            intent.putExtra("url", video.getAbsolutePath());
            setResult(RESULT_VIDEO, intent);
            finish();
        } catch (IOException e) {
            ToastUtils.showShort("录像失败");
        }
    }

    /**
     * 空白图片（白底 640x480 JPEG），文件名取时间（上传时文件名放在请求头里，只能是 ASCII）
     */
    private File writeBlankImage() throws IOException {
        // Files go to a camera subfolder of the app's internal files directory; a failed mkdirs
        // becomes an IOException for the callers' catch blocks.
        File dir = new File(getFilesDir(), "camera");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("mkdirs " + dir);
        }
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        File file = new File(dir, name);
        // The 640x480 bitmap is filled white and then written as JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            // recycle sits in finally so the bitmap memory is freed even when opening or writing
            // the file throws; try-with-resources has already closed the stream by then.
            bitmap.recycle();
        }
        return file;
    }
}
