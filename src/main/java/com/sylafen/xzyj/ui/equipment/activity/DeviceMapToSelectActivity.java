/*
 * Shows a device's position on an AMap map and, when opened for editing, lets the user pick a new
 * position instead. onCreate reads the device coordinates and address from the intent, or falls
 * back to the user's stored location. moveToDevice then converts them with bdToGaoDe and drops a
 * marker there. In edit mode the camera listener tracks the map centre in latLng. The confirm
 * button converts that point back with gaoDeToBaidu and starts an asynchronous reverse geocode,
 * and onRegeocodeSearched returns latitude, longitude and address as the activity result. In view
 * mode the card offers repair reporting, the device overview and a chooser of installed navigation
 * apps.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.smartview.smart.StatusBarUtil;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.SettingContract;
import com.sylafen.xzyj.mvp.presenter.main.SettingPresenter;
import com.sylafen.xzyj.ui.repair.activity.RepairActivity;
import com.sylafen.xzyj.util.CommonUtil;
import com.sylafen.xzyj.util.LatLngUtils;
import com.sylafen.xzyj.util.PccGo2MapUtil;
import com.sylafen.xzyj.widget.ShadowLayout;

/**
 * 设备位置编辑与展示
 */
public class DeviceMapToSelectActivity extends BaseActivity<SettingPresenter> implements SettingContract.View, GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener {
    private MapView mMapView = null;
    private ImageView iv_back;
    private TextView info_title_right;
    private ShadowLayout mShadowLayout;
    private TextView tv_name, tv_type, tv_address;
    private LinearLayout ll_reporting;
    //用于地图定位回显设备在范围内部
    private String longitude;
    private String latitude;
    private String address;
    private boolean isEdit;
    private AMap aMap;
    /**
     * Only the camera listener writes this, and that listener exists only in edit mode. It stays
     * null until the camera first reports a change, so the confirm handler falls back to the
     * current camera target.
     */
    LatLng latLng;//地图中心点的经纬度坐标
    private ImageView img_loc;
    private TextView tv_location;
    private ImageButton ib_my_location;
    private ViewGroup ll_location;
    private View mapListView;
    /**
     * deviceId, deviceName and deviceTypeName are read from the intent only in view mode. In edit
     * mode they stay null, so the repair and overview clicks do nothing.
     */
    private String deviceId;
    private String deviceName;
    private String deviceTypeName;
    /**
     * Created only in edit mode, which matches the only caller of getAddressByLatlng: the edit
     * branch of the confirm button.
     */
    private GeocodeSearch geocodeSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_map_to_select);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_blue), 0);
        StatusBarUtil.setLightMode(this);
        // Views must be looked up before mMapView is used below, and the map must be created
        // before getMap returns the AMap that the rest of onCreate uses.
        initView(savedInstanceState);

        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        isEdit = getIntent().getBooleanExtra(Constants.KEY_JUMP_ISEDIT, false);
        //顺便也接收一下详细地址字段吧，后面会在地图上标记经纬度
        longitude = getIntent().getStringExtra(Constants.KEY_DEVICE_X);
        latitude = getIntent().getStringExtra(Constants.KEY_DEVICE_Y);
        address = getIntent().getStringExtra(Constants.KEY_DEVICE_ADDRESS);
        //如果经纬度或地址为空，则默认去拿到用户的个人坐标
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            longitude = CommonUtil.getLocArray(1);
            latitude = CommonUtil.getLocArray(0);
            address = MyApplication.getAppComponent().getDataManager().getLocationAddr();
        }
        // Edit mode shows the centre readout and the my-location button and hides the device card.
        // The title button then confirms the pick instead of closing the page.
        if (isEdit) {
            ll_location.setVisibility(View.VISIBLE);
            ib_my_location.setVisibility(View.VISIBLE);
            mShadowLayout.setVisibility(View.GONE);
            info_title_right.setText(getResources().getText(R.string.picker_sure));
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } else {
            ll_location.setVisibility(View.GONE);
            ib_my_location.setVisibility(View.GONE);
            mShadowLayout.setVisibility(View.VISIBLE);
            info_title_right.setText("关闭");
            deviceId = getIntent().getStringExtra(Constants.DEVICEID);
            deviceName = getIntent().getStringExtra(Constants.DEVICE_NAME);
            deviceTypeName = getIntent().getStringExtra(Constants.KEY_DEVICE_TYPE_NAME);
            tv_name.setText(deviceName);
            tv_type.setText(deviceTypeName);
            //地址过长时只显示末尾15个字符
            tv_address.setText(address.length() > 15 ? "..." + address.substring(address.length() - 15, address.length()) : address);
        }
        //缩放镜头等级
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.interval(2000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        UiSettings uiSettings = aMap.getUiSettings();
        // The built-in locate button is turned off; in edit mode ib_my_location takes its place
        // with its own marker-and-move behaviour.
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        // This runs only after the mode and coordinates are settled, because it parses latitude
        // and longitude. initListener follows because it branches on isEdit.
        moveToDevice();
        initListener();
    }

    private void initListener() {
        //定位点
        if (isEdit) {
            ib_my_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getMyLocation is null until a fix has arrived, so the click is ignored
                    // rather than placing a marker.
                    Location location = aMap.getMyLocation();
                    if (location == null) {
                        return;
                    }
                    // Clearing removes every marker, including the device marker from
                    // moveToDevice, so only the user's position stays marked. Moving the camera
                    // there makes that point the new map centre.
                    aMap.clear();
                    MarkerOptions otMarkerOptions = new MarkerOptions();
                    otMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_click_loc))
                            .position(new LatLng(location.getLatitude(), location.getLongitude()));
                    aMap.addMarker(otMarkerOptions);
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                }
            });
            //地图中心点变化时记录并显示其经纬度
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    // Each camera change replaces latLng and the readout text, so confirming uses
                    // the latest map centre.
                    latLng = cameraPosition.target;
                    tv_location.setText(LatLngUtils.toShowString(latLng));
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {

                }
            });
        }
        info_title_right.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        ll_reporting.setOnClickListener(this);
        img_loc.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_loc:
                // The chooser opens only if at least one of the three navigation apps is
                // installed; otherwise a toast asks the user to download one.
                if (PccGo2MapUtil.isGdMapInstalled() || PccGo2MapUtil.isBaiduMapInstalled() || PccGo2MapUtil.isTencentMapInstalled()) {
                    showBottomMapList();
                } else {
                    CommonUtil.showToast(getApplicationContext(), "请先下载导航软件", true, ContextCompat.getColor(getApplicationContext(), R.color.red), 0);
                }
                break;
            case R.id.info_title_right://标题右侧按钮-可编辑的--点击完成---不可编辑的---点击关闭
                if (isEdit) {
                    //如果是可编辑的编辑状态，则在进行编辑后，完成选择--打开等待框
                    showLoading("");
                    // latLng is null if the camera never reported a change, so the current camera
                    // target is used instead.
                    if (latLng == null) {
                        latLng = aMap.getCameraPosition().target;
                    }
                    // gaoDeToBaidu takes longitude then latitude and its result is read in the
                    // same order, index 0 as longitude and index 1 as latitude. These strings are
                    // the values later sent back in the result.
                    double[] doubles = PccGo2MapUtil.gaoDeToBaidu(latLng.longitude, latLng.latitude);
                    longitude = "" + doubles[0];
                    latitude = "" + doubles[1];
                    // The answer arrives asynchronously in onRegeocodeSearched, which also closes
                    // the loading dialog shown above.
                    getAddressByLatlng(latLng);
                } else {
                    finish();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_reporting:
                //报修
                if (!TextUtils.isEmpty(deviceId)) {
                    Intent intent = new Intent(DeviceMapToSelectActivity.this, RepairActivity.class);
                    intent.putExtra(Constants.DEVICEID, deviceId);
                    intent.putExtra(Constants.DEVICE_NAME, deviceName);
                    startActivity(intent);
                }
                break;
            case R.id.tv_name:
                //打开设备概览
                if (!TextUtils.isEmpty(deviceId)) {
                    Intent intent = new Intent(DeviceMapToSelectActivity.this, EquipmentSurveyActivity.class);
                    intent.putExtra(Constants.DEVICEID, deviceId);
                    startActivity(intent);
                }
                break;
        }
    }

    private void getAddressByLatlng(LatLng latLng) {
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、查询坐标系类型。
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);//第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        //异步查询
        geocodeSearch.getFromLocationAsyn(query);
    }

    private void initView(Bundle savedInstanceState) {
        mMapView = (MapView) findViewById(R.id.map);
        iv_back = (ImageView) this.findViewById(R.id.iv_back);
        info_title_right = (TextView) findViewById(R.id.info_title_right);
        mShadowLayout = (ShadowLayout) findViewById(R.id.mShadowLayout);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_address = (TextView) findViewById(R.id.tv_address);
        ll_reporting = (LinearLayout) findViewById(R.id.ll_reporting);
        img_loc = (ImageView) findViewById(R.id.img_loc);
        tv_location = (TextView) findViewById(R.id.tv_location);
        ll_location = (ViewGroup) findViewById(R.id.ll_location);
        ib_my_location = (ImageButton) findViewById(R.id.ib_my_location);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_device_map_to_select;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        // Each of these lifecycle overrides forwards to mMapView so the map view follows the
        // activity's state.
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * Forward geocoding is never requested here, so only reverse results are handled.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // The loading dialog from the confirm button is closed before anything else, so it does
        // not stay up when the lookup fails.
        dismissLoading();
        // On an error code or an empty result the user gets a toast and the activity stays open.
        // Confirming again recomputes latitude and longitude from latLng.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            CommonUtil.showToast(getApplicationContext(), "获取地址失败", true, ContextCompat.getColor(getApplicationContext(), R.color.red), 0);
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        address = regeocodeAddress.getFormatAddress();
        Intent intent = new Intent();
        // The coordinates are the gaoDeToBaidu strings set in onClick, and the address is the
        // geocoder's formatted address. The caller receives all three under these keys with
        // RESULT_OK.
        intent.putExtra("SELECTED_LAT", "" + this.latitude);
        intent.putExtra("SELECTED_LONGT", "" + this.longitude);
        intent.putExtra("SELECTED_ADDRESS", this.address);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void moveToDevice() {
        //转换为高德经纬度后标记设备位置
        double[] doubles = PccGo2MapUtil.bdToGaoDe(Double.parseDouble(latitude), Double.parseDouble(longitude));
        MarkerOptions otMarkerOptions = new MarkerOptions();
        // The marker icon is rendered from an inflated layout. Passing mMapView as parent with
        // attach set to false gives the view layout params without adding it to the map view.
        View markerView = LayoutInflater.from(this).inflate(R.layout.marker_runningman, mMapView, false);
        otMarkerOptions.icon(BitmapDescriptorFactory.fromView(markerView))
                .position(new LatLng(doubles[1], doubles[0]));
        aMap.addMarker(otMarkerOptions);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(doubles[1], doubles[0])));
    }

    private void showBottomMapList() {
        // 利用layoutInflater获得View
        mapListView = LayoutInflater.from(this).
                inflate(R.layout.popwind_map_maplist, null);

        TextView gaoDmap = (TextView) mapListView.findViewById(R.id.tv_gdmap);
        TextView txMap = (TextView) mapListView.findViewById(R.id.tv_txmap);
        TextView tvBdmap = (TextView) mapListView.findViewById(R.id.tv_bdmap);
        TextView tvCancel = (TextView) mapListView.findViewById(R.id.tv_cacel);

        // 创建PopupWindow 宽和高
        final PopupWindow mapListPop = new PopupWindow(mapListView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // 设置PopupWindow是否可获得焦点
        mapListPop.setFocusable(true);
        // 设置PopupWindow背景
        mapListPop.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow外部区域是否可触摸
        mapListPop.setOutsideTouchable(true);
        //设置PopupWindow可触摸
        mapListPop.setTouchable(true);

        mapListPop.setAnimationStyle(R.style.mypopwindow_anim_style);

        // 在底部显示
        mapListPop.showAtLocation(mapListView, Gravity.BOTTOM, 0, 0);

        mapListPop.setOnDismissListener(new PopupWindow.OnDismissListener()

        {
            @Override
            public void onDismiss() {
            }
        });
        // A row is shown only for an installed app, matching the check made before the popup
        // opens.
        if (!PccGo2MapUtil.isGdMapInstalled()) {
            gaoDmap.setVisibility(View.GONE);
        } else {
            gaoDmap.setVisibility(View.VISIBLE);
        }
        if (!PccGo2MapUtil.isBaiduMapInstalled()) {
            tvBdmap.setVisibility(View.GONE);
        } else {
            tvBdmap.setVisibility(View.VISIBLE);
        }
        if (!PccGo2MapUtil.isTencentMapInstalled()) {
            txMap.setVisibility(View.GONE);
        } else {
            txMap.setVisibility(View.VISIBLE);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapListPop.dismiss();
            }
        });
        gaoDmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Gaode and Tencent rows receive coordinates converted with bdToGaoDe, while
                // the Baidu row passes the stored strings unchanged. deviceName is passed along
                // with the point.
                double[] doubles = PccGo2MapUtil.bdToGaoDe(Double.parseDouble(latitude), Double.parseDouble(longitude));
                PccGo2MapUtil.openGaoDeNavi(doubles[1], doubles[0], deviceName);
            }
        });
        tvBdmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PccGo2MapUtil.openBaiDuMap(Double.parseDouble(latitude), Double.parseDouble(longitude), deviceName);
            }
        });
        txMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double[] doubles = PccGo2MapUtil.bdToGaoDe(Double.parseDouble(latitude), Double.parseDouble(longitude));
                PccGo2MapUtil.openTencentNavi(doubles[1], doubles[0], deviceName);
            }
        });
    }
}
