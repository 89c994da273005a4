/*
 * Shows one device, or the devices linked to it, on an AMap map and passes a chosen location to an
 * installed navigation app. onCreate reads optional coordinates, a name and an id from the
 * launching Intent. When both coordinates are present it centers and marks that point and runs in
 * single-device mode; otherwise it runs in list mode. In both modes it asks the presenter for
 * linked devices, and getLinkedDevicesResult then fills either the bottom device card or a list
 * built from parent and child nodes. The lat, lon and markName fields hold the current target,
 * which the navigation popup's click handlers read later.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.MapContract;
import com.sylafen.xzyj.mvp.model.bean.LinkedDevicesBean;
import com.sylafen.xzyj.mvp.model.bean.MapListBean;
import com.sylafen.xzyj.mvp.model.bean.MarkerSign;
import com.sylafen.xzyj.mvp.presenter.main.MapPresenter;
import com.sylafen.xzyj.ui.main.adapter.MapListAdapter;
import com.sylafen.xzyj.util.PccGo2MapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MapContract view, as the map's LocationSource and as the click listener for the
 * linked-device list rows.
 */
public class MapActivity extends BaseActivity<MapPresenter> implements MapContract.View, LocationSource, MapListAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Obtained from mMapView in onCreate; every camera move, marker and map listener goes through
     * it.
     */
    AMap aMap;
    MapView mMapView = null;
    /**
     * Latest marker popup, kept so that a touch on the map can dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * Set only when the Intent carries both a non-empty latitude string and a non-empty longitude
     * string; getLinkedDevicesResult uses it to choose between single-device mode and list mode.
     */
    private boolean isShowDeviceInfo = false;
    /**
     * Current target coordinates, overwritten by the Intent, the server result and list row
     * clicks; lat comes from Y values and lon from X values, and the navigation options read both
     * at click time.
     */
    private double lat;
    private double lon;
    private String markName;
    private String deviceId;
    /**
     * Rows for the list; entries are only appended here and never cleared, and the first entry
     * decides where the map centers in list mode.
     */
    ArrayList<MapListBean> dataList = new ArrayList<>();
    private MapListAdapter adapter;
    RelativeLayout rlDeviceInfo;
    private TextView tvMarkName;
    private ImageView ivNavi;
    private View markInfoView;
    private PopupWindow mapListPop;
    private View mapListView;
    private ImageButton reset;

    @Override
    protected int getLayout() {
        return R.layout.activity_map1;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView = (MapView) findViewById(R.id.map);
        tvMarkName = (TextView) findViewById(R.id.tv_markname);
        ivNavi = (ImageView) findViewById(R.id.iv_navi);
        reset = (ImageButton) findViewById(R.id.bt_reset);
        rlDeviceInfo=(RelativeLayout)findViewById(R.id.rl_device_info);
        // Forwards the saved state to the MapView before getMap is called, because the AMap
        // MapView needs the host activity's lifecycle calls; the onResume, onPause,
        // onSaveInstanceState and onDestroy overrides keep forwarding them.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // Both coordinate extras must be non-empty; parseDouble then throws NumberFormatException
        // for text that is not a number.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(Constants.DEVICE_LAT)) && !TextUtils.isEmpty(getIntent().getStringExtra(Constants.DEVICE_LOT))) {
            isShowDeviceInfo = true;
            lat = Double.parseDouble(getIntent().getStringExtra(Constants.DEVICE_LAT));
            lon = Double.parseDouble(getIntent().getStringExtra(Constants.DEVICE_LOT));
        }
        markName = getIntent().getStringExtra(Constants.DEVICE_NAME);
        deviceId = getIntent().getStringExtra(Constants.DEVICE_ID);
        if (isShowDeviceInfo) {
            // The Intent coordinates pass through bdToGaoDe first; setMapCenter and testMark both
            // build LatLng(doubles[1], doubles[0]) from the result, so the camera and the marker
            // land on the same point.
            double[] doubles = PccGo2MapUtil.bdToGaoDe(lat, lon);
            setMapCenter(doubles[0], doubles[1], markName);
            testMark(doubles[1], doubles[0], markName);
        }
        // Only markers that carry a MarkerSign, which testMark attaches, open the bottom info
        // popup; returning false leaves the click unconsumed, so the map's default marker handling
        // still runs.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getObject().getClass().equals(MarkerSign.class)) {
                    showBottomMapInfo(marker, ((MarkerSign) marker.getObject()).getDeviceName());
                }
                return false;
            }
        });
        // Any touch on the map closes the marker popup if one has been shown.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCurrentLocation();
            }
        });
        // Runs in both modes; getStringExtra gives null when the id extra is absent, and the reply
        // is handled in getLinkedDevicesResult.
        mPresenter.getLinkedDevices(deviceId);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) finish();

    }
    /**
     * 设置当前地图位置
     */
    private void setMapCenter(double latitude, double longtude, String markName) {
        // The LatLng takes longtude as its first argument and latitude as its second; callers pass
        // bdToGaoDe's doubles[0] and then doubles[1], so the camera goes to LatLng(doubles[1],
        // doubles[0]). Zoom is set to 15 before the center moves, and markName is not read.
        LatLng latLng = new LatLng(longtude, latitude);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

    }

    @Override
    public void getLinkedDevicesResult(LinkedDevicesBean result) {

        // Single-device mode: the list and the tip are hidden, the card shows the server's device
        // name, and the server's X and Y replace lon and lat for navigation; Double.valueOf throws
        // if either value is not numeric.
        if (isShowDeviceInfo) {
            recyclerView.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
            tvMarkName.setText(result.getDeviceInfo().getDeviceName());
            lon = Double.valueOf(result.getDeviceInfo().getX());
            lat = Double.valueOf(result.getDeviceInfo().getY());
            ivNavi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chooser opens only when at least one of the three navigation apps is
                    // installed, so it never appears with every option hidden.
                    if (!PccGo2MapUtil.isGdMapInstalled() && !PccGo2MapUtil.isBaiduMapInstalled() && !PccGo2MapUtil.isTencentMapInstalled()) {
                        ToastUtils.showShort("请先下载导航软件");
                    } else {
                        showBottomMapList();
                    }
                }
            });

        } else {
            // List mode: the business chain is used first, and the power device list is used only
            // when the chain has neither a parent node nor next nodes.
            rlDeviceInfo.setVisibility(View.GONE);
            ToastUtils.showShort("当前设备无具体坐标，为您显示其他相关信息");
            if (result.getBusinessChain().getParentNode() != null || result.getBusinessChain().getNextNodes() != null) {
                LinkedDevicesBean.BusinessChainBean.ParentNodeBean parentNode = result.getBusinessChain().getParentNode();
                if (parentNode != null) {
                    // The parent node is added first and then each next node in server order, so a
                    // parent, when present, becomes entry 0.
                    MapListBean mapListBean = new MapListBean(parentNode.getIp(), parentNode.getX(), parentNode.getY(), parentNode.getDeviceCode(), parentNode.getDeviceName());
                    dataList.add(mapListBean);
                }
                List<LinkedDevicesBean.BusinessChainBean.NextNodesBean> nextNodes = result.getBusinessChain().getNextNodes();
                if (nextNodes != null) {
                    for (LinkedDevicesBean.BusinessChainBean.NextNodesBean nextNodesBean : nextNodes) {
                        MapListBean mapListBean = new MapListBean(nextNodesBean.getIp(), nextNodesBean.getX(), nextNodesBean.getY(), nextNodesBean.getDeviceCode(), nextNodesBean.getDeviceName());
                        dataList.add(mapListBean);
                    }
                }
                // The adapter is attached only if at least one row was added.
                if (dataList.size() > 0) {
                    setAdapter();
                }
            } else if (result.getPowerDeviceList().getParentNode() != null || result.getPowerDeviceList().getNextNodes() != null) {
                LinkedDevicesBean.PowerDeviceListBean.ParentNodeBean parentNode = result.getPowerDeviceList().getParentNode();
                if (parentNode != null) {
                    MapListBean mapListBean = new MapListBean(parentNode.getIp(), parentNode.getX(), parentNode.getY(), parentNode.getDeviceCode(), parentNode.getDeviceName());
                    dataList.add(mapListBean);
                }
                List<LinkedDevicesBean.PowerDeviceListBean.NextNodesBean> nextNodes = result.getPowerDeviceList().getNextNodes();
                if (nextNodes != null) {
                    for (LinkedDevicesBean.PowerDeviceListBean.NextNodesBean nextNodesBean : nextNodes) {
                        MapListBean mapListBean = new MapListBean(nextNodesBean.getIp(), nextNodesBean.getX(), nextNodesBean.getY(), nextNodesBean.getDeviceCode(), nextNodesBean.getDeviceName());
                        dataList.add(mapListBean);
                    }
                }
                if (dataList.size() > 0) {
                    setAdapter();
                }
            } else {
                ToastUtils.showLong("定位数据为空");
            }
            // Centers and marks the first row only when it has both X and Y; for example, X
            // "121.5" and Y "31.2" give lon 121.5 and lat 31.2 before conversion. The marker keeps
            // the Intent's device name, not the row's name.
            if (dataList.size() > 0 && !TextUtils.isEmpty(dataList.get(0).getX()) && !TextUtils.isEmpty(dataList.get(0).getY())) {
                lon = Double.parseDouble(dataList.get(0).getX());
                lat = Double.parseDouble(dataList.get(0).getY());
                double[] doubles = PccGo2MapUtil.bdToGaoDe(lat, lon);
                setMapCenter(doubles[0], doubles[1], markName);
                testMark(doubles[1], doubles[0], markName);
            }

        }

    }

    /**
     * Builds a new layout manager and a new adapter on each call, passes the activity as both
     * constructor arguments, and loads the whole current dataList.
     */
    void setAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MapListAdapter(this, this);
        adapter.addDatas(dataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, View view, MapListBean data) {
        // Acts on the tapped child view: the navigation icon prepares a route and opens the app
        // chooser, while the name recenters the map on that row. Both need non-empty X and Y, and
        // both overwrite lat, lon and markName, which the chooser's handlers read later.
        switch (view.getId()) {
            case R.id.iv_navigation:
                if (TextUtils.isEmpty(data.getX()) || TextUtils.isEmpty(data.getY())) {
                    ToastUtils.showShort("定位数据为空");
                } else {
                    lon = Double.valueOf(data.getX());
                    lat = Double.valueOf(data.getY());
                    markName = data.getDeviceName();
                    if (!PccGo2MapUtil.isGdMapInstalled() && !PccGo2MapUtil.isBaiduMapInstalled() && !PccGo2MapUtil.isTencentMapInstalled()) {
                        ToastUtils.showShort("请先下载导航软件");
                    } else {
                        showBottomMapList();
                    }
                }
                break;
            case R.id.tv_name:
                if (TextUtils.isEmpty(data.getX()) || TextUtils.isEmpty(data.getY())) {
                    ToastUtils.showShort("定位数据为空");
                } else {
                    lon = Double.valueOf(data.getX());
                    lat = Double.valueOf(data.getY());
                    markName = data.getDeviceName();
                    // Uses the same conversion and the same LatLng(doubles[1], doubles[0])
                    // placement as onCreate, so this marker replaces the previous one.
                    double[] doubles = PccGo2MapUtil.bdToGaoDe(lat, lon);
                    setMapCenter(doubles[0], doubles[1], markName);
                    testMark(doubles[1], doubles[0], markName);
                }
                break;
            default:
                break;
        }

    }
    /**
     * Places the single device marker; clear() first removes every marker and overlay already on
     * the map, so only the newest marker remains.
     */
    private void testMark(double longtud, double lat, String deviceName) {

        /**
         * 地图上点标记
         */
        LatLng markerPosition = new LatLng(longtud, lat, false);
        MarkerOptions markerOptions = new MarkerOptions();
        // Because the marker is flat and its anchor is centered, the icon lies on the map surface
        // with its middle on the point.
        markerOptions.setFlat(true);
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(new LatLng(longtud, lat));
        aMap.clear();
        Marker marker = aMap.addMarker(markerOptions);
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.device_marker));
        // The attached MarkerSign holds the device name that onMarkerClick shows in the popup.
        marker.setObject(new MarkerSign(1, longtud, lat, deviceName));

    }
    private void showCurrentLocation() {
        //定位
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Each reset press builds a new style and enables the my-location layer again.
        myLocationStyle.myLocationType(1);
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    private void showBottomMapInfo(Marker marker, String deviceName) {

        // Inflates a new view on every marker click and stores the window in popupWindow so the
        // map touch listener can dismiss it; the background drawable together with outside
        // touchability lets a tap outside close it.
        markInfoView = LayoutInflater.from(this).inflate(R.layout.popwind_map_markinfo, null);
        markInfoView.findViewById(R.id.ib_navi);
        TextView markName = (TextView) markInfoView.findViewById(R.id.tv_markname);
        markName.setText(deviceName);
        popupWindow = new PopupWindow(markInfoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(markInfoView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Shows only the navigation apps that are installed; each handler reads lat, lon and markName
     * at tap time, so the route follows the most recent selection.
     */
    private void showBottomMapList() {
        mapListView = LayoutInflater.from(this).inflate(R.layout.popwind_map_maplist, null);
        TextView gaoDmap = mapListView.findViewById(R.id.tv_gdmap);
        TextView txMap = mapListView.findViewById(R.id.tv_txmap);
        TextView tvBdmap = mapListView.findViewById(R.id.tv_bdmap);
        TextView tvCancel = mapListView.findViewById(R.id.tv_cacel);
        mapListPop = new PopupWindow(mapListView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mapListPop.setFocusable(true);
        mapListPop.setBackgroundDrawable(new BitmapDrawable());
        mapListPop.setOutsideTouchable(true);
        mapListPop.setTouchable(true);
        mapListPop.setAnimationStyle(R.style.mypopwindow_anim_style);
        mapListPop.showAtLocation(mapListView, Gravity.BOTTOM, 0, 0);
        mapListPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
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
                // The AMap and Tencent options receive bdToGaoDe's result in the order
                // (doubles[1], doubles[0]).
                double[] doubles = PccGo2MapUtil.bdToGaoDe(lat, lon);

                PccGo2MapUtil.openGaoDeNavi(doubles[1], doubles[0], markName);
            }
        });
        tvBdmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Baidu receives the stored lat and lon without conversion.
                PccGo2MapUtil.openBaiDuMap(lat, lon, markName);
            }
        });
        txMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double[] doubles = PccGo2MapUtil.bdToGaoDe(lat, lon);
                PccGo2MapUtil.openTencentNavi(doubles[1], doubles[0], markName);
            }
        });
    }
}
