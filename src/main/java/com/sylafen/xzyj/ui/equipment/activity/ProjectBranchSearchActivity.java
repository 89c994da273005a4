/*
 * Lets the user search the project branch tree by name and return a chosen branch to the caller.
 * At start-up it shows a loading indicator and asks the presenter for the branch list, and when
 * the list arrives the nested tree is flattened into originBranchBeans. A search, started by the
 * search button or by the field's key listener, filters that flat list by substring, switches
 * between the content and empty views, and shows the matches. Tapping a match puts its id, name
 * and type into the launching intent, sets that intent as an OK result and finishes.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.equipment.ProjectBranchContract;
import com.sylafen.xzyj.mvp.model.bean.equipment.ProjectBranchBean;
import com.sylafen.xzyj.mvp.presenter.equipment.ProjectBranchPresenter;
import com.sylafen.xzyj.ui.equipment.adapter.ProjectBranchSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProjectBranchSearchActivity extends BaseActivity<ProjectBranchPresenter> implements ProjectBranchContract.View {
    @BindView(R.id.rv_project_branch_search_tree)
    RecyclerView rv_branch_search_tree;
    @BindView(R.id.et_branch_search)
    EditText et_search;
    @BindView(R.id.ll_project_branch_search_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_project_branch_search_empty)
    LinearLayout ll_empty;

    private ProjectBranchSearchAdapter mAdapter;

    /**
     * A flat list of every tree node, filled by handlerNodeData and read by searchBranch; until
     * displayProjectBranchList runs it is empty, and a search then shows the empty view.
     */
    private List<ProjectBranchBean> originBranchBeans;

    @Override
    protected int getLayout() {
        return R.layout.activity_project_branch_search;
    }

    @Override
    protected void initEventAndData() {
        showLoading("");

        if (originBranchBeans == null) {
            originBranchBeans = new ArrayList<>();
        }

        mPresenter.getProjectBranch();

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // For the checked key code and action, the keyboard is hidden before the search so
                // that it does not cover the results.
                if (keyCode == 66 && event.getAction() == 1) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchBranch();
                }
                // Returning false leaves the event unconsumed, so the field still handles the key
                // itself.
                return false;
            }
        });
        et_search.requestFocus();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void displayProjectBranchList(List<ProjectBranchBean> branchBeans) {
        dismissLoading();
        handlerNodeData(branchBeans);
    }

    @Override
    public void showError(String error) {
        // On failure only the loading indicator goes away, and originBranchBeans stays as it was.
        dismissLoading();
    }

    /**
     * A depth-first walk that adds each node's children before the node itself. For a root A with
     * child B the list becomes B, then A, so nested branches can be found as well.
     */
    private void handlerNodeData(List<ProjectBranchBean> branchList) {
        for (ProjectBranchBean branchBean : branchList) {
            if (branchBean.getChildren() != null) {
                handlerNodeData(branchBean.getChildren());
            }
            originBranchBeans.add(branchBean);
        }
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.tv_branch_search)
    public void searchBranch() {
        String searchWords = et_search.getText().toString().trim();

        et_search.clearFocus();

        final ArrayList<ProjectBranchBean> searchList = new ArrayList<>();

        // Matching is a case-sensitive substring test against the trimmed input; an empty input is
        // contained in every name, so it lists all branches.
        for (int i = 0; i < originBranchBeans.size(); i++) {
            ProjectBranchBean branchBean = originBranchBeans.get(i);

            if (branchBean.getName().contains(searchWords)) {
                searchList.add(branchBean);
            }
        }

        if (searchList.size() < 1) {
            ll_content.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);

            return;
        }
        ll_content.setVisibility(View.VISIBLE);
        ll_empty.setVisibility(View.GONE);

        // Each search installs a new layout manager and adapter, so earlier results are replaced
        // rather than updated.
        rv_branch_search_tree.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProjectBranchSearchAdapter(mContext);
        mAdapter.addDatas(searchList);
        rv_branch_search_tree.setAdapter(mAdapter);
        final ProjectBranchSearchActivity activity = this;
        mAdapter.setOnItemClickListener((position1, view) -> {
            // position1 indexes searchList, the list this adapter was filled from, so the tapped
            // row maps back to its branch.
            ProjectBranchBean branchBean = searchList.get(position1);
            // The launching intent is reused as the result, so any extras it already carried are
            // returned alongside id, name and type.
            Intent intent = activity.getIntent();
            Bundle bundle = new Bundle();
            bundle.putString("id", branchBean.getId());
            bundle.putString("name", branchBean.getName());
            bundle.putInt("type", branchBean.getType());
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        });


    }
}
