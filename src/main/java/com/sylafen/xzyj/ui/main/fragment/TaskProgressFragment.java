/*
 * Lists task progress items fetched from the presenter one page at a time, and opens a web screen
 * when a child view of an item is tapped. The page number comes from the arguments set by
 * instance, and the page size is fixed at three. Both values go to getTaskProgressList as strings,
 * on start and on refreshData. Results arrive in getTaskProgressListSucc, which swaps the list and
 * toggles between the RecyclerView and the no-data layout. Errors show an error image in that
 * layout.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseFragment;
import com.sylafen.xzyj.mvp.contract.main.TaskProgresssContract;
import com.sylafen.xzyj.mvp.model.bean.TaskProgressListBean;
import com.sylafen.xzyj.mvp.presenter.main.TaskProgressPresenter;
import com.sylafen.xzyj.ui.main.activity.WebActivity;
import com.sylafen.xzyj.ui.main.adapter.TaskProgressAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskProgressFragment extends BaseFragment<TaskProgressPresenter> implements TaskProgresssContract.View, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNoData;
    TaskProgressAdapter adapter;

    /**
     * Page number sent to the presenter; it stays 1 unless the arguments carry PAGE_INDEX.
     */
    public int pageIndex = 1;
    int limit = 3;

    private static final String PAGE_INDEX = "PAGE_INDEX";
    private static final String RES_ID = "resId";

    List<TaskProgressListBean.ItemsBean> dataList = new ArrayList<>();

    /**
     * Only pageIndex reaches the arguments. For instance(x, 2), the first request is
     * getTaskProgressList("2", "3").
     */
    public static TaskProgressFragment instance(int data, int pageIndex) {
        TaskProgressFragment imageFragment = new TaskProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_INDEX, pageIndex);
        imageFragment.setArguments(bundle);
        return imageFragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_progress;
    }

    @Override
    protected void initEventAndData() {
        try {
            pageIndex = getArguments().getInt(PAGE_INDEX, 1);
            mPresenter.getTaskProgressList(String.valueOf(pageIndex), String.valueOf(limit));
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void getTaskProgressListSucc(TaskProgressListBean data) {

        try {
            // The previous list is the one the adapter was built with, so clearing it empties the
            // adapter's data until setNewData below hands over the new list.
            if (dataList != null) {
                dataList.clear();
            }
            // A null item list in the response falls through to the no-data branch below.
            dataList = data.getItems();

            if (dataList != null && dataList.size() > 0) {
                rlNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // The adapter and its click listener are created once, and later results reuse
                // them.
                if (adapter == null) {
                    adapter = new TaskProgressAdapter(dataList);
                    adapter.setOnItemChildClickListener(this);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.setNewData(dataList);
                    adapter.notifyDataSetChanged();
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                rlNoData.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getTaskProgressListError(String msg) {
        // The error icon is set as the background of the shared no-data image. It stays there for
        // later empty results as well.
        ivNoData.setBackgroundResource(R.drawable.icon_getdata_error);
        rlNoData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void refreshData() {
        try {
            mPresenter.getTaskProgressList(String.valueOf(pageIndex), String.valueOf(limit));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String msg) {
        if (!(TextUtils.isEmpty(msg))) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // position indexes dataList, which is the same list last given to the adapter.
        TaskProgressListBean.ItemsBean itemsBean = dataList.get(position);
        // The item's id is passed through the static Constants.WORK_ID rather than through the
        // intent.
        Constants.WORK_ID = itemsBean.getId();
        toWebView(36);
    }

    private void toWebView(int key) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("-1", key);
        mContext.startActivity(intent);
    }
}
