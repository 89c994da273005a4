/*
 * Shows a paged list of work items of one of four kinds (exceptions, events, orders or routing
 * inspections), picked by the static tab values that it shares with its parent WorkFragment1. When
 * the fragment becomes visible, init registers this fragment with the parent and asks the
 * presenter for page 1. The presenter calls back through set*ListData, which installs a new
 * adapter, or through updateRefreshData, which appends rows and ends the pull-to-refresh
 * indicators. Item buttons either store ids in static Constants fields and open WebActivity with
 * an integer key, or start the video permission check, whose answer comes back in videoRole. The
 * exception-ignore flow runs from alertDialog(View, Object) through showTipDialog and into the
 * dialog helpers at the end.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.base.BaseFragment;
import com.sylafen.xzyj.mvp.contract.main.WorkContract;
import com.sylafen.xzyj.mvp.model.bean.RoutingInspectBean;
import com.sylafen.xzyj.mvp.model.bean.WorkEventBean;
import com.sylafen.xzyj.mvp.model.bean.WorkExceptionBean;
import com.sylafen.xzyj.mvp.model.bean.WorkOrderBean;
import com.sylafen.xzyj.mvp.presenter.main.WorkPresenter;
import com.sylafen.xzyj.ui.change.BusinessLinkActivity;
import com.sylafen.xzyj.ui.main.activity.VideoPlayActivity;
import com.sylafen.xzyj.ui.main.activity.WebActivity;
import com.sylafen.xzyj.ui.main.adapter.WorkEventAdapter;
import com.sylafen.xzyj.util.SurpervisionDialogUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.List;

/**
 * 作业 = 异常
 */
public class WorkExceptionFragment extends BaseFragment<WorkPresenter> implements WorkContract.View, WorkEventAdapter.OnItemClickListener, WorkFragment1.IClickSecondTabSelected {

    private static final String TAG = "WorkExceptionFragment";

    /**
     * Replaced by a fresh instance on every set*ListData call; updateRefreshData only notifies
     * whichever instance is current.
     */
    private WorkEventAdapter adapter;

    /**
     * Bound from R.layout.fragment_work_item, so these views are null until the base class has
     * bound the layout.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    PullToRefreshLayout refreshLayout;

    //当前选中的第二个tab
    public static final String WORK_MINE = "1";
    /**
     * Second-tab values, sent as the second argument of every getWorkListData call through
     * selectedTabSecondValue.
     */
    public static final String WORK_UNHANDLED = "2";
    public static final String WORK_ALL = "3";

    //当前选中的tab
    public static String selectedTabValue = "1";
    /**
     * First-tab values compared against the static selectedTabValue; onItemClick uses that
     * comparison to pick which bean type to cast each row to.
     */
    public static final String WORK_EXCEPTION = "1";
    public static final String WORK_EVENT = "2";
    public static final String WORK_ORDER = "3";
    public static final String WORK_ROUTING_INSPECTION = "4";

    /**
     * Static like selectedTabValue, so every instance of this fragment reads the same current
     * second tab when it builds a request.
     */
    public static String selectedTabSecondValue = "1";


    /**
     * Only the list that matches the current tab is filled; requestRefreshData clears all four
     * before a refresh request.
     */
    private List<WorkExceptionBean> listDataException;
    private List<WorkEventBean> listDataEvent;
    private List<WorkOrderBean> listDataOrder;
    private List<RoutingInspectBean> listDataRoutingInspection;

    /**
     * Page numbers start at 1; limit is the page size, and both are sent to the presenter as
     * decimal strings.
     */
    private int page = 1;
    private int limit = 5;

    private AlertDialog alertDialog;

    private WorkFragment1 parentFragment;

    /**
     * Marker passed to the four-argument showOneMsgOneBtnDialog so that its button also triggers a
     * list refresh.
     */
    String FLAG_IGNORE = "EXCEPTION_UN_HANDLE";

