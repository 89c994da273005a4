/*
 * Shows a paged list of one of four kinds of work item (abnormal alerts, events, work orders or
 * inspections) and lets the user act on each item. Static tab fields decide which kind is fetched,
 * and the host activity supplies the search word. setUserVisibleHint and initEventAndData together
 * make sure init runs only once the presenter has been injected. The presenter answers through the
 * set*ListData callbacks, which rebuild the adapter, and through updateRefreshData, which appends
 * a page. Item buttons open web pages by integer key, start video after a permission check, or
 * open dialogs whose requests report back through showTipDialog and requestSuccessAndRefreshData.
 */
package com.sylafen.xzyj.ui.equipment.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseFragment;
import com.sylafen.xzyj.mvp.contract.main.WorkContract;
import com.sylafen.xzyj.mvp.model.bean.RoutingInspectBean;
import com.sylafen.xzyj.mvp.model.bean.WorkEventBean;
import com.sylafen.xzyj.mvp.model.bean.WorkExceptionBean;
import com.sylafen.xzyj.mvp.model.bean.WorkOrderBean;
import com.sylafen.xzyj.mvp.presenter.main.WorkPresenter;
import com.sylafen.xzyj.ui.change.BusinessLinkActivity;
import com.sylafen.xzyj.ui.equipment.activity.AbnormalWorkOrderActivity;
import com.sylafen.xzyj.ui.main.activity.VideoPlayActivity;
import com.sylafen.xzyj.ui.main.activity.WebActivity;
import com.sylafen.xzyj.ui.main.adapter.WorkEventAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.List;
import java.util.Objects;

public class AbnormalWorkOrderFragment extends BaseFragment<WorkPresenter> implements WorkContract.View, WorkEventAdapter.OnItemClickListener, AbnormalWorkOrderActivity.IClickSecondTabSelected {
    private final static String TAG = "WorkExceptionFragment";


    /**
     * Static, so the value is shared by every instance and by the host activity. Values match the
     * WORK_EXCEPTION to WORK_ROUTING_INSPECTION constants, and onItemClick uses it to decide how
     * to cast each item.
     */
    public static String selectedTabValue = "1";  // 异常：1 事件：2  工单：3 巡检：4
    public static String selectedTabSecondValue = "1"; // "1" 我的；"2" 待处理；"3" 全部
    /**
     * Sent with every list request, but it is cleared by init, requestRefreshData and clickSearch
     * whenever the host's search word differs from deviceName.
     */
    public static String deviceId = ""; // 选中设备Id

    /**
     * Compared with the host's search word to decide whether deviceId still applies; it is never
     * null here because it starts as "".
     */
    public static String deviceName = "";

    public static final String WORK_EXCEPTION    = "1"; //  异常
    public static final String WORK_EVENT      = "2"; //  事件
    public static final String WORK_ORDER      = "3"; //  工单
    public static final String WORK_ROUTING_INSPECTION  = "4"; //  巡检

    public static final String WORK_MINE     = "1"; //  我的异常
    public static final String WORK_UNHANDLED    = "2"; //   待处理
    public static final String WORK_ALL         = "3"; //   全部

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    PullToRefreshLayout refreshLayout;
    /**
     * Shown in place of the recycler view whenever a set*ListData call receives a null or empty
     * list.
     */
    @BindView(R.id.sr_view)
    ViewGroup sr_view;
    /**
     * Replaced by a new adapter on every set*ListData call. updateRefreshData only notifies it, so
     * it relies on a set*ListData call having created it first.
     */
    private WorkEventAdapter adapter;

    /**
     * Each list is the same object handed to the adapter, so adding to it or clearing it here
     * changes what the adapter shows once it is notified.
     */
    private List<WorkExceptionBean> listDataException;
    private List<WorkEventBean> listDataEvent;
    private List<WorkOrderBean> listDataOrder;
    private List<RoutingInspectBean> listDataRoutingInspection;

    /**
     * One-based page number. loadMore raises it before requesting and updateRefreshData lowers it
     * again when the page comes back empty. limit is the page size of 5.
     */
    private int page = 1;
    private int limit = 5;

