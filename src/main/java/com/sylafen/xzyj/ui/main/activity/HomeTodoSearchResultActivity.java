/*
 * Searches pending tasks by keyword and by a status picked from a grid, then lists the matching
 * rows in a RecyclerView whose tapped rows open a web page. A status tap or the search button
 * calls the presenter's getUnDoTask with the current page, limit, status code (itemno) and
 * keyword. The answers arrive in getUndoTaskSucc, getUndoTaskRefreshSucc or showError. Those
 * callbacks and the listeners share listData, homeAdapter and itemno, and switch between three
 * panels: the status grid, the no-data view and the filter bar naming the active status. The
 * adapter is made only on the first non-empty result, so the paths that clear rows check it for
 * null first.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.HomeTodoSearchContract;
import com.sylafen.xzyj.mvp.model.bean.ToDoItemBean;
import com.sylafen.xzyj.mvp.model.bean.save.UndoTaskBean;
import com.sylafen.xzyj.mvp.presenter.main.HomeTodoSearchPresenter;
import com.sylafen.xzyj.ui.main.adapter.HomeAdapter;
import com.sylafen.xzyj.ui.main.adapter.ProvinceAdapter;
import com.sylafen.xzyj.util.EditTextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>文件描述：<p>首页待办任务查询展示界面
 */
