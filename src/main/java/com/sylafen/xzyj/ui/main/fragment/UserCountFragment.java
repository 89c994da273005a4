/*
 * Shows user totals and a line chart of online-user counts over the last 7 or 30 days.
 * initEventAndData selects the 7-day range, asks the presenter for the counts and the chart
 * series, and installs the two range buttons, which repeat the series request with 7 or 30.
 * getSystemUserCountSucc writes the three counters. getUserOnlineCountSucc resets the shared point
 * and label lists and maxY, builds the Y labels, and hands the series to initChart. initChart
 * builds the chart and opens it on the last seven points.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.hansen.hellochart_lib.gesture.ContainerScrollType;
import com.hansen.hellochart_lib.gesture.ZoomType;
import com.hansen.hellochart_lib.model.Axis;
import com.hansen.hellochart_lib.model.AxisValue;
import com.hansen.hellochart_lib.model.Line;
import com.hansen.hellochart_lib.model.LineChartData;
import com.hansen.hellochart_lib.model.PointValue;
import com.hansen.hellochart_lib.model.ValueShape;
import com.hansen.hellochart_lib.model.Viewport;
import com.hansen.hellochart_lib.view.LineChartView;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseFragment;
import com.sylafen.xzyj.mvp.contract.main.UserContract;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.UserBean;
import com.sylafen.xzyj.mvp.model.bean.UserCountBean;
import com.sylafen.xzyj.mvp.model.bean.UserOnlineCountBean;
import com.sylafen.xzyj.mvp.presenter.main.UserPresenter;
import com.sylafen.xzyj.util.DateUtils;
import com.sylafen.xzyj.util.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class UserCountFragment extends BaseFragment<UserPresenter> implements UserContract.View {

    @BindView(R.id.tv_total_count)
    TextView tvCount;
    @BindView(R.id.tv_online_user)
    TextView tvOnline;
    @BindView(R.id.tv_available_user)
    TextView tvAvailable;
    @BindView(R.id.chart_line)
    LineChartView chartLine;
    @BindView(R.id.btn_7)
    Button btn7;
    @BindView(R.id.btn_30)
    Button btn30;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Nothing here changes minY from 0, the chart floor; maxY is recomputed for each series and
     * read later by initChart for the viewport top.
     */
    private int minY = 0;
    private int maxY = 0;

    //折线上的点
    private List<PointValue> mPointValues = new ArrayList<>();

    //X轴标签集
    private List<AxisValue> mAxisXValues = new ArrayList<>();

    //Y轴标签集
    private List<AxisValue> mAxisYValues = new ArrayList<>();

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_count;
    }

    @Override
    protected void initEventAndData() {

        // Blue marks the active range; this default must agree with the 7 requested below and the
        // 7-day start label.
        btn7.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_blue));
        btn30.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorText));
        tvEndTime.setText(DateUtils.getPastDate(0));
        tvStartTime.setText(DateUtils.getPastDate(7));

        mPresenter.getSystemUserCount();
        mPresenter.getChartListData(7);
        initListener();
    }

    /**
     * Each button recolors both buttons so only the chosen range is blue, requests that many days,
     * and resets the date labels with the same offset.
     */
    void initListener() {
        btn7.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                btn7.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_blue));
                btn30.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorText));
                mPresenter.getChartListData(7);
                tvEndTime.setText(DateUtils.getPastDate(0));
                tvStartTime.setText(DateUtils.getPastDate(7));
            }
        });
        btn30.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                btn30.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_blue));
                btn7.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorText));
                mPresenter.getChartListData(30);
                tvEndTime.setText(DateUtils.getPastDate(0));
                tvStartTime.setText(DateUtils.getPastDate(30));
            }
        });
    }

    @Override
    public void getSystemUserCountSucc(UserCountBean bean) {
        tvCount.setText(String.valueOf(bean.getTotal()));
        tvOnline.setText(String.valueOf(bean.getOnlineNum()));
        tvAvailable.setText(String.valueOf(bean.getAvailableNum()));
    }

    @Override
    public void getUserOnlineCountSucc(ArrayList<UserOnlineCountBean> datas) {
        // The point and label lists are fields shared with initChart, so they are emptied first;
        // otherwise switching between 7 and 30 would append the new series to the old one.
        maxY = 0;
        mPointValues.clear();
        mAxisXValues.clear();
        mAxisYValues.clear();
        for(UserOnlineCountBean bean : datas) {
            // Counts arrive as strings; a value that is not a whole number makes Integer.parseInt
            // throw NumberFormatException.
            if(maxY < Integer.parseInt(bean.getNum())) {
                maxY = Integer.parseInt(bean.getNum());
            }
        }
        // Adds ten units of headroom above the peak. For example, counts 3, 17 and 12 give maxY 27
        // and Y labels 0, 5, 10, 15, 20, 25; an empty list gives maxY 10 and labels 0, 5, 10.
        maxY += 10;
        for(int i = minY; i <= maxY; i = i + 5) {
            mAxisYValues.add(new AxisValue(i).setLabel(i + ""));
        }
        initChart(datas);
    }

    void initChart(ArrayList<UserOnlineCountBean> datas) {
        int totalSize = datas.size();
        for (int i = 0; i < datas.size(); i++) {
            // Each point's X is its index in datas, so points and X labels line up by position,
            // not by time.
            mPointValues.add(new PointValue(i, Float.valueOf(datas.get(i).getNum())));
            String dateTime = datas.get(i).getDateTime();
            // Keeps the dateTime text from index 5 onward; a dateTime shorter than five characters
            // throws StringIndexOutOfBoundsException.
            String date = dateTime.substring(5, dateTime.length());
            mAxisXValues.add(new AxisValue(i).setLabel(date));
        }

        //线条
        Line line = new Line(mPointValues).setColor(ContextCompat.getColor(getActivity(), R.color.colorBlue));
        List<Line> lines = new ArrayList<>();
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(false);
        //填充
        line.setFilled(false);
        line.setHasLabels(false);
        line.setHasLabelsOnlyForSelected(true);
        //是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasLines(true);
        //是否显示圆点
        line.setHasPoints(false);
        lines.add(line);

        LineChartData data = new LineChartData();
        data.setLines(lines);
        //坐标轴
        Axis axisX = new Axis();
        //X轴下面坐标轴字体是斜的显示还是直的，true是斜的显示
        axisX.setHasTiltedLabels(false);
        //字体颜色
        axisX.setTextColor(ContextCompat.getColor(getActivity(), R.color.f909090));
        //轴的颜色
        axisX.setLineColor(ContextCompat.getColor(getActivity(), R.color.grey));
        //字体大小
        axisX.setTextSize(10);
        //X轴上面数子，单位(备注：字符数量如果大于X轴底下文字长度的话，会被底下文字覆盖掉)
        axisX.setMaxLabelChars(0);
        axisX.setValues(mAxisXValues);
        data.setAxisXBottom(axisX);
        //Y轴的数据
        Axis axisY = new Axis();
        //字体颜色
        axisY.setTextColor(ContextCompat.getColor(getActivity(), R.color.f909090));
        //字体大小
        axisY.setTextSize(10);
        axisY.setHasLines(true);
        axisY.setValues(mAxisYValues);
        data.setAxisYLeft(axisY);

        // Horizontal zoom up to 4x and horizontal container scrolling let the user reach points
        // outside the initial seven-point window.
        chartLine.setInteractive(true);
        chartLine.setZoomType(ZoomType.HORIZONTAL);
        //最大放大
        chartLine.setMaxZoom((float) 4);
        chartLine.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        chartLine.setLineChartData(data);
        chartLine.setVisibility(View.VISIBLE);

        //设置视窗
        Viewport v = new Viewport(chartLine.getMaximumViewport());
        // The vertical bounds come from minY and from the maxY computed in getUserOnlineCountSucc,
        // so initChart must run after that calculation.
        v.bottom = minY;
        v.top = maxY;

        chartLine.setMaximumViewport(v);
        //横坐标的显示范围
        v.left = totalSize - 7;
        // The current window spans the last seven indexes. With 30 points, left is 23 and right is
        // 29, so the newest week shows first.
        v.right = totalSize - 1;
        chartLine.setCurrentViewport(v);
    }

    /**
     * These UserContract.View callbacks are not used by this screen and do nothing.
     */
    @Override
    public void setUserCountText(int count) {

    }

    @Override
    public void resetPwdResultSucc() {

    }

    @Override
    public void updateInfoResultSucc() {

    }

    @Override
    public void deleteResultSucc() {

    }

    @Override
    public void addUserResultSucc() {

    }

    @Override
    public void getUserListResult(ArrayList<UserBean> datas) {

    }

    /**
     * The body is empty, so a failed request shows nothing and leaves the previous counts and
     * chart on screen.
     */
    @Override
    public void requestError(String msg) {

    }

    @Override
    public void checkMobileResult(ResultBean o) {

    }

    @Override
    public void gotoCallPhone(boolean isGranted, String mobileNum) {

    }

    @Override
    public void checkPermission(boolean result) {

    }

    @Override
    public void dismissLoadingDialog() {

    }
}
