/*
 * Lets the user pick one project branch from a tree and returns its id, name and type as the
 * activity result. getProjectBranch answers through displayProjectBranchList, which flattens the
 * nested beans into Nodes, checking the branch given by the incoming id extra and applying disable
 * rules that depend on the tips extra. Committing returns the first checked node, while a branch
 * chosen in ProjectBranchSearchActivity is passed straight through as this screen's result. Pull
 * to refresh reloads the tree, and errors only show a toast and stop the refresh.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.equipment.ProjectBranchContract;
import com.sylafen.xzyj.mvp.model.bean.equipment.ProjectBranchBean;
import com.sylafen.xzyj.mvp.presenter.equipment.ProjectBranchPresenter;
import com.sylafen.xzyj.ui.equipment.adapter.ProjectBranchTreeRecyclerAdapter;
import com.sylafen.xzyj.widget.treelist.Node;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 : 工程分支选择
 */

public class ProjectBranchActivity extends BaseActivity<ProjectBranchPresenter> implements ProjectBranchContract.View {

    @BindView(R.id.prl_project_branch_refresh)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.ll_project_branch_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_project_branch_content)
    LinearLayout ll_content;
    @BindView(R.id.rv_project_branch_tree)
    RecyclerView rv_branch_tree;
    private ProjectBranchTreeRecyclerAdapter mAdapter;

    private String selectedId;// 之前选择的数据。
    private String tips;// 来源标记，如 "device"

    @Override
    protected int getLayout() {
        return R.layout.activity_project_branch;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        showLoading("");
        selectedId = getIntent().getStringExtra("id");
        tips = getIntent().getStringExtra("tips");
        // Missing extras become "" so handlerNodeData can call equals on both without null checks;
        // "" means nothing is preselected or disabled by selection.
        if (selectedId == null) {
            selectedId = "";
        }
        if (tips == null) {
            tips = "";
        }
        // Only pull-to-refresh is used: load-more is switched off, and refresh requests the whole
        // tree again.
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                mPresenter.getProjectBranch();
            }

            @Override
            public void loadMore() {

            }
        });
        rv_branch_tree.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.getProjectBranch();
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.btn_commit)
    public void commitProjectBranch() {

        // Before the first list arrives there is no adapter, and the tap is ignored.
        if (mAdapter == null) {
            return;
        }
        List<Node> allNodes = mAdapter.getAllNodes();
        Node selectedItem = getSelectedItem(allNodes);
        if (selectedItem == null) {
            ToastUtils.showShort("未选中项目分支！");
            return;
        }

        // Reusing the launching intent means the result also carries the incoming extras, such as
        // tips, with id replaced by the chosen branch.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        // Each Node holds the ProjectBranchBean it was built from in handlerNodeData.
        ProjectBranchBean branchBean = (ProjectBranchBean) selectedItem.getBean();

        try {
            bundle.putString("id", branchBean.getId());
            bundle.putString("name", branchBean.getName());
            bundle.putInt("type", branchBean.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns the first checked node in the flattened parent-before-children order, or null when
     * none is checked.
     */
    private Node getSelectedItem(List<Node> allNodes) {
        for (Node node : allNodes) {
            if (node.isChecked()) {
                return node;
            }
        }
        return null;
    }

    @OnClick(R.id.iv_project_branch_search)
    public void goSearch() {
        Intent intent = new Intent(mContext, ProjectBranchSearchActivity.class);
        // Request code 0 is the value onActivityResult checks to recognise the search screen's
        // answer.
        startActivityForResult(intent, 0);
    }

    @Override
    public void displayProjectBranchList(List<ProjectBranchBean> projectBranchBeans) {
        dismissLoading();
        pullToRefreshLayout.finishRefresh();
        // A null or empty list shows the empty view and leaves any earlier adapter in place.
        if (projectBranchBeans == null || projectBranchBeans.size() < 1) {
            ll_content.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            return;
        }
        ll_content.setVisibility(View.VISIBLE);
        ll_empty.setVisibility(View.GONE);
        List<Node> nodeList = new ArrayList<>();
        handlerNodeData(projectBranchBeans, nodeList, false);
        if (mAdapter != null) {
            mAdapter = null;
        }
        // A fresh adapter is built on each load, so a selection made before a refresh is replaced
        // by the preselection from handlerNodeData.
        mAdapter = new ProjectBranchTreeRecyclerAdapter(rv_branch_tree, mContext, nodeList, 1);
        rv_branch_tree.setAdapter(mAdapter);
    }

    /**
     * Flattens the tree depth first, adding each node before its children. The node whose id
     * equals selectedId is checked, and also disabled when tips is non-empty; every other node
     * takes the disable flag passed in. Children get false when tips is "device", otherwise their
     * parent's flag. With A > B > C and selectedId B: tips "x" leaves A enabled, checks and
     * disables B, and disables C; tips "device" checks and disables B but leaves C enabled; tips
     * "" checks B and gives C whatever disable value B holds.
     */
    private void handlerNodeData(List<ProjectBranchBean> projectBranchBeans, List<Node> nodeList, boolean disable) {
        for (ProjectBranchBean branchBean : projectBranchBeans) {
            Node node = new Node(branchBean.getId(), branchBean.getPid(), branchBean.getName(), branchBean);

            if (!"".equals(selectedId) && selectedId.equals(branchBean.getId())) {
                node.setChecked(true);
                if (!"".equals(tips)) {
                    node.setDisable(true);
                }
            } else {
                node.setDisable(disable);
            }
            nodeList.add(node);
            if (branchBean.getChildren() != null) {
                if (tips.equals("device")) {
                    handlerNodeData(branchBean.getChildren(), nodeList, false);
                } else {
                    handlerNodeData(branchBean.getChildren(), nodeList, node.isDisable());
                }

            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        dismissLoading();
        pullToRefreshLayout.finishRefresh();
        ToastUtils.showShort(errorMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK answer from the search screen is handled; cancelling there leaves this screen
        // open.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String id = bundle.getString("id");
                String name = bundle.getString("name");
                int type = bundle.getInt("type");
                LogUtils.d("收到的id : " + id);
                // An empty id is ignored; any other search choice becomes this screen's result,
                // again sent on the launching intent.
                if (!"".equals(id)) {
                    Intent intent = getIntent();
                    Bundle resultBundle = new Bundle();
                    resultBundle.putString("id", id);
                    resultBundle.putString("name", name);
                    resultBundle.putInt("type", type);
                    intent.putExtras(resultBundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }
}
