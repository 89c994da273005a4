/*
 * Shows work-order statistics in two tabs that share one RecyclerView header. The done tab has a
 * scrollable bar chart coloured by value bands, above a ranked list. The undone tab has a grouped
 * two-bar chart with one pair per user. Clicks and dialog callbacks send a time code to the
 * presenter through getChartData or getUnDoneData, and the presenter answers through setChartData
 * or setUnDoneChartData. setChartData must rebuild the list and header in initRecycleView before
 * initChartView, draw and setData read listData, maxCountValue and the header-backed chart fields.
 * isDoneSelected chooses which request is sent and which time labels are shown.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseFragment;
import com.sylafen.xzyj.mvp.contract.main.ChartContract;
import com.sylafen.xzyj.mvp.model.bean.ChartBean;
import com.sylafen.xzyj.mvp.model.bean.UnDoneChartBean;
import com.sylafen.xzyj.mvp.presenter.main.ChartPresenter;
import com.sylafen.xzyj.ui.main.activity.UserActivity;
import com.sylafen.xzyj.ui.main.adapter.CountWorkTimeAdapter;
import com.sylafen.xzyj.ui.main.dialog.DataSelectedDialog;
import com.sylafen.xzyj.ui.main.dialog.DateTimeDialogOnlyYMD;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChartListFragment extends BaseFragment<ChartPresenter> implements ChartContract.View, CountWorkTimeAdapter.OnItemClickListener, DateTimeDialogOnlyYMD.MyOnDateSetListener, DataSelectedDialog.MySatueSetListener {
    private static final String TAG = ChartListFragment.class.getSimpleName();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private BarChart mBarChart;
    /**
     * Colour resource ids, not colour ints. MyBarDataSet.getColor resolves them by position: one
     * entry per 20-unit value band from 0–20 up to 81–100, and the sixth for anything above 100.
     */
    private int[] colors = {R.color.chart_0_20, R.color.chart_21_40, R.color.chart_41_60, R.color.chart_61_80, R.color.chart_81_100, R.color.colorBlue};
    private View headerView;
    private TextView tvSelectYear;
    private List<ChartBean.ChartInfo> listData = new ArrayList<>();
    private ArrayList<String> xlabelDataList = new ArrayList<>();
    /**
     * Read by initChartView for the zoom ratio and by draw to cap the X label count. For example,
     * 20 bars give a zoom of 2.5, so about 8 bars fill the width.
     */
    private int showCloumnCount = 8;//一屏显示的柱数
    /**
     * Recomputed from listData in setChartData before each redraw and read by draw to size the
     * left axis.
     */
    private int maxCountValue = 0;//Y轴最大值
    /**
     * Reset to 2 at the start of every setColumnChartData call, then raised to the largest
     * allCount.
     */
    private int maxColumnCountValue = 0;//未完成工单的Y轴最大值
    private DateTimeDialogOnlyYMD dateTimeDialogOnlyYear;
    private DataSelectedDialog dataSelectedDialog;
    private RelativeLayout rlSelectYear;
    /**
     * Formats only the year field of a date.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy");
    private View barChart;
    private View rlUnDoneTag;
    /**
     * Argument for getChartData. It starts as "1", the code that onSatatue and the header label
     * treat as 当前 (current). onDateSet overwrites it.
     */
    private String currentYear = "1";
    private BarChart charColumn;

    /**
     * True while the done tab is active. It decides whether onSatatue calls getChartData or
     * getUnDoneData, and which time labels are shown.
     */
    private boolean isDoneSelected = true;
    /**
     * Cleared and refilled in place for each undone response. The X formatter wraps this same
     * list, so index i is the USERNAME of group i.
     */
    private ArrayList<String> xlabelColumnDataList = new ArrayList<>();

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chart_list;
    }

    @Override
    protected void initEventAndData() {
        // The first load asks for the done data with code "1".
        mPresenter.getChartData(currentYear);
    }


    /**
     * ib_setting opens UserActivity. rl_select_year opens a year-only dialog whose choice comes
     * back through onDateSet, because this fragment is passed as its listener.
     */
    @OnClick({R.id.ib_setting, R.id.rl_select_year})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_setting:
                startActivity(new Intent(getActivity(), UserActivity.class));
                break;
            case R.id.rl_select_year:
                dateTimeDialogOnlyYear = new DateTimeDialogOnlyYMD(getActivity(), this, false, false, true);
                dateTimeDialogOnlyYear.hideOrShow();
                break;
        }
    }

    @Override
    public void onItemClick(int position, View v, ChartBean.ChartInfo data) {

    }

    @Override
    public void onDateSet(Date date, int type) {
        String[] s = mFormatter.format(date).split("-");
        if (type == 1) {
            currentYear = s[0];
        } else if (type == 2) {
            currentYear = s[0] + "-" + s[1];
        } else if (type == 3) {
            currentYear = s[0] + "-" + s[1] + "-" + s[2];
        }
    }

    @Override
    public void setChartData(ChartBean chartData, String nullMsg, String selectTime) {
        try {
            if (chartData != null && ((chartData.getCountReplaceInfo() != null && chartData.getCountReplaceInfo().size() != 0) || (chartData.getCountWorkInTime() != null && chartData.getCountWorkInTime().size() != 0))) {
                // On the first response headerView is still null, so this is skipped. On later
                // ones these fields point at the previous header, which initRecycleView replaces
                // just below.
                if (headerView != null) {
                    barChart.setVisibility(View.VISIBLE);
                    rlUnDoneTag.setVisibility(View.GONE);
                }
                if (chartData.getCountWorkInTime() == null && chartData.getCountReplaceInfo() == null) {
                     ToastUtils.showShort(nullMsg);
                }
                List<ChartBean.ChartInfo> countWorkInTime = chartData.getCountWorkInTime();
                // hind 1 makes the new header show the bar chart and hide the no-data view.
                initRecycleView((ArrayList<ChartBean.ChartInfo>) countWorkInTime, 1, selectTime);
                if (chartData.getCountReplaceInfo() != null && chartData.getCountReplaceInfo().size() != 0) {
                    // listData is shared with initChartView, draw and setData. draw later rewrites
                    // COUNT on these same items.
                    listData = chartData.getCountReplaceInfo();

                    if (listData == null) {
                        listData = new ArrayList<>();
                    }
                    // Reset so that a smaller maximum in a new response replaces the old one. For
                    // example, counts "12", "30" and "7" give 30. parseInt throws on any
                    // non-integer text, which jumps to the catch below.
                    maxCountValue = 0;
                    for (int i = 0; i < listData.size(); i++) {
                        int count = Integer.parseInt(listData.get(i).getCOUNT());
                        if (count > maxCountValue) {
                            maxCountValue = count;
                        }
                    }

                    initChartView();
                }
            } else {
                if (headerView != null) {
                    barChart.setVisibility(View.GONE);
                    rlUnDoneTag.setVisibility(View.VISIBLE);
                }
                // chartData may be null in this branch, so it is checked before reading the list.
                List<ChartBean.ChartInfo> countWorkInTime = chartData != null ? chartData.getCountWorkInTime() : null;
                // hind 0 shows the no-data view. initRecycleView also adds a placeholder row when
                // the list is null or empty.
                initRecycleView((ArrayList<ChartBean.ChartInfo>) countWorkInTime, 0, selectTime);
                // This branch leaves listData unchanged, so the chart is drawn from the previous
                // response's list, or from an empty list before any data has arrived.
                initChartView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUnDoneChartData(UnDoneChartBean.DataBean unDoneChartBean, String nullMsg) {
        initColumnChart(unDoneChartBean);
        setColumnChartData(unDoneChartBean);
    }

    private void setColumnChartData(UnDoneChartBean.DataBean unDoneChartBean) {
        int groupCount;
        // Starting at 2 keeps the fixed 0–5 axis below unless some allCount reaches 5.
        maxColumnCountValue = 2;
        // An empty list leaves the chart without data, still showing the integer X labels set by
        // initColumnChart.
        if (unDoneChartBean.getDataList().size() > 0) {
            List<UnDoneChartBean.DataBean.DataListBean> undoneOrderInfo = unDoneChartBean.getDataList();
            if (unDoneChartBean.getDataList().size() > 0) {
                for (int m = 0; m < unDoneChartBean.getDataList().size(); m++) {
                    int count = Integer.parseInt(undoneOrderInfo.get(m).getAllCount());
                    if (count > maxColumnCountValue) {
                        maxColumnCountValue = count;
                    }
                }
            }
            // Integer division adds about 20% headroom. For example, a max of 23 gives 4, so the
            // axis top is 27. A max of 4 takes the fixed branch: top 5 with 5 labels.
            int yMarge = maxColumnCountValue / 5;
            YAxis leftAxis = charColumn.getAxisLeft();
            leftAxis.setValueFormatter(new LargeValueFormatter());
            leftAxis.setDrawGridLines(false);
            leftAxis.setSpaceTop(35f);
            leftAxis.setAxisMinimum(0f);
            leftAxis.setTextSize(10);
            if (maxColumnCountValue < 5) {
                leftAxis.setLabelCount(5);
                leftAxis.setAxisMaxValue(5f);
            } else {
                leftAxis.setAxisMaxValue(maxColumnCountValue+yMarge);
            }
            // Because these add up to one unit per group, groupBars places user i's pair in [i,
            // i+1). The labels are centred at i+0.5, which MyXAxisValueFormatter truncates to
            // index i.
            float groupSpace = 0.1f;
            float barSpace = 0f; // x2 dataset
            float barWidth = 0.45f; // x2 dataset


            // (0.45 + 0f) * 2 + 0.10 = 1.00 -> interval per "group"

            groupCount = undoneOrderInfo.size();
            int startYear = 0;
            int endYear = startYear + groupCount;
            ArrayList<BarEntry> values1 = new ArrayList<>();
            ArrayList<BarEntry> values2 = new ArrayList<>();
            // values1 holds arrived counts and values2 holds unarrived counts, one entry of each
            // per user. Float.valueOf throws on non-numeric text, and nothing in this method
            // catches it.
            for (int i = startYear; i < endYear; i++) {
                String unArrivedCount = undoneOrderInfo.get(i).getUnArrivedCount();
                String arrivedCount = undoneOrderInfo.get(i).getArrivedCount();
                float val1 = Float.valueOf(arrivedCount);
                float val2 = Float.valueOf(unArrivedCount);
                values1.add(new BarEntry(i, val1));
                values2.add(new BarEntry(i, val2));
            }
            xlabelColumnDataList.clear();
            for (int i = 1; i <= undoneOrderInfo.size(); i++) {
                xlabelColumnDataList.add(undoneOrderInfo.get(i - 1).getUSERNAME());
            }
            ValueFormatter ix = new MyXAxisValueFormatter(xlabelColumnDataList);
            charColumn.getXAxis().setValueFormatter(ix);

            BarDataSet set1, set2;

            // If the chart already holds datasets, the two existing sets get the new values and
            // are notified. Otherwise blue (arrived) and orange (unarrived) sets are created.
            if (charColumn.getData() != null &&
                    ((BarData) charColumn.getData()).getDataSetCount() > 0) {

                set1 = (BarDataSet) ((BarData) charColumn.getData()).getDataSetByIndex(0);
                set2 = (BarDataSet) ((BarData) charColumn.getData()).getDataSetByIndex(1);
                set1.setValues(values1);
                set2.setValues(values2);

                ((BarData) charColumn.getData()).notifyDataChanged();
                charColumn.notifyDataSetChanged();

            } else {
                // create 2 datasets with different colors
                set1 = new BarDataSet(values1, "");
                set1.setColor(Color.rgb(29, 169, 241));
                set2 = new BarDataSet(values2, "");
                set2.setColor(Color.rgb(254, 162, 19));

                BarData data = new BarData(set1, set2);
                data.setValueFormatter(new LargeValueFormatter());
                data.setValueTextSize(10f);
                charColumn.setData(data);
            }

            // specify the width each bar should have
            charColumn.getBarData().setBarWidth(barWidth);

            // restrict the x-axis range
            charColumn.getXAxis().setAxisMinimum(startYear);

            // barData.getGroupWidth(...) is a helper that calculates the width each group needs based on the provided parameters
            charColumn.getXAxis().setAxisMaximum(startYear + charColumn.getBarData().getGroupWidth(groupSpace, barSpace) * groupCount);
            // groupBars rewrites each entry's x from startYear using the spacing and the bar width
            // set above, so it must run after setBarWidth.
            charColumn.groupBars(startYear, groupSpace, barSpace);
            charColumn.invalidate();
        }
    }

    private void initColumnChart(UnDoneChartBean.DataBean undoTaskBean) {
        // Touch is disabled, so this chart cannot be dragged, zoomed or highlighted. Bars grow in
        // over 1.5 s.
        charColumn.getDescription().setEnabled(false);
        charColumn.setPinchZoom(false);
        charColumn.setTouchEnabled(false);
        charColumn.setDrawBarShadow(false);
        charColumn.animateY(1500);
        charColumn.setDrawGridBackground(false);

        // The legend is positioned and then disabled below, so these settings have no visible
        // effect while it stays off.
        Legend l = charColumn.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(true);

        l.setYOffset(0f);
        l.setXOffset(10f);
        l.setYEntrySpace(0f);
        l.setTextSize(10);
        l.setEnabled(false);

        XAxis xAxis = charColumn.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(this.getResources().getColor(R.color.colorAccent));
        xAxis.setCenterAxisLabels(true);
        xAxis.setTextSize(10);
        xAxis.setDrawGridLines(false);
        // Temporary formatter that prints x as an integer. setColumnChartData replaces it with
        // user names when there is data.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        // Hides the right axis, so only the left axis shows values.
        YAxis leftAxis = charColumn.getAxisRight();
        leftAxis.setEnabled(false);
    }

    @Override
    public void onErrorRequestPage(String errorMsg) {
        // Prefixes the presenter's message with "出错啦！" ("Something went wrong!").
        ToastUtils.showLong("出错啦！" + errorMsg);
    }

    /**
     * Ranks the rows, then builds a new adapter and header on every call and rebinds all
     * header-backed fields to that header. hind picks the bar chart or the no-data view, and
     * selectTime picks the time label.
     */
    void initRecycleView(ArrayList<ChartBean.ChartInfo> countWorkInTime, int hind, String selectTime) {
        // A null or empty list becomes a single placeholder ChartInfo named "defaultName0", so the
        // adapter is given one row.
        if (countWorkInTime == null || countWorkInTime.size() == 0) {
            if (countWorkInTime == null) {
                countWorkInTime = new ArrayList<>();
            }
            ChartBean.ChartInfo chartInfo = new ChartBean.ChartInfo();
            chartInfo.setNAME("defaultName" + 0);
            countWorkInTime.add(chartInfo);
        } else {
            // Dense ranking against the preceding row only. A tie with the previous count shares
            // its rank; otherwise the rank is the previous one plus 1. For example, "95%", "95%",
            // "80%", "60%" give 1, 1, 2, 3. Input order therefore decides the ranks.
            Float lastCount = 0.0f;
            String lastRank = "";
            for (int i = 0; i < countWorkInTime.size(); i++) {

                // "%" is removed only for parsing; COUNT itself is unchanged here. Float.valueOf
                // throws on other text, which reaches setChartData's catch.
                String replace = countWorkInTime.get(i).getCOUNT().replace("%", "");
                Float count = Float.valueOf(replace);
                if (i == 0) {
                    lastCount = count;
                    lastRank = String.valueOf(i + 1);
                    countWorkInTime.get(i).setRankNumber(lastRank);
                } else {
                    if ((Math.abs(count - lastCount)) == 0f) {
                        countWorkInTime.get(i).setRankNumber(lastRank);
                    } else {
                        lastCount = count;
                        // Reads the previous row's stored rank, which equals lastRank at this
                        // point.
                        lastRank = String.valueOf(Integer.valueOf(countWorkInTime.get(i - 1).getRankNumber()) + 1);
                        countWorkInTime.get(i).setRankNumber(lastRank);
                    }
                }
            }
        }
        // A new layout manager and adapter replace the previous ones on every response.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        CountWorkTimeAdapter adapter = new CountWorkTimeAdapter(getActivity(), this, mPresenter.getServerIp(), mPresenter.getServerPort());
        adapter.addDatas(countWorkInTime);

        // A fresh header is inflated on each call. Every field assigned below then refers to this
        // instance, so listeners and later visibility changes act on it.
        headerView = getLayoutInflater().inflate(R.layout.head_personal_center, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(params);
        View viewById = headerView.findViewById(R.id.tv_no_data);
        barChart = headerView.findViewById(R.id.barChart);
        rlUnDoneTag = headerView.findViewById(R.id.rl_undone_tag);
        charColumn = (BarChart) headerView.findViewById(R.id.chart_columnchart);
        rlSelectYear = headerView.findViewById(R.id.rl_select_year);
        tvSelectYear = headerView.findViewById(R.id.tv_select_year);
        viewDone = headerView.findViewById(R.id.v_done_select);
        viewUndone = headerView.findViewById(R.id.v_undone_select);
        // Opens DataSelectedDialog, whose result returns through onSatatue. The third and fourth
        // options read "last week/last month" on the done tab and "end of last week/end of last
        // month" on the undone tab.
        rlSelectYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataSelectedDialog = new DataSelectedDialog(getContext(), ChartListFragment.this);
                dataSelectedDialog.hideOrShow();
                if (isDoneSelected) {
                    dataSelectedDialog.setLastWeekTv("上一周");
                    dataSelectedDialog.setLastMonthTv("上一月");
                } else {
                    dataSelectedDialog.setLastWeekTv("上周末");
                    dataSelectedDialog.setLastMonthTv("上月末");
                }
            }
        });
        // Codes: "1" current, "2" yesterday, "3" last week, "4" last month. Other values leave the
        // layout's default text. This switch always uses the done-tab wording.
        switch (selectTime) {
            case "1":
                tvSelectYear.setText("当前");
                break;
            case "2":
                tvSelectYear.setText("昨日");
                break;
            case "3":
                tvSelectYear.setText("上一周");
                break;
            case "4":
                tvSelectYear.setText("上一月");
                break;
            default:
                break;
        }
        TextView tvDone = (TextView) headerView.findViewById(R.id.tv_done);
        TextView tvUnDone = (TextView) headerView.findViewById(R.id.tv_undone);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when switching from undone. It requests done data with currentYear,
                // and the response rebuilds the header via setChartData.
                if (!isDoneSelected) {
                    tvDone.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlue));
                    tvUnDone.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9a9a9a));
                    isDoneSelected = true;
                    mPresenter.getChartData(currentYear);
                    charColumn.setVisibility(View.GONE);
                    viewDone.setVisibility(View.VISIBLE);
                    viewUndone.setVisibility(View.GONE);
                }
            }
        });
        tvUnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when switching from done. It resets the label to current, swaps the
                // bar chart for the column chart and requests undone data with code "1".
                if (isDoneSelected) {
                    tvSelectYear.setText("当前");
                    tvDone.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9a9a9a));
                    tvUnDone.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlue));
                    isDoneSelected = false;
                    barChart.setVisibility(View.GONE);
                    charColumn.setVisibility(View.VISIBLE);
                    rlUnDoneTag.setVisibility(View.VISIBLE);
                    viewById.setVisibility(View.GONE);
                    mPresenter.getUnDoneData("1");
                    viewDone.setVisibility(View.GONE);
                    viewUndone.setVisibility(View.VISIBLE);

                }
            }
        });

        // hind 0 means there is nothing to chart, so the no-data view replaces the bar chart.
        if (hind == 0) {
            viewById.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
        } else {
            viewById.setVisibility(View.GONE);
            barChart.setVisibility(View.VISIBLE);
        }


        // The header is attached before the adapter is set on the RecyclerView.
        adapter.setHeaderView(headerView);
        recyclerView.setAdapter(adapter);
    }

    private View viewDone;
    private View viewUndone;

    void initChartView() {
        // Guards calls made before any initRecycleView has inflated a header. The chart is looked
        // up again each time because the header is new.
        if (headerView == null) {
            return;
        }
        mBarChart = (BarChart) headerView.findViewById(R.id.barChart);
        mBarChart.setDrawBarShadow(false);
        Description description = new Description();
        description.setText("");
        mBarChart.setDescription(description);


        mBarChart.animateY(1500);
        mBarChart.setPinchZoom(false);
        mBarChart.setScaleEnabled(false);
        // For example, 20 bars / 8 gives 2.5. The X axis is stretched so about 8 bars fit on
        // screen, and the rest are reached by dragging, since scaling is disabled.
        float ratio = (float) listData.size() / (float) showCloumnCount;
        mBarChart.setDragEnabled(true);
        mBarChart.setHighlightPerDragEnabled(true);
        mBarChart.setDrawGridBackground(false);
        mBarChart.getAxisRight().setEnabled(false);
        mBarChart.zoom(ratio, 1, 0, 0);//放大
        draw();

    }

    /**
     * Configures both axes from listData and maxCountValue, strips "%" from each COUNT, builds one
     * entry per item and passes them to setData.
     */
    public void draw() {
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(this.getResources().getColor(R.color.b5b5b5));//设置x轴线的颜色
        xAxis.setDrawLabels(true);//是否绘制标签
        xAxis.setDrawGridLines(false);//是否绘制网格线
        xAxis.setGranularity(1);
        // The forced label count is the smaller of the item count and 8, plus one. For example, 5
        // items give 6 labels and 20 give 9.
        if (showCloumnCount > listData.size()) {
            xAxis.setLabelCount(listData.size() + 1, true); //前后预留出一个
        } else {
            xAxis.setLabelCount(showCloumnCount + 1, true);//前后预留出一个

        }
        xAxis.setTextSize(10f);//设置字体大小
        xAxis.setCenterAxisLabels(true);

        // Roughly 20% headroom, also passed as the top spacing. For example, a max of 42 gives 8,
        // so the top is 50. A max below 5 uses a fixed top of 5 with 5 labels.
        int yMarge = maxCountValue / 5;
        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(yMarge); //设置顶部的空隙
        leftAxis.setStartAtZero(false);
        leftAxis.setYOffset(0f);
        if (maxCountValue < 5) {
            leftAxis.setLabelCount(5);
            leftAxis.setAxisMaxValue(5f);
        } else {
            leftAxis.setAxisMaxValue(maxCountValue+yMarge);
        }
        leftAxis.setAxisMinValue(0);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(this.getResources().getColor(R.color.f4f4f4));
        leftAxis.setAxisLineColor(this.getResources().getColor(R.color.b5b5b5));//设置y轴线的颜色

        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                int n = (int) v;
                return "" + n;
            }
        });


        Legend l = mBarChart.getLegend();//设置图例
        l.setEnabled(false);

        // Removes "%" permanently from the shared items, so Float.valueOf below succeeds and later
        // redraws see plain numbers.
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setCOUNT(listData.get(i).getCOUNT().replace("%", ""));
        }

        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        // Entries sit at x = 1 to size, in list order.
        for (int i = 1; i <= listData.size(); i++) {


            yVals1.add(new BarEntry(i, Float.valueOf(listData.get(i - 1).getCOUNT())));


        }

        setData(yVals1);

    }

    /**
     * Rebuilds the name labels for the X formatter. It then updates the single MyBarDataSet in
     * place if the chart already has data, otherwise it creates one.
     */
    private void setData(ArrayList yVals1) {
        xlabelDataList.clear();
        for (int i = 1; i <= listData.size(); i++) {
            xlabelDataList.add(listData.get(i - 1).getNAME());
        }
        ValueFormatter ix = new MyXAxisValueFormatter(xlabelDataList);
        mBarChart.getXAxis().setValueFormatter(ix);
        if (mBarChart.getData() != null &&
                mBarChart.getData().getDataSetCount() > 0) {
            MyBarDataSet set1 = (MyBarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {
            MyBarDataSet set1 = new MyBarDataSet(yVals1, "The year 2018", getActivity());
            // Bar values are printed as whole numbers by truncation. For example, 37.8 shows as
            // 37.
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float v) {
                    int n = (int) v;
                    return n + "";
                }
            });
            // The resource ids are stored as given. The getColor override resolves them through
            // the context rather than using them as colours.
            set1.setColors(colors);//设置颜色
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // Each bar takes 0.8 of one X unit, leaving a 0.2 gap between neighbours.
            data.setBarWidth(0.8f);//设置柱宽
            mBarChart.setData(data);

        }

    }

    @Override
    public void onSatatue(String statue) {
        if (isDoneSelected) {
            mPresenter.getChartData(statue);
        }else{
            mPresenter.getUnDoneData(statue);
        }
        // Codes 3 and 4 depend on the tab. Done shows "last week/last month" and undone shows "end
        // of last week/end of last month", matching the dialog wording set in initRecycleView.
        switch (statue) {
            case "1":
                tvSelectYear.setText("当前");
                break;
            case "2":
                tvSelectYear.setText("昨日");
                break;
            case "3":
                if (isDoneSelected) {
                    tvSelectYear.setText("上一周");
                }else{
                    tvSelectYear.setText("上周末");
                }
                break;
            case "4":
                if (isDoneSelected) {
                    tvSelectYear.setText("上一月");
                }else{
                    tvSelectYear.setText("上月末");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps an axis value to a label by truncating it to an int and clamping it into the list's
     * range. It keeps a reference to the given list, so refilling that list changes the labels.
     */
    public class MyXAxisValueFormatter extends ValueFormatter {

        private List<String> mValues;

        public MyXAxisValueFormatter(List<String> values) {
            this.mValues = values;
        }

        /**
         * value代指的是X轴的下标
         */
        @Override
        public String getFormattedValue(float value) {
            // With 3 labels: -1.5 truncates to -1 and clamps to 0, 7.2 becomes 7 and clamps to 2,
            // and 1.9 becomes 1.
            int x = (int) value;
            if (x < 0) {
                x = 0;
            }
            if (x >= mValues.size()) {
                x = mValues.size() - 1;
            }
            return mValues.get(x);
        }
    }


    /**
     * Colours each bar by its own value instead of cycling through the colour list. The context is
     * needed to turn the stored resource ids into colours.
     */
    public class MyBarDataSet extends BarDataSet {
        Context context;

        public MyBarDataSet(List<BarEntry> yVals, String label, Context context) {
            super(yVals, label);
            this.context = context;
        }

        @Override
        public int getColor(int index) {
            // Band bounds are inclusive at the top. For example, 20 uses index 0, 20.5 uses 1, 55
            // uses 2 and 101 uses 5. This needs six entries in mColors, which the colors field
            // supplies.
            if (getEntryForIndex(index).getY() <= 20) {
                return ContextCompat.getColor(context, mColors.get(0));
            } else if (getEntryForIndex(index).getY() <= 40) {
                return ContextCompat.getColor(context, mColors.get(1));
            } else if (getEntryForIndex(index).getY() <= 60) {
                return ContextCompat.getColor(context, mColors.get(2));
            } else if (getEntryForIndex(index).getY() <= 80) {
                return ContextCompat.getColor(context, mColors.get(3));
            } else if (getEntryForIndex(index).getY() <= 100) {
                return ContextCompat.getColor(context, mColors.get(4));
            } else {
                return ContextCompat.getColor(context, mColors.get(5));
            }
        }

    }
}