    /**
     * Passed to the four-argument showOneMsgOneBtnDialog so that pressing its button also reloads
     * the list.
     */
    String FLAG_IGNORE = "EXCEPTION_UN_HANDLE" ;// 弹框类型标记为忽略操作
    private AlertDialog alertDialog;
    /**
     * Set by the ignore dialog's buttons and read later by showTipDialog and doType1ShowDialog, so
     * it must be assigned before those run.
     */
    private WorkExceptionBean dialogWorkExceptionBean;
    /**
     * Set when the fragment became visible before injection. initEventAndData then runs the first
     * load itself.
     */
    private boolean isFirstRequest = false;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
       return R.layout.fragment_work_item;
    }

    @Override
    protected void initEventAndData() {
        // When the visibility hint has not arrived yet, nothing loads here, and setUserVisibleHint
        // does the loading later.
        if (isFirstRequest) {
            init();
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A null presenter means injection has not happened yet, so the request is deferred to
            // initEventAndData.
            if (mPresenter == null) {
                // 用户可见 但 mPresenter 尚未初始化 ---> 在 initEventAndData 中请求数据
                isFirstRequest = true;
            } else {
                // 用户可见 且 mPresenter 已初始化 ---> 延迟请求数据
                isFirstRequest = false;
                // The Handler binds to the calling thread's looper and runs init after 200 ms.
                // Each visible hint schedules another load.
                new Handler().postDelayed(() -> init() ,200 );
            }
        }
    }

    /**
     * Registers this fragment for the host's second-tab callbacks, installs the pull-to-refresh
     * listener and requests page 1 with the flag false. mActivity is cast, so the host must be
     * AbnormalWorkOrderActivity; any exception is printed and not rethrown.
     */
    void init() {
        try {
            ((AbnormalWorkOrderActivity) mActivity).setIClickSecondTabSelected(this);
            refreshLayout.setRefreshListener(new BaseRefreshListener() {
                @Override
                public void refresh() {
                    requestRefreshData();
                }
                @Override
                public void loadMore() {

                    String searchWord = ((AbnormalWorkOrderActivity)mActivity).getSearchWord();

                    // Raised before the request. For example, if page 3 comes back empty,
                    // updateRefreshData sets page back to 2, so the next load-more asks for page 3
                    // again.
                    page = page + 1;
                    mPresenter.getAbnormalWorkOrderListData(selectedTabValue, selectedTabSecondValue, searchWord, deviceId, String.valueOf(page), String.valueOf(limit), true);
                }
            });

            showLoading();
            page = 1;
            if (!deviceName.equals(((AbnormalWorkOrderActivity)mActivity).getSearchWord())){
                // 搜索词与选中设备名不一致时，清空查询的设备id
                deviceId = "";
            }
            // Uses the current tab values, search word and possibly cleared deviceId. Refresh and
            // load-more pass true as the last argument, while this path passes false.
            mPresenter.getAbnormalWorkOrderListData(selectedTabValue, selectedTabSecondValue, ((AbnormalWorkOrderActivity)mActivity).getSearchWord(), deviceId, String.valueOf(page), String.valueOf(limit), false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 消失掉进入视频播放界面的等待页
     */
    @Override
    public void dismissShowLoading() {
        dismissLoading();
    }

    /**
     * 判断是否有权限 进行 视频播放
     * @param role
     * @param resId //需要查看的设备标示
     * @param deviceName //需要查看的设备名称
     * @param isControl  //设备查看权限
     * @param videoType  //视频流播放类型
     */
    @Override
    public void videoRole(boolean role, String resId, String deviceName, String isControl, String videoType,String deviceIp) {
        // role is the presenter's answer to checkVideoRole. Without it the user only sees a toast.
        if (role) {

            Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
            intent.putExtra(Constants.VIDEO_RESID, resId);
            intent.putExtra(Constants.VIDEO_DEVICEIP, deviceIp);
            intent.putExtra(Constants.VIDEO_TYPE, videoType);
            intent.putExtra(Constants.VIDEO_NAME, deviceName);
            intent.putExtra(Constants.VIDEO_CONTROL, isControl);
            // Throws if the fragment is no longer attached to an activity.
            Objects.requireNonNull(getActivity()).startActivity(intent);
        } else {
            ToastUtils.showLong("无权限查看");
        }
    }

    /**
     * Keeps the list by reference so that later pages can be appended to it. A null list still
     * builds an adapter, which then holds null.
     */
    @Override
    public void setWorkExceptionListData(List<WorkExceptionBean> listData) {
        listDataException = listData;

        // size() < 1 is simply the empty case. The same visibility toggle is repeated in the three
        // setters below.
        if (listData == null || listData.size() < 1) {
            sr_view.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            sr_view.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        adapter = new WorkEventAdapter<>(getActivity(), listDataException, this);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void setWorkEventListData(List<WorkEventBean> listData) {
        listDataEvent = listData;
        if (listData == null || listData.size() < 1) {
            sr_view.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            sr_view.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        adapter = new WorkEventAdapter<>(getActivity(), listDataEvent, this);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void setWorkOrderListData(List<WorkOrderBean> listData) {
        listDataOrder = listData;
        if (listData == null || listData.size() < 1) {
            sr_view.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            sr_view.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        adapter = new WorkEventAdapter<>(getActivity(), listDataOrder, this);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void setWorkRoutingInspectionListData(List<RoutingInspectBean> listData) {
        listDataRoutingInspection = listData;
        if (listData == null || listData.size() < 1) {
            sr_view.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            sr_view.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        adapter = new WorkEventAdapter<>(getActivity(), listDataRoutingInspection, this);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Reloads from page 1 with the flag true. The four lists are cleared in place, which also
     * empties the lists the adapter holds; the adapter is not notified until the response arrives.
     */
    private void requestRefreshData() {
        if (!deviceName.equals(((AbnormalWorkOrderActivity)mActivity).getSearchWord())){
            // 搜索词与选中设备名不一致时，清空查询的设备id
            deviceId = "";
        }
        // 下拉刷新
        page = 1;
        if (listDataException != null) {
            listDataException.clear();
        }
        if (listDataEvent != null) {
            listDataEvent.clear();
        }
        if (listDataOrder != null) {
            listDataOrder.clear();
        }
        if (listDataRoutingInspection != null) {
            listDataRoutingInspection.clear();
        }

        mPresenter.getAbnormalWorkOrderListData(selectedTabValue, selectedTabSecondValue,((AbnormalWorkOrderActivity)mActivity).getSearchWord(), deviceId, String.valueOf(page), String.valueOf(limit),true);
    }

    @Override
    public  <T> void  updateRefreshData(List<T> list){
        try {
            // A null or empty page ends both indicators, shows a toast and rolls back the page
            // counter.
            if (list == null ||  list.isEmpty() ){
                ToastUtils.showShort("没有更多了~");
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Keeps page at 1 or above. For example, an empty answer to a refresh of page 1
                // leaves page at 1.
                if (page > 1) {
                    page--;
                }
                adapter.notifyDataSetChanged();
                return;
            }

            // The element class is the only sign of which tab the page belongs to. An element of
            // any other type is not appended, but the indicators still finish.
            if (list.get(0) instanceof WorkExceptionBean){
                for (T t : list) {
                    WorkExceptionBean bean = (WorkExceptionBean) t;
                    listDataException.add(bean);
                }
            } else if (list.get(0) instanceof WorkEventBean){
                for (T t : list) {
                    WorkEventBean bean = (WorkEventBean) t;
                    listDataEvent.add(bean);
                }
            } else if (list.get(0) instanceof WorkOrderBean){
                for (T t : list) {
                    WorkOrderBean bean = (WorkOrderBean) t;
                    listDataOrder.add(bean);
                }
            } else if (list.get(0) instanceof RoutingInspectBean){
                for (T t : list) {
                    RoutingInspectBean bean = (RoutingInspectBean) t;
                    listDataRoutingInspection.add(bean);
                }
            }

            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort("出错啦:" + msg);
        // The null check lets this run even when the bound layout is absent.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showTipDialog(int type) {
        // Closes the ignore dialog before showing the follow-up dialog for this answer.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

        // Type 0 shows a notice whose button reloads the list and marks the item with "1". Type 1
        // asks whether to enable the strategy. Any other value marks the item with "0".
        if (type == 0) {
            // 已有启用的忽略策略
            showOneMsgOneBtnDialog("提示", "此异常已定义一条异常策略：策略类型为忽略，已启用。不能添加异常策略。", "确定", FLAG_IGNORE);

            // 标记异常数据
            mPresenter.cleanAbnormalInfoStatus(dialogWorkExceptionBean.getId(), "1");

        } else if (type == 1){
            // 已有未启用的忽略策略
            doType1ShowDialog();
        }
        else {
           // 清理异常信息状态
            mPresenter.cleanAbnormalInfoStatus(dialogWorkExceptionBean.getId(), "0");
        }
    }


    @Override
    public void requestSuccessAndRefreshData() {
        // Reloads from page 1 after the presenter reports that an action succeeded.
        requestRefreshData();
    }

    @Override
    public void onItemClick(int position, View v, Object data) {
        // Dispatches on the id of the pressed button. Most branches cast data according to
        // selectedTabValue, so the item type must match the current tab.
        switch (v.getId()) {
            case R.id.btn_item_detail:
                if (selectedTabValue.equals(WORK_EXCEPTION)) {
                    // 详情 异常
                    Constants.WORK_EVENTID = ((WorkExceptionBean)data).getId();
                    toWebView(32);
                } else if (selectedTabValue.equals(WORK_EVENT)) {
                    // 详情 事件
                    Constants.WORK_EVENTID = ((WorkEventBean)data).getId();
                    toWebView(33);
                } else if (selectedTabValue.equals(WORK_ORDER)) {
                    // 详情 工单
                    WorkOrderBean orderBean = (WorkOrderBean) data;
                    // Stores the bind id, then picks the page by typeOrder: "1" opens 38, "2"
                    // opens 37 and "3" opens 39. Any other value opens nothing.
                    Constants.WORK_TYPE_ORDER = orderBean.getBindId();
                    if ("2".equals(orderBean.getTypeOrder())){
                        toWebView(37);
                    }else if ("1".equals(orderBean.getTypeOrder())){
                        toWebView(38);
                    }else if ("3".equals(orderBean.getTypeOrder())){
                        toWebView(39);
                    }

                } else if (selectedTabValue.equals(WORK_ROUTING_INSPECTION)) {
                    // 详情 巡检
                    Constants.WORK_PLANID = ((RoutingInspectBean)data).getId();
                    toWebView(35);
                }
                break;
            case R.id.btn_item_equip:
                // 资料
                final String viewT = ((Button) v).getText().toString();
                if ("资料".equals(viewT) && selectedTabValue.equals(WORK_EVENT)) {
                    Constants.WORK_DEVICEID = ((WorkEventBean) data).getDeviceId();
                }else if ("资料".equals(viewT) && selectedTabValue.equals(WORK_EXCEPTION)){
                    Constants.WORK_DEVICEID = ((WorkExceptionBean) data).getDeviceId();
                } else if ("资料".equals(viewT) && selectedTabValue.equals(WORK_ORDER)){
                    Constants.WORK_DEVICEID = ((WorkOrderBean) data).getDeviceId();
                }
                final Intent intent = new Intent(getActivity(), BusinessLinkActivity.class);
                intent.putExtra(Constants.DEVICE_CODE, Constants.WORK_DEVICEID);
                intent.putExtra(Constants.IDORCODE, 1);
                getActivity().startActivity(intent);
                break;
            case R.id.btn_item_event:
                // 报修、派单、处理
                final String viewText = ((Button) v).getText().toString();
                // An exception with status "0" stores its ids and names and opens key 30. Any
                // other status opens key 29 with the event id instead.
                if ("报修".equals(viewText) && selectedTabValue.equals(WORK_EXCEPTION)) {
                    WorkExceptionBean bean = (WorkExceptionBean) data;
                    if ("0".equals(bean.getStatus())) {
                        Constants.WORK_EVENTID = bean.getId();
                        Constants.WORK_ABNORMALNAME = bean.getAbnormalName();
                        Constants.WORK_EVENTNAME = bean.getDeivceName() + "(" + bean.getAbnormalName() + ")";
                        Constants.WORK_DEVICEID = bean.getDeviceId();

                        toWebView(30);

                    } else {
                        Constants.WORK_EVENTID = bean.getEventId();
                        toWebView(29);
                    }
                } else if ("派单".equals(viewText) && selectedTabValue.equals(WORK_EVENT)) {
                    final WorkEventBean workEventBean = (WorkEventBean) data;

                    // && binds tighter than ||, so this passes when eventEnum is neither "0" nor
                    // "", or when mid is non-empty.
                    if (!"0".equals(workEventBean.getEventEnum()) && !"".equals(workEventBean.getEventEnum()) || !workEventBean.getMid().equals("")) {
                        // parseInt throws on text that is not a number. A count of 0 opens key 31,
                        // a positive count opens key 36, and a negative count opens nothing.
                        int orderCount = Integer.parseInt(workEventBean.getOrderCount());
                        if (orderCount == 0){
                            Constants.WORK_ID = workEventBean.getId();
                            Constants.WORK_DEVICEID = workEventBean.getDeviceId();
                            Constants.WORK_EVENTNAME = workEventBean.getEventName();

                            toWebView(31);

                        }else if (orderCount > 0){
                            Constants.WORK_ID = workEventBean.getId();

                            toWebView(36);
                        }
                    } else {
                        showOneMsgOneBtnDialog("提示", "该设备没有维护单位,无法生成工单，请终止报修！", "确定");
                    }


                } else if ("处理".equals(viewText) && selectedTabValue.equals(WORK_ORDER)) {
                }
                break;
            case R.id.btn_item_ignore: // 忽略 异常处理：
                alertDialog(v, data);
                break;
            case R.id.btn_item_ping: //  ping 操作

                // Chooses the item type with instanceof rather than the tab. For any other type,
                // WORK_DEVICEID keeps its previous value.
                if (data instanceof WorkEventBean){
                    Constants.WORK_DEVICEID = ((WorkEventBean) data).getDeviceId();
                } else if (data instanceof WorkExceptionBean){
                    Constants.WORK_DEVICEID = ((WorkExceptionBean) data).getDeviceId();
                }

                toWebView(43);

                break;
            case R.id.btn_item_video:// 播放操作
                if (selectedTabValue.equals(WORK_EXCEPTION)){
                    WorkExceptionBean eBean = (WorkExceptionBean) data;
                    // This local shadows the static deviceId field, so the list filter is not
                    // changed.
                    String deviceId = eBean.getDeviceId();
                    String deviceIp = eBean.getIp();

                    // An empty devFlag stops playback before any permission request. Otherwise
                    // devFlag is passed as the resource id, and the video type is "1", "2" or "3"
                    // by tab.
                    if (TextUtils.isEmpty(eBean.getDevFlag())) {
                        alertDialog("流媒体服务未配置，不能播放!\n请联系 400-000-0000");
                        return;
                    }

                    toVideoPlay(deviceId, eBean.getDevFlag(),  eBean.getDeivceName(), eBean.getIsControl(), "1",deviceIp);
                } else if (selectedTabValue.equals(WORK_EVENT)){
                    WorkEventBean workEventBean = (WorkEventBean) data;
                    String deviceIp = workEventBean.getIp();

                    if (TextUtils.isEmpty(workEventBean.getDevFlag())) {
                        alertDialog("流媒体服务未配置，不能播放!\n请联系 400-000-0000");
                        return;
                    }

                    toVideoPlay(workEventBean.getDeviceId(), workEventBean.getDevFlag(),  workEventBean.getDeviceName(), workEventBean.getIsControl(), "2",deviceIp);
                } else if (selectedTabValue.equals(WORK_ORDER)){
                    WorkOrderBean workOrderBean = (WorkOrderBean) data;
                    String  deviceIp = workOrderBean.getIp();


                    if (TextUtils.isEmpty(workOrderBean.getDevFlag())) {
                        alertDialog("流媒体服务未配置，不能播放!\n请联系 400-000-0000");
                        return;
                    }

                    toVideoPlay(workOrderBean.getDeviceId(), workOrderBean.getDevFlag(),  workOrderBean.getDeviceName(), workOrderBean.getIsControl(), "3",deviceIp);
                } else if (selectedTabValue.equals(WORK_ROUTING_INSPECTION)){
                }
                break;

        }
    }
    /**
     * A plain notice whose button only closes it.
     */
    void alertDialog(String msg) {
        // 提交直接关闭对话框
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        dialog.setPositiveButton("确定", null);
        dialog.show();
    }

    @Override
    public void clickMine() {
        // Tab switches reset the page and request with the flag false. Unlike clickSearch, they
        // keep deviceId unchanged.
        showLoading();
        page = 1;
        mPresenter.getAbnormalWorkOrderListData(selectedTabValue, selectedTabSecondValue, ((AbnormalWorkOrderActivity)mActivity).getSearchWord(), deviceId, String.valueOf(page), String.valueOf(limit),false);
    }

    @Override
    public void clickUnhandle() {
        showLoading();
        page = 1;
        mPresenter.getAbnormalWorkOrderListData(selectedTabValue, selectedTabSecondValue, ((AbnormalWorkOrderActivity)mActivity).getSearchWord(), deviceId, String.valueOf(page), String.valueOf(limit),false);

    }

    @Override
    public void clickAll() {
        showLoading();
        page = 1;
        mPresenter.getAbnormalWorkOrderListData(selectedTabValue, selectedTabSecondValue, ((AbnormalWorkOrderActivity)mActivity).getSearchWord(), deviceId, String.valueOf(page), String.valueOf(limit),false);
    }

    @Override
    public void clickSearch() {
        showLoading();
        if (!deviceName.equals(((AbnormalWorkOrderActivity)mActivity).getSearchWord())){
            // 搜索词与选中设备名不一致时，清空查询的设备id
            deviceId = "";
        }
        // Stops any pull-to-refresh indicator before the new search is requested from page 1.
        refreshLayout.finishRefresh();

        page = 1;
        mPresenter.getAbnormalWorkOrderListData( selectedTabValue, selectedTabSecondValue,((AbnormalWorkOrderActivity)mActivity).getSearchWord(), deviceId, String.valueOf(page), String.valueOf(limit),false);
    }
    @Override
    public void h5_back_refreshData() {
        // Reloads from page 1, the same way as a pull-to-refresh.
        requestRefreshData();
    }

    // 进入到视频播放界面
    private void toVideoPlay(String deviceId, String resId, String deviceName, String isControl, String videoType,String deviceIP) {
        // Playback waits for the presenter, which answers through videoRole.
        mPresenter.checkVideoRole(deviceId, resId, deviceName, isControl, videoType,deviceIP);
    }
    /**
     * The intent carries only the key, under the extra name "-1". Any ids the page needs are the
     * Constants fields assigned just before each call.
     */
    private void toWebView(int key) {
        final Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("-1", key);
        mContext.startActivity(intent);
    }

    // 忽略、终止按钮的弹框
    public void alertDialog(final View parentView, final Object data) {

        try {

            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            final String viewText = ((Button) parentView).getText().toString();
            // 忽略 和 终止 弹框
            if ("忽略".equals(viewText)) {
                // The layout is inflated without a parent because the dialog becomes its
                // container.
                final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_work_alert, null);
                builder.setView(layout);
                final Button btnCancel = layout.findViewById(R.id.btn_alert_cancel);
                final Button btnPositive = layout.findViewById(R.id.btn_alert_positive);
                final Button btnNegative = layout.findViewById(R.id.btn_alert_negative);
                final ImageView ivClose = layout.findViewById(R.id.iv_close);

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }
                });

                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }
                });

                // 忽略：查询设备是否已有忽略策略
                btnPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captures the clicked item so that showTipDialog can use it when the
                        // presenter answers.
                        dialogWorkExceptionBean = (WorkExceptionBean) data;
                        String exceptionID;
                        // Uses the strategy id when one is present and falls back to the abnormal
                        // info id. doType1ShowDialog makes the same choice.
                        if (!TextUtils.isEmpty(dialogWorkExceptionBean.getStrategyId())){
                            exceptionID = dialogWorkExceptionBean.getStrategyId();
                        } else {
                            exceptionID = dialogWorkExceptionBean.getAbnormalInfoId();
                        }

                        // The dialog stays open here, and showTipDialog closes it when the answer
                        // arrives.
                        mPresenter.hasDeviceIgnore(dialogWorkExceptionBean.getDeviceId(), exceptionID);
                    }
                });

                // 仅标记异常信息状态
                btnNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogWorkExceptionBean = (WorkExceptionBean) data;
                        // 标记异常信息状态
                        mPresenter.cleanAbnormalInfoStatus(dialogWorkExceptionBean.getId(), "1");

                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }
                });

                // Kept in the field so that the cancel and close buttons and showTipDialog can
                // dismiss it.
                alertDialog = builder.create();
                alertDialog.show();

            } else if ("终止".equals(viewText)) {
                final WorkEventBean w = (WorkEventBean) data;
                // Blocks termination when the process id equals that fixed value and the event
                // status is not "01".
                if (w.getProcessId().equals("obj_a05158ef3bc44fbc95cf1d7b461ad2cf") && !w.getEventStatus().equals("01")) {
                    showOneMsgOneBtnDialog("提示", "工单已经生成, 不能终止报修", "确定");
                }
                else if (!w.getTaskStatus().equals("1") && !w.getTaskStatus().equals("2") && !w.getTaskStatus().equals("") && (!w.getEventStatus().equals("01") && !w.getEventStatus().equals("02"))) {
                    showOneMsgOneBtnDialog("提示", "工单已经派工, 不能终止报修", "确定");
                }
                else {
                    doEndEventDialog(w);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showOneMsgOneBtnDialog( String title, String message, String btnText){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(btnText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null){
                    dialog.dismiss();
                }
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Same as the three-argument version, except that its button also reloads the list when flag
     * equals FLAG_IGNORE.
     */
    void showOneMsgOneBtnDialog( String title, String message, String btnText, final String flag){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(btnText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (FLAG_IGNORE.equals(flag)){
                    requestRefreshData();
                }
                if (dialog != null){
                    dialog.dismiss();
                }
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Both answers mark the item with "1" and reload the list. Only "是" also enables the ignore
     * strategy. The reload is sent straight after these requests, without waiting for their
     * results.
     */
    void doType1ShowDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("提示");
        builder.setMessage("此异常已定义一条异常策略：策略类型为忽略，未启用。是否启用？");

        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String exceptionID;
                if (!TextUtils.isEmpty(dialogWorkExceptionBean.getStrategyId())){
                    exceptionID = dialogWorkExceptionBean.getStrategyId();
                } else {
                    exceptionID = dialogWorkExceptionBean.getAbnormalInfoId();
                }
                // 标记异常信息状态并启用忽略策略
                mPresenter.cleanAbnormalInfoStatus(dialogWorkExceptionBean.getId(), "1");
                mPresenter.openIgnoreStrategy(dialogWorkExceptionBean.getDeviceId(), exceptionID);
                requestRefreshData();
                if (dialog != null){
                    dialog.dismiss();
                }
            }
        });

        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 标记异常信息状态
                mPresenter.cleanAbnormalInfoStatus(dialogWorkExceptionBean.getId(), "1");
                requestRefreshData();

                if (dialog != null){
                    dialog.dismiss();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Asks for confirmation and, on 确定, sends the end-event request with the event id. 取消 only
     * closes the dialog.
     */
    void doEndEventDialog(WorkEventBean data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("提示");
        builder.setMessage("您确定要终止该报修吗？");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 调用终止报修接口
                mPresenter.endEvent(data.getId());
                if (dialog != null){
                    dialog.dismiss();
                }
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null){
                    dialog.dismiss();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
