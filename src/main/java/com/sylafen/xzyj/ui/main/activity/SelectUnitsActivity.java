/*
 * Picks a unit, or a post within a unit, for user management and returns the choice with result
 * 200. A "type" of "role" selects post mode. In post mode the "role" extra carries a UnitBean: its
 * posts are shown directly when present, otherwise the full unit list is fetched and searched by
 * unit id. In unit mode the fetched list goes to a UnitAdapter, and a row tap returns that
 * UnitBean under "unit". In post mode a tap returns the PostInfosBean under "role".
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
import com.sylafen.xzyj.mvp.contract.main.SelectUnitsContract;
import com.sylafen.xzyj.mvp.model.bean.UnitBean;
import com.sylafen.xzyj.mvp.presenter.main.SelectUnitsPresenter;
import com.sylafen.xzyj.ui.main.adapter.JobAdapter;
import com.sylafen.xzyj.ui.main.adapter.UnitAdapter;

import java.util.ArrayList;

/**
 * 用户管理中选择所属单位（type=unit）或单位下的岗位（type=role, role=所选单位），选中以 200 返回
 */
public class SelectUnitsActivity extends BaseActivity<SelectUnitsPresenter> implements SelectUnitsContract.View,
        BaseQuickAdapter.OnItemChildClickListener, JobAdapter.MyOnItemListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private boolean isRole;
    /**
     * The unit passed by the caller. It may carry only an id, which is what UserManagementActivity
     * sends when no unit was reselected.
     */
    private UnitBean roleUnit;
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
        isRole = "role".equals(getIntent().getStringExtra("type"));
        roleUnit = (UnitBean) getIntent().getSerializableExtra("role");
        tvTitle.setText(isRole ? "选择岗位" : "选择单位");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Skips the network call only when the caller already sent the unit's posts. A null posts
        // list means only the id is known, so the list is fetched.
        if (isRole && roleUnit != null && roleUnit.getPostInfos() != null) {
            showRoles(roleUnit);
        } else {
            showLoading("加载中...");
            mPresenter.getUnitAndRoleInfo();
        }
    }

    @OnClick({R.id.iv_back})
    void onClickEvent(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void getUnitResultSucc(ArrayList<UnitBean> result) {
        dismissLoading();
        // A null response becomes an empty list, so the adapter and the loop below still work.
        units = result == null ? new ArrayList<UnitBean>() : result;
        if (!isRole) {
            UnitAdapter adapter = new UnitAdapter(units, true);
            adapter.setOnItemChildClickListener(this);
            recyclerView.setAdapter(adapter);
            return;
        }
        // 只带了单位编号时，从单位列表中取岗位
        for (UnitBean unit : units) {
            // Matches by unitId. With no roleUnit, or no match, the loop ends and a toast reports
            // that no posts were found.
            if (roleUnit != null && unit.getUnitId() != null && unit.getUnitId().equals(roleUnit.getUnitId())) {
                showRoles(unit);
                return;
            }
        }
        ToastUtils.showShort("未找到该单位的岗位");
    }

    private void showRoles(UnitBean unit) {
        JobAdapter jobAdapter = new JobAdapter(false, this);
        recyclerView.setAdapter(jobAdapter);
        jobAdapter.addDatas(unit.getPostInfos());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Indexing into units assumes UnitAdapter keeps the units in the order given.
        intent.putExtra("unit", units.get(position));
        setResult(200, intent);
        finish();
    }

    @Override
    public void onItemClickListener(int position, View view, UnitBean.PostInfosBean data) {
        Intent intent = new Intent();
        intent.putExtra("role", data);
        setResult(200, intent);
        finish();
    }

    @Override
    public void requestError(String errorMsg) {
        dismissLoading();
        ToastUtils.showShort(errorMsg);
    }
}
