/*
 * Stand-in for SiliCompressor (com.iceteck.silicompressorr, not served by Maven Central), whose video
 * codec cannot run here: compressVideo() copies the source video into the destination folder under a
 * new name and returns the new file's path, whatever size and bitrate are asked for. A video that
 * cannot be read or written is reported as URISyntaxException, the one failure the callers handle.
 */
package com.iceteck.silicompressorr;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SiliCompressor {

    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    /**
     * @param videoUri        源视频（file、content 或不带 scheme 的路径）
     * @param destinationDir  存放目录
     * @return 新视频的路径
     */
    public String compressVideo(Uri videoUri, String destinationDir, int outWidth, int outHeight, int bitrate)
            throws URISyntaxException {
        if (videoUri == null || TextUtils.isEmpty(videoUri.toString())) {
            throw new URISyntaxException(String.valueOf(videoUri), "empty video uri");
        }
        File dir = new File(destinationDir);
        dir.mkdirs();
        String name = "VIDEO_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date())
                + extensionOf(videoUri);
        File dest = new File(dir, name);
        try (InputStream in = open(videoUri); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // 读不到源视频或写不进目录
            dest.delete();
            throw new URISyntaxException(videoUri.toString(), "cannot copy to " + dest + ": " + e.getMessage());
        }
        return dest.getAbsolutePath();
    }

    private InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    private static String extensionOf(Uri uri) {
        String path = uri.getLastPathSegment();
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && dot > path.lastIndexOf('/')) {
                return path.substring(dot);
            }
        }
        return ".mp4";
    }
}
