package com.sylafen.xzyj.ui.equipment.activity;

import com.sylafen.xzyj.ui.repair.activity.CameraActivity;

/**
 * 设备图片拍照：与故障申报的拍照页相同（type 为 image 时只拍图片），返回 101 + path，无相机权限返回 103
 */
public class DeviceCameraActivity extends CameraActivity {
}
