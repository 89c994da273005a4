/*
 * Shows a paged list of work logs, either the ones the user sent (argument type "my_send_out") or
 * the other set, using ReadWorkLogPresenter. The first page is requested through init once the
 * fragment is visible and has a presenter. Pull-to-refresh resets to page 1, and load-more
 * advances pageNow. Results arrive through getDataResult, which builds a fresh adapter over the
 * returned list, or through getDataRefreshResult, which appends into listData. Tapping a row opens
 * WorkLogDetailActivity, and a 222 result from it reloads page 1; a status tap on logs from the
 * other set asks for confirmation, submits a check and then refreshes the list.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseFragment;
import com.sylafen.xzyj.mvp.contract.main.ReadWorkLogContract;
import com.sylafen.xzyj.mvp.model.bean.WorkLogBean;
import com.sylafen.xzyj.mvp.presenter.main.ReadWorkLogPresenter;
import com.sylafen.xzyj.ui.main.activity.WorkLogDetailActivity;
import com.sylafen.xzyj.ui.main.adapter.WorkLogAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WorkLogFragment extends BaseFragment<ReadWorkLogPresenter> implements ReadWorkLogContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    PullToRefreshLayout refreshLayout;

    private final String TAG = "WorkLogFragment";

    WorkLogAdapter adapter;
    /**
     * Set when the fragment becomes visible before it has a presenter, so that initEventAndData
     * runs the first load that was put off.
     */
    private boolean isFirstRequest = false;
    /**
     * Chooses which log set every request asks for and whether rows may be checked; it is fixed
     * from the arguments in initEventAndData.
     */
    private boolean isMySendOut = false;
    /**
     * One-based number of the last page requested; loadMore raises it before sending, and the
     * empty-result and error paths step it back, never below 1.
     */
    int pageNow = 1;
    int limit = 10;
    /**
     * Rows shown by the adapter; getDataResult swaps in the server's list and builds the adapter
     * over that same object, so later clear and add calls followed by notifyDataSetChanged change
     * what is displayed.
     */
    List<WorkLogBean.ItemsBean> listData = new ArrayList<>();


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
        mPresenter.registerEvent();


        // getArguments() must be non-null here; any type other than my_send_out, including a
        // missing one, selects the other log set.
        String type = getArguments().getString("type");
        if ("my_send_out".equals(type)) {
            isMySendOut = true;
        } else {
            isMySendOut = false;
        }

        // Covers the case where setUserVisibleHint ran first, had no presenter and so could not
        // load.
        if (isFirstRequest) {
            init();
        }


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // With no presenter yet, the load is left to initEventAndData; otherwise init runs 200
            // ms later on the current thread's looper.
            if (mPresenter == null) {
                isFirstRequest = true;
            } else {
                isFirstRequest = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        init();
                    }
                }, 200);


            }
        }
    }

    @Override
    public void changePageAndRefreshData() {
        init();
    }

    /**
     * Reinstalls the layout manager and refresh listener, then requests page 1 with the last
     * argument false, while refresh and load-more pass true; it does not clear listData itself.
     */
    void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void loadMore() {
                // Raised before the request, e.g. from 2 to 3; if page 3 comes back empty or
                // fails, it drops back to 2, so the next load-more asks for page 3 again.
                pageNow++;
                if (isMySendOut) {
                    mPresenter.getWorkLogInfo(true, String.valueOf(pageNow), String.valueOf(limit), true);
                } else {
                    mPresenter.getWorkLogInfo(false, String.valueOf(pageNow), String.valueOf(limit), true);
                }

            }
        });
        pageNow = 1;
        if (isMySendOut) {
            mPresenter.getWorkLogInfo(true, String.valueOf(pageNow), String.valueOf(limit), false);
        } else {
            mPresenter.getWorkLogInfo(false, String.valueOf(pageNow), String.valueOf(limit), false);
        }
    }

    private void refreshData() {
        // Clearing first means the appended page-1 rows replace the old rows instead of following
        // them.
        pageNow = 1;
        listData.clear();
        if (isMySendOut) {
            mPresenter.getWorkLogInfo(true, String.valueOf(pageNow), String.valueOf(limit), true);
        } else {
            mPresenter.getWorkLogInfo(false, String.valueOf(pageNow), String.valueOf(limit), true);
        }

    }


    @Override
    public void getDataResult(WorkLogBean workLogBean) {
        // Replaces both the whole list and the adapter, so any rows previously in listData are
        // dropped.
        listData = workLogBean.getItems();
        adapter = new WorkLogAdapter(listData);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void getDataRefreshResult(WorkLogBean workLogBean) {

        List<WorkLogBean.ItemsBean> datas = workLogBean.getItems();
        // An empty page stops both spinners and undoes the load-more step; pageNow stays at 1 when
        // the first page is empty.
        if (datas == null || datas.isEmpty()) {
            ToastUtils.showShort("没有更多了~");
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (pageNow > 1) {
                pageNow--;
            }

            adapter.notifyDataSetChanged();
            return;
        }

        // Appends to the list the current adapter was built over, then redraws and stops both
        // spinners.
        for (WorkLogBean.ItemsBean items : datas) {
            listData.add(items);
        }
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void requestError(String msg) {
        ToastUtils.showShort(msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Same rollback as for an empty page, so a failed load-more can be retried for the same
        // page.
        if (pageNow > 1) {
            pageNow--;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
        // position is used directly as an index into listData, the list the adapter was built
        // over.
        switch (view.getId()) {
            case R.id.rl_work_log:
            case R.id.rl_comment:
            case R.id.et_today_work:
            case R.id.et_tomorrow_work: {
                // Any exception from the lookup or the launch is printed and the tap is ignored.
                try {
                    Intent intent = new Intent(getActivity(), WorkLogDetailActivity.class);
                    intent.putExtra("dailyId", listData.get(position).getId());
                    intent.putExtra("isMyWorkLog", isMySendOut);
                    // The request code is not checked on return; onActivityResult reacts to result
                    // code 222 alone.
                    startActivityForResult(intent, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            case R.id.rl_check_status: {
                // Only logs from the other set can be checked; for the user's own sent logs this
                // tap does nothing.
                if (isMySendOut) {
                    return;
                }

                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setTitle("提示");
                dialog.setMessage("确认审核吗？");
                // The positive button has no listener and only dismisses the dialog; the check is
                // sent from the negative button.
                dialog.setPositiveButton("取消", null);
                dialog.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mPresenter.workLogCheck(listData.get(position).getId());
                    }
                });
                dialog.show();
            }

            default:
                break;

        }
    }

    @Override
    public void checkLogResult() {
        ToastUtils.showShort("日报审核成功");
        // Reloads from page 1 so the list reflects the completed check.
        refreshData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 222 triggers a reload whatever the request code: it clears listData and
        // requests page 1 with the last argument false, as init does.
        if (resultCode == 222) {
            pageNow = 1;
            listData.clear();
            if (isMySendOut) {
                mPresenter.getWorkLogInfo(true, String.valueOf(pageNow), String.valueOf(limit), false);
            } else {
                mPresenter.getWorkLogInfo(false, String.valueOf(pageNow), String.valueOf(limit), false);
            }

        }
    }
}
