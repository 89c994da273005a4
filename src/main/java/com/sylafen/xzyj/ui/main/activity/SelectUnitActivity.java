/*
 * Picks a unit, or a post within a given unit, while creating a project, and returns the choice
 * with result code 200. The "type" extra chooses the mode and "unitId" names the unit whose posts
 * are shown. Both modes start the same queryPostInfo request. getUnitInfoResult then fills a
 * UnitAdapter with all units, or a JobAdapter with the matching unit's posts. A tap returns the
 * chosen UnitBean under "unit" or PostInfosBean under "job" and closes the screen. The other
 * CreateProjectContract callbacks do nothing here.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.CreateProjectContract;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.UnitBean;
import com.sylafen.xzyj.mvp.presenter.main.CreateProjectPresenter;
import com.sylafen.xzyj.ui.main.adapter.JobAdapter;
import com.sylafen.xzyj.ui.main.adapter.UnitAdapter;

import java.util.ArrayList;

/**
 * 创建项目时选择所在单位（type=unit）或该单位下的岗位（type=job, unitId），选中以 200 返回
 */
public class SelectUnitActivity extends BaseActivity<CreateProjectPresenter> implements CreateProjectContract.View,
        UnitAdapter.OnItemCheckedListener, BaseQuickAdapter.OnItemChildClickListener, JobAdapter.MyOnItemListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private boolean isJob;
    private String unitId;
    /**
     * Replaced by the response list. onItemChildClick indexes into it, so positions rely on
     * UnitAdapter showing these units in the same order.
     */
    private ArrayList<UnitBean> units = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_select_unit;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Any type other than "job", including no type, gives the unit list.
        isJob = "job".equals(getIntent().getStringExtra("type"));
        unitId = getIntent().getStringExtra("unitId");
        tvTitle.setText(isJob ? "选择岗位" : "选择单位");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showLoading("加载中...");
        // The loading dialog is dismissed in both getUnitInfoResult and requestError.
        mPresenter.queryPostInfo();
    }

    @OnClick({R.id.iv_back})
    void onClickEvent(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void getUnitInfoResult(ResultBean<ArrayList<UnitBean>> result) {
        dismissLoading();
        // A non-"ok" result or null data leaves the list empty. The message suffix is dropped when
        // the server sends none.
        if (!"ok".equals(result.getResult()) || result.getData() == null) {
            ToastUtils.showShort("获取所属单位失败 " + (result.getMsg() == null ? "" : result.getMsg()));
            return;
        }
        units = result.getData();
        if (!isJob) {
            UnitAdapter adapter = new UnitAdapter(units, this);
            adapter.setOnItemChildClickListener(this);
            recyclerView.setAdapter(adapter);
            return;
        }
        // 岗位：取所选单位下的岗位
        JobAdapter jobAdapter = new JobAdapter(this, this);
        recyclerView.setAdapter(jobAdapter);
        for (UnitBean unit : units) {
            // Only the first matching unit's posts are added.
            if (unit.getUnitId() != null && unit.getUnitId().equals(unitId)) {
                jobAdapter.addDatas(unit.getPostInfos());
                break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Treated as a tick on that row, so it takes the same return-and-finish path as the
        // adapter's own callback.
        onCheckedChangeListener(position, true, units.get(position));
    }

    @Override
    public void onCheckedChangeListener(int position, boolean isChecked, UnitBean data) {
        // Unticking does nothing; only a tick returns a result.
        if (isChecked) {
            Intent intent = new Intent();
            intent.putExtra("unit", data);
            setResult(200, intent);
            finish();
        }
    }

    @Override
    public void onItemClickListener(int position, View view, UnitBean.PostInfosBean data) {
        Intent intent = new Intent();
        intent.putExtra("job", data);
        setResult(200, intent);
        finish();
    }

    @Override
    public void requestError(String errorMsg) {
        dismissLoading();
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void checkProjectNameResult(ResultBean result) {
    }

    @Override
    public void checkMobileResult(ResultBean result) {
    }

    @Override
    public void getVerifyCodeResult(boolean success, String errmsg) {
    }

    @Override
    public void checkVerifyCodeResult(boolean isSuccess, String phoneNum, String msg) {
    }

    @Override
    public void createProjectResult(ResultBean result) {
    }
}
