/*
 * Shows a device's captured photos in a two-column grid with paging and a door and date filter.
 * Every load goes through the presenter with the device id from the intent, the page and the
 * filter fields, and the results come back to setSnapPhotoListData, which updates the total, the
 * load-more switch and messageDatas. Refreshing resets to page 1, loading more moves forward one
 * page, and onError undoes a failed move forward. The filter popup is rebuilt with default
 * selections each time it opens, and a confirmed choice rewrites the filter fields and the summary
 * text before a reload.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.equipment.SnapPhotoContract;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceCaptureBean;
import com.sylafen.xzyj.mvp.presenter.equipment.SnapPhotoPresenter;
import com.sylafen.xzyj.ui.equipment.adapter.Product;
import com.sylafen.xzyj.ui.equipment.adapter.SnapPhotoAdapter;
import com.sylafen.xzyj.ui.equipment.dialog.DeviceFullScreenImageDialog;
import com.sylafen.xzyj.ui.equipment.dialog.SnapScreenPopupWindow;
import com.sylafen.xzyj.util.GsonUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jzxiang.pickerview.data.Type;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SnapPhotoActivity extends BaseActivity<SnapPhotoPresenter> implements SnapPhotoContract.View,
        View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.info_title_bar)
    RelativeLayout info_title_bar;
    /**
     * Named ll_empty but bound to sr_view as a plain ViewGroup; it takes the grid's place whenever
     * there is nothing to show.
     */
    @BindView(R.id.sr_view)
    ViewGroup ll_empty;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.img_screen)
    ImageView img_screen;
    @BindView(R.id.tv_numb)
    TextView tv_numb;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.refresh)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private SnapPhotoAdapter snapPhotoAdapter;
    /**
     * pageNumber starts at 1, and dataTotal is the server's total, which is compared with
     * pageNumber times pageSize to decide whether another page exists.
     */
    private int pageSize = 20;
    private int pageNumber = 1;
    private int dataTotal = 0;
    /**
     * Holds every page loaded since the last page-1 response; it is created once and after that
     * only cleared and appended to.
     */
    private List<DeviceCaptureBean.ListBean> messageDatas;
    private String deviceId;

    //筛选
    private String doorType = "0";
    /**
     * doorType and dateType start at the values that setPopupSelect marks as defaults, "0" for
     * doors and "4" for dates, and getContent shows startTime and endTime only when dateType is
     * "5".
     */
    private String dateType = "4";
    private String startTime = "";
    private String endTime = "";

    /**
     * Cleared and rebuilt each time the filter popup opens, then passed to the popup as its data.
     */
    private List<Product.Classify> classifies = new ArrayList<>();//筛选的条件

    @Override
    protected int getLayout() {
        return R.layout.activity_snap_photo;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        deviceId = getIntent().getStringExtra(Constants.DEVICEID);
        pageNumber = 1;
        refreshLayout.autoRefresh();

        initView();
    }

    private void initView() {
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A refresh always restarts at page 1 with the current filter fields; the page-1
                // response then clears messageDatas before appending.
                pageNumber = 1;
                mPresenter.getSnapPhotoListData(pageSize, pageNumber,
                        deviceId, doorType, dateType, startTime, endTime);
            }

            @Override
            public void loadMore() {
                // pageNumber is raised before the request is sent. With 45 photos and a pageSize
                // of 20, pages 2 and 3 load (45 > 20, 45 > 40), and a fourth page is not requested
                // because 45 is not above 60.
                if (dataTotal > (pageNumber * pageSize)) {
                    mPresenter.getSnapPhotoListData(pageSize, ++pageNumber,
                            deviceId, doorType, dateType, startTime, endTime);
                }
            }
        });

        ivBack.setOnClickListener(this);
        img_screen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_screen:
                onFilterSelected();
                break;
            default:
                break;
        }
    }

    /**
     * Builds two option groups, doors and date range. Each option pairs a label with the value
     * later sent as doorType or dateType. The method then applies the default selections and shows
     * the popup under the title bar.
     */
    private void onFilterSelected() {
        if (classifies != null && classifies.size() > 0) {
            classifies.clear();
        }
        List<Product.Classify.Des> des = new ArrayList<>();
        List<Product.Classify.Des> des2 = new ArrayList<>();
        List<Product.Classify.Des> des3 = new ArrayList<>();
        des.add(new Product.Classify.Des("不看后门", "1"));
        des.add(new Product.Classify.Des("只看后门", "2"));
        des.add(new Product.Classify.Des("全部", "0"));
        classifies.add(new Product.Classify("1", "筛选条件", des));
        des3.add(new Product.Classify.Des("今天", "1"));
        des3.add(new Product.Classify.Des("昨天", "2"));
        des3.add(new Product.Classify.Des("最近七天", "3"));
        des3.add(new Product.Classify.Des("近一个月", "4"));
        des3.add(new Product.Classify.Des("全部", "0"));
        des3.add(new Product.Classify.Des("指定时间", "5"));
        classifies.add(new Product.Classify("1", "时间选择", des3));
        final SnapScreenPopupWindow customPopupWindow = new SnapScreenPopupWindow.Builder()
                .setContext(this)
                .setData(setPopupSelect(classifies))
                .setContentView(R.layout.popu_snap_screen)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setBackGroudAlpha(this, 1.0f)
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setInterval(1)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(new Date().getTime())
                .setType(Type.ALL)
                .setWheelItemBgSelectorColor(getResources().getColor(R.color.home_activity_text))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.grey9))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.blue_0A84FF))
                .setWheelItemTextSize(14)
                .builder().showAsLaction(info_title_bar, Gravity.BOTTOM, 0, 0);
        // On confirm, a non-empty string is turned into a map by GsonUtils.getResultMap. That map
        // is read for doorType, dateType, startTime, endTime, doorName and dateName; the first
        // four replace the filter fields and the two names build the summary text. A null or empty
        // string changes nothing.
        customPopupWindow.setFilterEnsureListener(new SnapScreenPopupWindow.FilterEnsureListener() {
            @Override
            public void onEnsureFilter(String str, int i) {
                if (str != null && str.length() > 0) {
                    LogUtils.e("customPopupWindow:str " + str);
                    Map resultMap = GsonUtils.getResultMap(str);
                    doorType = resultMap.get("doorType").toString();
                    dateType = resultMap.get("dateType").toString();
                    startTime = resultMap.get("startTime").toString();
                    endTime = resultMap.get("endTime").toString();
                    String doorName = resultMap.get("doorName").toString();
                    String dateName = resultMap.get("dateName").toString();
                    tv_content.setText(getContent(doorName, dateName));
                    refreshLayout.autoRefresh();
                }
            }

            @Override
            public void onResetFilter() {
            }

            @Override
            public void onReset() {
                // Reset puts the popup's current data back to the default "全部" door option and
                // "近一个月" date option and hands it back to the adapter.
                customPopupWindow.productAdapter.setData(setPopupSelect(customPopupWindow.productAdapter.getData()));
            }
        });
    }

    /**
     * Builds the summary line from the door label, two spaces, and then either the date label or,
     * for dateType "5", the range; for example, door "A" with times S and E gives "A  S至E".
     */
    private String getContent(String doorName, String dateName) {
        String str = doorName;
        if ("5".equals(dateType)) {
            str = str + "  " + startTime + "至" + endTime;
        } else {
            str = str + "  " + dateName;
        }
        return str;
    }

    //默认筛选
    private List<Product.Classify> setPopupSelect(List<Product.Classify> classifies) {
        // In groups tagged "1", this selects the option labelled "全部" in the "筛选条件" group and the
        // option labelled "近一个月" in the "时间选择" group, and it clears every other flag in those two
        // groups. It leaves groups with other tags or titles untouched, changes the list in place
        // and returns it.
        for (int i = 0; i < classifies.size(); i++) {
            for (int i1 = 0; i1 < classifies.get(i).des.size(); i1++) {
                if ("1".equals(classifies.get(i).tag)) {
                    if ("筛选条件".equals(classifies.get(i).title)) {
                        Product.Classify.Des desd = classifies.get(i).des.get(i1);
                        if ("全部".equals(desd.des)) {
                            desd.isSelect = true;
                        } else {
                            desd.isSelect = false;
                        }
                    } else if ("时间选择".equals(classifies.get(i).title)) {
                        Product.Classify.Des desd = classifies.get(i).des.get(i1);
                        if ("近一个月".equals(desd.des)) {
                            desd.isSelect = true;
                        } else {
                            desd.isSelect = false;
                        }
                    }
                }
            }
        }

        return classifies;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void setSnapPhotoListData(int total, List<DeviceCaptureBean.ListBean> listData) {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A null list shows the empty view and the count label with no number, but messageDatas
        // and dataTotal are kept.
        if (listData == null) {
            ll_empty.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            tv_numb.setText("总照片数：");
            return;
        }

        ll_empty.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);

        // The total is only taken from a non-empty page or from a page-1 response, so an empty
        // later page cannot reset it.
        if (listData.size() > 0 || pageNumber == 1) {
            dataTotal = total;
            tv_numb.setText("总照片数：" + dataTotal + "张");
        }

        if (messageDatas == null) {
            messageDatas = new ArrayList<>();
        }

        // Load-more stays on while the total exceeds the items covered so far. For example, with a
        // total of 30 and a pageSize of 20, it is on after page 1 (30 > 20) and off after page 2
        // (30 is not above 40).
        if (dataTotal > (pageNumber * pageSize)) {
            refreshLayout.setCanLoadMore(true);
        } else {
            refreshLayout.setCanLoadMore(false);
        }

        if (pageNumber == 1) {
            messageDatas.clear();
        }
        messageDatas.addAll(listData);

        if (messageDatas.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            return;
        }

        // The adapter is created once, from messageDatas; later responses only change that same
        // list and call notifyDataSetChanged.
        if (snapPhotoAdapter == null) {
            recycler.setLayoutManager(new GridLayoutManager(this, 2));
            snapPhotoAdapter = new SnapPhotoAdapter(messageDatas);
            snapPhotoAdapter.setOnIgnoreClickListener(new SnapPhotoAdapter.OnIgnoreClickListener() {
                @Override
                public void onIgnoreClick(String url) {
                    DeviceFullScreenImageDialog dialog = new DeviceFullScreenImageDialog(SnapPhotoActivity.this, url, 0);
                    dialog.setCancelable(true);
                    dialog.show();
                }
            });
            recycler.setAdapter(snapPhotoAdapter);
        } else {
            snapPhotoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String msg) {
        dismissLoading();
        // Undoes the increment made by loadMore so the same page is requested again next time;
        // page 1 is never lowered.
        if (pageNumber > 1) {
            pageNumber--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void dismissShowLoading() {
        dismissLoading();
    }
}