public class HomeTodoSearchResultActivity extends BaseActivity<HomeTodoSearchPresenter> implements HomeTodoSearchContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.search_back)
    ImageView searchBack;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.rl_nodata)
    RelativeLayout rlNoData;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.iv_search_close)
    ImageView ivClose;

    @BindView(R.id.gd_view)
    GridView mGridView;
    @BindView(R.id.rl_grid_view)
    RelativeLayout mRlGridView;

    @BindView(R.id.tv_filter)
    TextView tvFilter;

    @BindView(R.id.iv_filter_close)
    ImageView ivFilterClose;

    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;

    /**
     * Rows shown by homeAdapter. getUndoTaskSucc replaces the list, getUndoTaskRefreshSucc appends
     * to it and onItemChildClick reads it by position, so it must stay the list last given to the
     * adapter.
     */
    List<UndoTaskBean.ListBean> listData = new ArrayList<>();
    private HomeAdapter homeAdapter;

    /**
     * True until the first non-empty result builds homeAdapter; later results reuse that adapter
     * through setNewData.
     */
    boolean isFirstRequest = true;
    //当前页码
    int page = 1;
    //加载条数
    int limit = 10;
    /**
     * Status code of the grid entry the user picked, sent with every request. The empty string is
     * the reset value, restored whenever the filter bar is closed or the search box is emptied.
     */
    private String itemno = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_home_todo_search_result;
    }

    @Override
    protected void initEventAndData() {
        // The status list request starts before the listeners are set; the grid itself is filled
        // in initGridView.
        mPresenter.getStateList();
        // The filter bar stays hidden until a status is chosen or a result arrives.
        rlFilter.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank keyword does nothing, so no loading dialog or request is started.
                if (etSearch.getText().toString().isEmpty()) {
                    return;
                }
                showLoading("");
                // Old rows are cleared before the request so they do not stay on screen while it
                // runs. The current itemno is sent as well, so a chosen status goes along with the
                // keyword.
                if (null != homeAdapter) {
                    listData.clear();
                    homeAdapter.setNewData(listData);
                    homeAdapter.notifyDataSetChanged();
                }
                mPresenter.getUnDoTask(page, limit, false, itemno, etSearch.getText().toString());
            }
        });
        EditTextUtils.clearButtonListener(etSearch, ivClose);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                int beforeTextLength = s.toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box returns the screen to its start state: rows cleared, grid
                // shown, no-data view and filter bar hidden, and itemno reset.
                int afterTextLength = s.toString().length();
                if (afterTextLength == 0) {
                    if (null != homeAdapter) {
                        listData.clear();
                        homeAdapter.setNewData(listData);
                        homeAdapter.notifyDataSetChanged();
                    }
                    rlNoData.setVisibility(View.INVISIBLE);
                    mRlGridView.setVisibility(View.VISIBLE);
                    rlFilter.setVisibility(View.GONE);
                    itemno = "";
                }


            }
        });


        searchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivFilterClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the filter bar drops the status filter and shows the grid again, but
                // unlike emptying the search box it leaves the current rows in listData.
                rlNoData.setVisibility(View.INVISIBLE);
                mRlGridView.setVisibility(View.VISIBLE);
                rlFilter.setVisibility(View.GONE);
                itemno = "";
            }
        });
    }

    @Override
    public void initGridView(List<ToDoItemBean.StatusListBean> statusListBeans) {
        ProvinceAdapter mProvinceAdapter = new ProvinceAdapter(this, statusListBeans);
        //给GridView添加适配器
        mGridView.setAdapter(mProvinceAdapter);
        //给GridView添加点击事件
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showLoading("");
                // The tapped status becomes the active filter and is requested at once with the
                // current keyword, which may be empty here because the blank check guards only the
                // search button.
                itemno = statusListBeans.get(position).getITEMNO();
                mPresenter.getUnDoTask(page, limit, true, itemno, etSearch.getText().toString());
                // The bar shows the status name so the user can see the active filter and close
                // it.
                rlFilter.setVisibility(View.VISIBLE);
                tvFilter.setText(statusListBeans.get(position).getCNNAME());
            }
        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void getUndoTaskSucc(UndoTaskBean data, Boolean isRefresh) {


        //显示内容列表
        rlNoData.setVisibility(View.INVISIBLE);
        // Both panels are hidden before the list is checked, so a null or empty result leaves the
        // previous rows in the adapter and shows neither the grid nor the no-data view.
        mRlGridView.setVisibility(View.INVISIBLE);

        if (isRefresh) {
            rlFilter.setVisibility(View.VISIBLE);
        } else {
            rlFilter.setVisibility(View.GONE);
        }
        dismissLoading();
        if (null != data.getList() && data.getList().size() > 0) {
            // The old list is emptied before listData is pointed at the server's list. setNewData
            // then hands the new list to the adapter, so listData and the adapter refer to the
            // same rows.
            listData.clear();
            listData = data.getList();
            // The first non-empty result creates the adapter and attaches it with this activity as
            // the child-click listener; later results reuse it.
            if (isFirstRequest) {
                homeAdapter = new HomeAdapter(listData);
                homeAdapter.setOnItemChildClickListener(this);
                recyclerView.setAdapter(homeAdapter);
                isFirstRequest = false;
            } else {
                homeAdapter.setOnItemChildClickListener(this);
                homeAdapter.setNewData(listData);
                homeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Hides the soft keyboard for the window that holds v, reaching the input method service
     * through v's context.
     */
    public void hideKeyboard(View v) {
        InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 追加加载到的更多数据
     */
    @Override
    public void getUndoTaskRefreshSucc(UndoTaskBean data) {
        try {
            // New rows are added to listData and the adapter is only notified, which relies on
            // listData being the list last given to the adapter.
            List<UndoTaskBean.ListBean> listBeanList = data.getList();
            //说明还服务器上还有数据
            if (listBeanList != null && listBeanList.size() > 0) {
                listData.addAll(listBeanList);
                homeAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort("没有更多了");
                // When the server returns no rows the page number steps back by one, for example
                // from 2 to 1.
                page--;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    @Override
    public void showError(String msg) {

        // An error clears the rows, hides the grid and shows the no-data view. The filter bar is
        // shown with empty text, so closing it through ivFilterClose brings the grid back.
        dismissLoading();
        if (null != homeAdapter) {
            listData.clear();
            homeAdapter.setNewData(listData);
            homeAdapter.notifyDataSetChanged();
        }
        mRlGridView.setVisibility(View.INVISIBLE);
        rlNoData.setVisibility(View.VISIBLE);
        rlFilter.setVisibility(View.VISIBLE);
        tvFilter.setText("");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // position indexes listData, which matches the adapter's rows while both refer to the
            // same list.
            UndoTaskBean.ListBean listBean = listData.get(position);
            // Rows whose device id equals "001" do not react to a tap.
            if ("001".equals(listBean.getDeviceId())) {
                return;
            }
            // The URL goes through the static Constants.UNDO_TASK_H5 field, not the intent, so it
            // must be set before startActivity. The intent carries only the extra "-1" with the
            // value 45.
            Constants.UNDO_TASK_H5 = listBean.getUrl();//把该H5里面的放到webview里面去
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("-1", 45);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