    /**
     * Set when the fragment becomes visible before the presenter is injected, so that
     * initEventAndData can run init later.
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
        // Runs init only for the case where visibility came first; otherwise setUserVisibleHint
        // has already scheduled it.
        if (isFirstRequest) {
            init();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A null presenter means injection has not happened yet, so loading is handed over to
            // initEventAndData.
            if (mPresenter == null) {
                isFirstRequest = true;
            } else {
                isFirstRequest = false;
                // On every switch back to visible, init runs again after 200 ms, registering the
                // listeners again and reloading page 1 from scratch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        init();
                    }
                },200);

            }
        }
    }

    /**
     * Registers with the parent so that its second-tab and search clicks call clickMine,
     * clickUnhandle, clickAll and clickSearch, then wires pull-to-refresh and starts the first
     * load. If getParentFragment is not a WorkFragment1, the cast throws, the catch prints the
     * trace, and no request is sent.
     */
    void init() {
        try {
            parentFragment = (WorkFragment1) getParentFragment();
            parentFragment.setIClickSecondTabSelected(this);

            refreshLayout.setRefreshListener(new BaseRefreshListener() {
                @Override
                public void refresh() {
                    requestRefreshData();
                }

                @Override
                public void loadMore() {
                    // The page counter goes up before the request is sent; if that page comes back
                    // empty, updateRefreshData moves it back (for example 3 back to 2).
                    String searchWord = parentFragment.getSearchWord();
                    page += 1;
                    mPresenter.getWorkListData(selectedTabValue, selectedTabSecondValue, searchWord, String.valueOf(page), String.valueOf(limit), true);
                }
            });

            ((BaseActivity) getActivity()).showLoading("");
            // The first load sends an empty search word instead of the parent's current one, with
            // the refresh flag false.
            page = 1;
            mPresenter.getWorkListData(selectedTabValue, selectedTabSecondValue, "", String.valueOf(page), String.valueOf(limit), false);//第一次加载就是当前被选中的tab
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissShowLoading() {
        ((BaseActivity) getActivity()).dismissLoading();
    }

    /**
     * Receives the result of checkVideoRole started from toVideoPlay; without permission it shows
     * a toast instead of opening the player.
     */
    @Override
    public void videoRole(boolean role, String resId, String deviceName, String isControl, String videoType, String deviceIp) {
        if (role) {
            Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
            intent.putExtra(Constants.VIDEO_RESID, resId);//流媒体id
            intent.putExtra(Constants.VIDEO_DEVICEIP, deviceIp);//预览使用
            intent.putExtra(Constants.VIDEO_TYPE, videoType);
            intent.putExtra(Constants.VIDEO_NAME, deviceName);
            intent.putExtra(Constants.VIDEO_CONTROL, isControl);
            requireActivity().startActivity(intent);
        } else {
            ToastUtils.showLong("无权限查看");
        }
    }


    /**
     * Full-reload path: keeps the new list as the backing list and installs a new adapter, so
     * appended pages later go into this same list object.
     */
    @Override
    public void setWorkExceptionListData(List<WorkExceptionBean> listData) {
        listDataException = listData;
        adapter = new WorkEventAdapter<WorkExceptionBean>(getActivity(), listDataException, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setWorkEventListData(List<WorkEventBean> listData) {
        listDataEvent = listData;
        adapter = new WorkEventAdapter<WorkEventBean>(getActivity(), listDataEvent, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setWorkOrderListData(List<WorkOrderBean> listData) {
        listDataOrder = listData;
        adapter = new WorkEventAdapter<WorkOrderBean>(getActivity(), listDataOrder, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setWorkRoutingInspectionListData(List<RoutingInspectBean> listData) {
        listDataRoutingInspection = listData;
        adapter = new WorkEventAdapter<RoutingInspectBean>(getActivity(), listDataRoutingInspection, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Goes back to page 1 and empties all four lists before sending the request with the refresh
     * flag true, so the rows that updateRefreshData appends start from an empty list. It reads
     * parentFragment, which only init sets.
     */
    private void requestRefreshData() {
        page = 1;
        if (listDataException != null) listDataException.clear();
        if (listDataEvent != null) listDataEvent.clear();
        if (listDataOrder != null) listDataOrder.clear();
        if(listDataRoutingInspection != null){
            listDataRoutingInspection.clear();
        }

        mPresenter.getWorkListData(selectedTabValue, selectedTabSecondValue, parentFragment.getSearchWord(), String.valueOf(page), String.valueOf(limit), true);
    }

    /**
     * The row type is judged by the runtime class of the first element, and every element is cast
     * to that type and appended to the matching list. An empty or null result shows a no-more
     * toast, stops both indicators and undoes a load-more step, for example page 2 back to 1,
     * while page 1 stays at 1.
     */
    @Override
    public <T> void updateRefreshData(List<T> list) {
        try {
            if (list == null || list.isEmpty()) {
                ToastUtils.showShort("没有更多了~");
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (page > 1) page -= 1;
                adapter.notifyDataSetChanged();
                return;
            }
            if (list.get(0) instanceof WorkExceptionBean) {
                for (T t : list) {
                    WorkExceptionBean bean = (WorkExceptionBean) t;
                    listDataException.add(bean);
                }
            } else if (list.get(0) instanceof WorkEventBean) {
                for (T t : list) {
                    WorkEventBean bean = (WorkEventBean) t;
                    listDataEvent.add(bean);
                }
            } else if (list.get(0) instanceof WorkOrderBean) {
                for (T t : list) {
                    WorkOrderBean bean = (WorkOrderBean) t;
                    listDataOrder.add(bean);
                }
            } else if (list.get(0) instanceof RoutingInspectBean) {
                for (T t : list) {
                    RoutingInspectBean bean = (RoutingInspectBean) t;
                    listDataRoutingInspection.add(bean);
                }
            }
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the refresh layout for null before stopping the indicators, since this can run before
     * the views are bound.
     */
    @Override
    public void onError(String msg) {
        ToastUtils.showShort("出错啦:" + msg);
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Handles the server's answer after an ignore was confirmed, and reads the exception stored in
     * dialogWorkExceptionBean. Type 0 means an enabled ignore strategy already exists: it shows an
     * informational dialog whose button refreshes and clears the record with status "1". Type 1
     * asks whether to enable the strategy. Any other type clears the record with status "0".
     */
    @Override
    public void showTipDialog(int type) {
        if (alertDialog != null) alertDialog.dismiss();

        if (type == 0) { //状态1
            showOneMsgOneBtnDialog("提示", "此异常已定义一条异常策略：策略类型为忽略，已启用。不能添加异常策略。", "确定", FLAG_IGNORE);
            //取消异常记录
            mPresenter.cleanAbnormalInfoStatus(dialogWorkExceptionBean.getId(), "1");
        } else if (type == 1) {//状态2
            doType1ShowDialog();
        } else {
            //直接取消异常
            mPresenter.cleanAbnormalInfoStatus(dialogWorkExceptionBean.getId(), "0");
        }
    }

    @Override
    public void requestSuccessAndRefreshData() {
        requestRefreshData();
    }

    /**
     * Dispatches on the clicked button first and then on the current tab; the data object is cast
     * to the bean type that the tab implies. Most branches pass ids to the web page through static
     * Constants fields before toWebView opens it.
     */
    @Override
    public void onItemClick(int position, View v, Object data) {
        switch (v.getId()) {
            case R.id.btn_item_detail:
                if (selectedTabValue.equals(WORK_EXCEPTION)) { //异常
                    Constants.WORK_EVENTID = ((WorkExceptionBean) data).getId();
                    toWebView(32);
                } else if (selectedTabValue.equals(WORK_EVENT)) {
                    Constants.WORK_EVENTID = ((WorkEventBean) data).getId();
                    toWebView(33);
                } else if (selectedTabValue.equals(WORK_ORDER)) {
                    WorkOrderBean orderBean = (WorkOrderBean) data;
                    Constants.WORK_TYPE_ORDER = orderBean.getBindId();//工单id

                    // Order detail keys depend on typeOrder "1", "2" or "3"; any other value sets
                    // the bind id but opens nothing.
                    if ("2".equals(orderBean.getTypeOrder())) {//保养
                        toWebView(37);
                    }else if("1".equals(orderBean.getTypeOrder())){//报修
                        toWebView(38);
                    }else if("3".equals(orderBean.getTypeOrder())){//巡查
                        toWebView(39);
                    }
                } else if (selectedTabValue.equals(WORK_ROUTING_INSPECTION)) {
                    Constants.WORK_PLANID = ((RoutingInspectBean) data).getId();
                    toWebView(35);
                }
                break;
            case R.id.btn_item_equip: { //设资料
                // WORK_DEVICEID is updated only when the button reads "资料" on the exception, event
                // or order tabs; otherwise the intent carries whatever device id an earlier click
                // left behind.
                String viewT = ((Button) v).getText().toString();
                if ("资料".equals(viewT) && selectedTabValue.equals(WORK_EVENT)) {
                    Constants.WORK_DEVICEID = ((WorkEventBean) data).getDeviceId();
                } else if ("资料".equals(viewT) && selectedTabValue.equals(WORK_EXCEPTION)) {
                    Constants.WORK_DEVICEID = ((WorkExceptionBean) data).getDeviceId();
                } else if ("资料".equals(viewT) && selectedTabValue.equals(WORK_ORDER)) {
                    Constants.WORK_DEVICEID = ((WorkOrderBean) data).getDeviceId();
                }
                Intent intent = new Intent(getActivity(), BusinessLinkActivity.class);
                intent.putExtra(Constants.DEVICE_CODE, Constants.WORK_DEVICEID);
                //为1时，用deviceCode查设施维修单位
                intent.putExtra(Constants.IDORCODE, 1);
                getActivity().startActivity(intent);
            }
            break;
            case R.id.btn_item_event: {
                //根据右边的按钮状态做判断
                String viewText = ((Button) v).getText().toString();
                // For an exception with status "0", it stores its id, names and device id and
                // opens key 30; any other status opens key 29 with the linked event id.
                if ("报修".equals(viewText) && selectedTabValue.equals(WORK_EXCEPTION)) {
                    WorkExceptionBean bean = (WorkExceptionBean) data;
                    //报修按钮点击 走入事件详情, 有事件id跳转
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
                    //报修按钮点击 走入事件详情 eventEnum 不为0 MID可以为空 否则MID不能为空
                    WorkEventBean workEventBean = (WorkEventBean) data;
                    // Allowed when eventEnum is neither "0" nor empty, or when mid is not empty.
                    // For example, eventEnum "0" with mid "" reaches the no-maintenance-unit
                    // dialog, while eventEnum "0" with mid "x" goes on to the order count.
                    if ((!"0".equals(workEventBean.getEventEnum()) && !"".equals(workEventBean.getEventEnum())) || !"".equals(workEventBean.getMid())) {
                        //新建工单
                        //根据orderCount 的值来判断
                        int orderCount = Integer.parseInt(workEventBean.getOrderCount());
                        if (orderCount == 0) {//可以新建工单
                            Constants.WORK_ID = workEventBean.getId();
                            Constants.WORK_DEVICEID = workEventBean.getDeviceId();
                            Constants.WORK_EVENTNAME = workEventBean.getEventName();

                            toWebView(31);

                        } else if (orderCount > 0) {
                            Constants.WORK_ID = workEventBean.getId();
                            toWebView(36);//跳到所有工单
                        }
                    } else {
                        showOneMsgOneBtnDialog("提示", "该设备没有维护单位,无法生成工单，请终止报修！", "确定");
                        return;
                    }
                } else if ("处理".equals(viewText)) {
                    if (selectedTabValue.equals(WORK_ORDER)) {
                    }
                }
            }
            break;
            // What the ignore/end button does depends on its label; see alertDialog(View, Object).
            case R.id.btn_item_ignore:
                //根据右边的按钮状态做判断
                alertDialog(v, data);
                break;
            case R.id.btn_item_ping:
                //评价
                if (data instanceof WorkEventBean) {
                    Constants.WORK_DEVICEID = ((WorkEventBean) data).getDeviceId();
                } else if (data instanceof WorkExceptionBean) {
                    Constants.WORK_DEVICEID = ((WorkExceptionBean) data).getDeviceId();
                }
                toWebView(43);
                break;
            case R.id.btn_item_video:
                if (selectedTabValue.equals(WORK_EXCEPTION)) {
                    WorkExceptionBean eBean = (WorkExceptionBean) data;
                    String deviceId = eBean.getDeviceId();
                    String deviceIp = eBean.getIp();
                    // An empty devFlag stops playback with a dialog; otherwise devFlag is passed
                    // on as the stream resource id, with video type "1", "2" or "3" by tab.
                    if (TextUtils.isEmpty(eBean.getDevFlag())) {
                        alertDialog("流媒体服务未配置，不能播放!\n请联系 400-555-0100");
                        return;
                    }
                    toVideoPlay(deviceId, eBean.getDevFlag(), eBean.getDeivceName(), eBean.getIsControl(), "1", deviceIp);
                } else if (selectedTabValue.equals(WORK_EVENT)) {
                    WorkEventBean workEventBean = (WorkEventBean) data;
                    String deviceIp = workEventBean.getIp();
                    if (TextUtils.isEmpty(workEventBean.getDevFlag())) {
                        alertDialog("流媒体服务未配置，不能播放!\n请联系 400-555-0100");
                        return;
                    }
                    toVideoPlay(workEventBean.getDeviceId(), workEventBean.getDevFlag(), workEventBean.getDeviceName(), workEventBean.getIsControl(), "2", deviceIp);
                } else if (selectedTabValue.equals(WORK_ORDER)) {
                    WorkOrderBean workOrderBean = (WorkOrderBean) data;
                    String deviceIp = workOrderBean.getIp();
                    if (TextUtils.isEmpty(workOrderBean.getDevFlag())) {
                        alertDialog("流媒体服务未配置，不能播放!\n请联系 400-555-0100");
                        return;
                    }
                    toVideoPlay(workOrderBean.getDeviceId(), workOrderBean.getDevFlag(), workOrderBean.getDeviceName(), workOrderBean.getIsControl(), "3", deviceIp);
                } else if (selectedTabValue.equals(WORK_ROUTING_INSPECTION)) {

                }
                break;
        }
    }

    /**
     * Plain informational dialog whose positive button has no listener, so clicking it only closes
     * the dialog.
     */
    void alertDialog(String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        dialog.setPositiveButton("确定", null);
        dialog.show();
    }

    /**
     * The exception most recently confirmed for ignoring; showTipDialog and doType1ShowDialog read
     * it when the server answer arrives.
     */
    private WorkExceptionBean dialogWorkExceptionBean;

    /**
     * Called by the parent after a second-tab change; it reads the static tab values at call time
     * and reloads page 1 with the refresh flag false.
     */
    @Override
    public void clickMine() {
        ((BaseActivity) getActivity()).showLoading("");
        page = 1;
        mPresenter.getWorkListData(selectedTabValue, selectedTabSecondValue, parentFragment.getSearchWord(), String.valueOf(page), String.valueOf(limit), false);
    }

    @Override
    public void clickUnhandle() {
        ((BaseActivity) getActivity()).showLoading("");
        page = 1;
        mPresenter.getWorkListData(selectedTabValue, selectedTabSecondValue, parentFragment.getSearchWord(), String.valueOf(page), String.valueOf(limit), false);
    }

    @Override
    public void clickAll() {
        ((BaseActivity) getActivity()).showLoading("");
        page = 1;
        mPresenter.getWorkListData(selectedTabValue, selectedTabSecondValue, parentFragment.getSearchWord(), String.valueOf(page), String.valueOf(limit), false);
    }

    /**
     * Stops any pull refresh that is running before reloading page 1 with the parent's search
     * word.
     */
    @Override
    public void clickSearch() {
        ((BaseActivity) getActivity()).showLoading("");

        refreshLayout.finishRefresh();

        page = 1;
        mPresenter.getWorkListData(selectedTabValue, selectedTabSecondValue, parentFragment.getSearchWord(), String.valueOf(page), String.valueOf(limit), false);
    }

    @Override
    public void h5_back_refreshData() {
        requestRefreshData();
    }

    /**
     * Does not open the player itself; it only asks the presenter for permission, and the answer
     * arrives in videoRole.
     */
    private void toVideoPlay(String deviceId, String resId, String deviceName, String isControl, String videoType,String deviceIP) {
        mPresenter.checkVideoRole(deviceId, resId, deviceName, isControl, videoType ,deviceIP);
    }

    /**
     * The key goes into the extra named "-1"; the matching Constants fields must already be set
     * before this call.
     */
    private void toWebView(int key) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("-1", key);
        mContext.startActivity(intent);
    }

    /**
     * "忽略" shows a confirmation, and the bean is stored and the ignore request sent only when the
     * user confirms, which then leads to showTipDialog. "终止" applies two blocking checks before
     * offering doEndEventDialog. Casting errors from other labels or bean types are caught and
     * printed.
     */
    public void alertDialog(View parentView, Object data) {
        try {
            String viewText = ((Button) parentView).getText().toString();

            if ("忽略".equals(viewText)) {
                SurpervisionDialogUtils instance = SurpervisionDialogUtils.getInstance();
                instance.showSoaEndAlertDialog(mContext, "忽略确认", "你确定要忽略这条异常信息吗？", "", false);
                // The ensure listener is attached after the dialog is shown, on the same shared
                // SurpervisionDialogUtils instance.
                SurpervisionDialogUtils.EnsureDialogInterface ensureDialogInterface = new SurpervisionDialogUtils.EnsureDialogInterface() {
                    @Override
                    public void onEnsuerClickListener() {
                        //忽略
                        dialogWorkExceptionBean = (WorkExceptionBean) data;
                        mPresenter.cleanAbnormalInfoStatus(dialogWorkExceptionBean.getId(), "1");
                    }
                };
                instance.setOnEnsureDialogInterface(ensureDialogInterface);
            } else if ("终止".equals(viewText)) {
                WorkEventBean w = (WorkEventBean) data;

                //派单的工单不可以终止
                if ("obj_a05158ef3bc44fbc95cf1d7b461ad2cf".equals(w.getProcessId()) && !"01".equals(w.getEventStatus())){
                    showOneMsgOneBtnDialog("提示", "工单已经生成, 不能终止报修", "确定");
                }else if(!"1".equals(w.getTaskStatus()) && !"2".equals(w.getTaskStatus()) && !"".equals(w.getTaskStatus()) && (!"01".equals(w.getEventStatus()) && !"02".equals(w.getEventStatus()))){
                    showOneMsgOneBtnDialog("提示", "工单已经派工, 不能终止报修", "确定");
                }else{
                    doEndEventDialog(w);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Informational dialog with a single button that only closes it.
     */
    void showOneMsgOneBtnDialog(String title, String messageStr, String btnText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        //定义提示框的标题
        builder.setTitle(title);
        //定义提示框显示内容
        builder.setMessage(messageStr);

        //定义提示框正面按钮以及点击事件效果
        builder.setPositiveButton(btnText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        AlertDialog dialog = builder.create(); //生成提示框
        dialog.show(); //显示提示框
    }

    /**
     * Same as the three-argument form, but when flag equals FLAG_IGNORE the button also reloads
     * the list from page 1.
     */
    void showOneMsgOneBtnDialog(String title, String messageStr, String btnText, String flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        //定义提示框的标题
        builder.setTitle(title);
        //定义提示框显示内容
        builder.setMessage(messageStr);

        //定义提示框正面按钮以及点击事件效果
        builder.setPositiveButton(btnText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (FLAG_IGNORE.equals(flag)) {
                    requestRefreshData();
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        AlertDialog dialog = builder.create(); //生成提示框
        dialog.show(); //显示提示框
    }

    /**
     * Asks whether to enable the existing ignore strategy for dialogWorkExceptionBean; both
     * answers clear the record with status "1" and refresh.
     */
    void doType1ShowDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        //定义提示框的标题
        builder.setTitle("提示");
        //定义提示框显示内容
        builder.setMessage("此异常已定义一条异常策略：策略类型为忽略，未启用。是否启用？");

        //定义提示框正面按钮以及点击事件效果同
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                String exceptionID;
                // Uses the strategy id when present and falls back to the abnormal info id when it
                // is empty or null.
                if (!TextUtils.isEmpty(dialogWorkExceptionBean.getStrategyId())) {
                    exceptionID = dialogWorkExceptionBean.getStrategyId();
                } else {
                    exceptionID = dialogWorkExceptionBean.getAbnormalInfoId();
                }

                mPresenter.cleanAbnormalInfoStatus(dialogWorkExceptionBean.getId(), "1");
                //开启忽略策略
                mPresenter.openIgnoreStrategy(dialogWorkExceptionBean.getDeviceId(), exceptionID);

                // The refresh is sent right after both presenter calls are issued in this handler,
                // not from their results.
                requestRefreshData();

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.cleanAbnormalInfoStatus(dialogWorkExceptionBean.getId(), "1");
                requestRefreshData();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        AlertDialog dialog = builder.create(); //生成提示框
        dialog.show(); //显示提示框
    }

    /**
     * The confirm button ends the event by its id through the presenter; the cancel button only
     * closes the dialog.
     */
    void doEndEventDialog(WorkEventBean data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        //定义提示框的标题
        builder.setTitle("提示");
        //定义提示框显示内容
        builder.setMessage("您确定要终止该报修吗？");

        //定义提示框正面按钮以及点击事件效果同
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.endEvent(data.getId());

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        AlertDialog dialog = builder.create(); //生成提示框
        dialog.show(); //显示提示框
    }
}
