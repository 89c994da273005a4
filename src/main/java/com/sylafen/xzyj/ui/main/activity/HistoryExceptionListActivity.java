/*
 * Shows one device's abnormal-event history for a date range and runs the query again whenever the
 * range changes. Setup reads the device id and name from the launching intent, fills the two date
 * views with today and the day thirty days earlier, attaches the list adapter and runs the first
 * query. The two date TextViews are the only store of the range. loadData reads their text and
 * passes it to the presenter with TYPE_EXCEPTION, and the presenter answers through showContent or
 * showError, which both hide the loading indicator that loadData opened.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.DeviceExceptionListContract;
import com.sylafen.xzyj.mvp.model.bean.HistoryExceptionBean;
import com.sylafen.xzyj.mvp.model.bean.HistoryListsBean;
import com.sylafen.xzyj.mvp.presenter.DeviceExceptionListPresenter;
import com.sylafen.xzyj.ui.main.dialog.DateTimeDialogOnlyYMD;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 设备历史异常：按起止日期查询（默认近 30 天）
 */
public class HistoryExceptionListActivity extends BaseActivity<DeviceExceptionListPresenter> implements DeviceExceptionListContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Both date views are written with this pattern. Zero-padded yyyy-MM-dd strings sort
     * alphabetically in the same order as by date, and the range check in selectDate relies on
     * that.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Taken from the Constants.DEVICEID intent extra and sent unchanged with every query. It is
     * null if the extra is absent.
     */
    private String deviceId;
    private BaseQuickAdapter<HistoryExceptionBean.DataBean.RowsBean, BaseViewHolder> adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_history_exception_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        deviceId = getIntent().getStringExtra(Constants.DEVICEID);
        String deviceName = getIntent().getStringExtra(Constants.DEVICE_NAME);
        // Without a name the layout's own title text stays.
        if (!TextUtils.isEmpty(deviceName)) {
            tvTitle.setText(deviceName + " 历史异常");
        }
        Calendar calendar = Calendar.getInstance();
        tvEndTime.setText(format.format(calendar.getTime()));
        // Adding -30 to DAY_OF_MONTH rolls back across month and year boundaries, so a day early
        // in a month lands in the previous month and the start is exactly thirty days before the
        // end.
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        tvStartTime.setText(format.format(calendar.getTime()));

        adapter = new BaseQuickAdapter<HistoryExceptionBean.DataBean.RowsBean, BaseViewHolder>(R.layout.item_history_exception, null) {
            @Override
            protected void convert(BaseViewHolder helper, HistoryExceptionBean.DataBean.RowsBean item) {
                // Prefers the event's own name and time, and falls back to the rule's name and the
                // first alarm time when those are null or empty. A value that is still null after
                // the fallback prints as an empty string rather than "null".
                String name = !TextUtils.isEmpty(item.getAbnormalName()) ? item.getAbnormalName() : item.getRuleAbnormalName();
                String time = !TextUtils.isEmpty(item.getAbnormalHappenTime()) ? item.getAbnormalHappenTime() : item.getFristAlarmTime();
                // Rows are numbered from 1 by adapter position, so the third row reads "3."
                // followed by the name.
                helper.setText(R.id.tv_name, (helper.getAdapterPosition() + 1) + "." + (name == null ? "" : name));
                helper.setText(R.id.tv_time, "发生时间：" + (time == null ? "" : time) + "    告警" + item.getAlarmCnt() + "次");
                // With no reason the line is left blank rather than showing the label alone.
                helper.setText(R.id.tv_content, item.getAbnormalReason() == null ? "" : "原因：" + item.getAbnormalReason());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, so showContent always has a list to fill.
        loadData();
    }

    private void loadData() {
        showLoading("加载中...");
        mPresenter.abnormalHistory(deviceId, tvStartTime.getText().toString(), tvEndTime.getText().toString(),
                DeviceExceptionListPresenter.TYPE_EXCEPTION);
    }

    @OnClick({R.id.iv_back, R.id.tv_start_time, R.id.tv_end_time})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start_time:
            // Both date views share one branch, and the tapped view itself is passed on so the
            // picker knows which date to change.
            case R.id.tv_end_time:
                selectDate((TextView) view);
                break;
        }
    }

    /** 选日期后重新查询，开始不能晚于结束 */
    private void selectDate(final TextView target) {
        new DateTimeDialogOnlyYMD(this, new DateTimeDialogOnlyYMD.MyOnDateSetListener() {
            @Override
            public void onDateSet(Date date, int type) {
                // The old text is kept so an invalid pick can be undone. The new date is written
                // first and both views are then compared as strings. For example, picking a start
                // whose month is 10 while the end's month is 09 of the same year gives a positive
                // compareTo, so the old start is restored, a toast is shown and no query runs.
                String old = target.getText().toString();
                target.setText(format.format(date));
                if (tvStartTime.getText().toString().compareTo(tvEndTime.getText().toString()) > 0) {
                    target.setText(old);
                    ToastUtils.showShort("开始日期不能晚于结束日期");
                    return;
                }
                loadData();
            }
        }, true, true, true).show();
    }

    @Override
    public void showContent(HistoryExceptionBean.DataBean data) {
        dismissLoading();
        // The new rows replace the previous query's rows before the summary is chosen. A null or
        // empty list shows the no-data message, and otherwise the count shown comes from getTotal.
        adapter.setNewData(data.getRows());
        boolean empty = data.getRows() == null || data.getRows().isEmpty();
        tvContent.setText(empty ? "该时间段内无异常" : "共" + data.getTotal() + "条异常");
    }

    @Override
    public void showOrderContent(HistoryListsBean.DataBean data) {
        // 本页只查历史异常（TYPE_EXCEPTION），不会收到工单
        dismissLoading();
    }

    @Override
    public void showError(String msg) {
        // Hides the indicator opened by loadData before the toast, so a failed query leaves the
        // list and the range as they were.
        dismissLoading();
        ToastUtils.showShort(msg);
    }
}
