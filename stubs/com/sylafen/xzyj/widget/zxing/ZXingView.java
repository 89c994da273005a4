/*
 * Stand-in for the camera QR scanning view (widget/zxing/ZXingView): the camera is a device that
 * cannot run here. startCamera opens it when the camera permission is granted (else the delegate
 * hears onScanQRCodeOpenCameraError), startSpot makes it look for codes, and the pictures it would
 * take are handed to decodeQRCode(Bitmap), which decodes them with zxing; while spotting, a decoded
 * code stops the spotting and its text goes to the delegate, as a camera frame would.
 */
package com.sylafen.xzyj.widget.zxing;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * A plain View that paints itself, where the library's scanner is a layout holding a camera
 * preview and a separate scan box view.
 */
public class ZXingView extends View {

    private static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        HINTS.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128,
                BarcodeFormat.EAN_13, BarcodeFormat.UPC_A));
        HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Delegate mDelegate;
    private boolean mCameraOpened;
    private boolean mSpotting;
    private boolean mScanRectShown;

    public ZXingView(Context context) {
        super(context);
    }

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** 打开相机；没有相机权限时通知打开失败 */
    public void startCamera() {
        if (mCameraOpened) {
            return;
        }
        // Only a missing camera permission gives the open-camera error here; a real camera can
        // also fail to open, for instance when another app holds it.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        mCameraOpened = true;
        invalidate();
    }

    public void stopCamera() {
        stopSpot();
        mCameraOpened = false;
        invalidate();
    }

    /** 开始识别（相机未打开时先打开） */
    public void startSpot() {
        startCamera();
        mSpotting = mCameraOpened;
    }

    public void stopSpot() {
        mSpotting = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        hiddenScanRect();
    }

    public void showScanRect() {
        mScanRectShown = true;
        invalidate();
    }

    public void hiddenScanRect() {
        mScanRectShown = false;
        invalidate();
    }

    public boolean isCameraOpened() {
        return mCameraOpened;
    }

    public boolean isSpotting() {
        return mSpotting;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * 识别一张画面中的二维码/条码，返回其内容，识别不出时返回null。
     * 正在识别时，识别成功即停止识别并把内容交给delegate。
     */
    public String decodeQRCode(Bitmap bitmap) {
        String result = decode(bitmap);
        if (result != null && mSpotting) {
            mSpotting = false;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeSuccess(result);
            }
        }
        return result;
    }

    private static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), HINTS).getText();
        } catch (ReaderException e) {
            try {
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), HINTS).getText();
            } catch (ReaderException e2) {
                return null;
            }
        } finally {
            reader.reset();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(mCameraOpened ? Color.rgb(0x20, 0x20, 0x20) : Color.BLACK);
        if (!mScanRectShown) {
            return;
        }
        // The library's scan box takes its size and colours from layout attributes and moves its
        // scan line while scanning; here it is a fixed square of 65% of the shorter side, with
        // white edges and blue corners, and a still line across its middle while spotting.
        float size = Math.min(getWidth(), getHeight()) * 0.65f;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        float corner = size / 10f;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        canvas.drawRect(left, top, left + size, top + size, paint);
        paint.setStrokeWidth(size / 60f);
        paint.setColor(Color.rgb(0x1D, 0xA9, 0xF1));
        float[][] corners = {{left, top, 1, 1}, {left + size, top, -1, 1}, {left, top + size, 1, -1}, {left + size, top + size, -1, -1}};
        for (float[] c : corners) {
            canvas.drawLine(c[0], c[1], c[0] + c[2] * corner, c[1], paint);
            canvas.drawLine(c[0], c[1], c[0], c[1] + c[3] * corner, paint);
        }
        if (mSpotting) {
            paint.setStrokeWidth(2);
            canvas.drawLine(left + corner, top + size / 2f, left + size - corner, top + size / 2f, paint);
        }
    }

    public interface Delegate {
        /** 识别成功 */
        void onScanQRCodeSuccess(String result);

        /** 打开相机出错 */
        void onScanQRCodeOpenCameraError();
    }
}
