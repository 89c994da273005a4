/*
 * Lets the user pick up to ten work-log recipients. The screen shows either a list of department
 * groups or, when reopened for one group, that group's members. In department mode the presenter
 * fetches the organisation tree, and getReceiveDataResult builds listData. Entry 0 of listData
 * holds every sub-department user, and each later entry holds one department. Tapping a group row
 * starts another instance of this activity in member mode with the whole listData. Its confirm
 * returns the edited list with code 230, which onActivityResult swaps in. Check changes are
 * mirrored across groups by UID, and the button label and select-all box are recomputed after each
 * change.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.SelectWorkLogReceiveContract;
import com.sylafen.xzyj.mvp.model.bean.ReceivePeopleBean;
import com.sylafen.xzyj.mvp.model.bean.WorkReceiveBean;
import com.sylafen.xzyj.mvp.presenter.main.SelectWorkLogReceivePresenter;
import com.sylafen.xzyj.ui.main.adapter.WorkReceiveAdapter;
import com.sylafen.xzyj.ui.main.adapter.WorkReceivePeopleAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectWorkLogReceiveActivity extends BaseActivity<SelectWorkLogReceivePresenter>
        implements SelectWorkLogReceiveContract.View, WorkReceiveAdapter.onItemListener, BaseQuickAdapter.OnItemChildClickListener, WorkReceivePeopleAdapter.onItemListener {
    @BindView(R.id.cb_select_all)
    CheckBox cbAll;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;

    /**
     * Entry 0 is the whole-company group, whose users repeat those of the departments in entries 1
     * onward; most counting loops skip it for that reason.
     */
    ArrayList<ReceivePeopleBean> listData = new ArrayList<>();  // 列表------------------------
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    WorkReceiveAdapter adapter;
    WorkReceivePeopleAdapter childAdapter;


    /**
     * Users the caller already chose; getReceiveDataResult pre-checks them by UID.
     */
    ArrayList<WorkReceiveBean.ProUserBean> requestExtraData = new ArrayList<>();  // 请求额外数据

    boolean isDepartment = true;//部门列表，否则为员工列表
    /**
     * Set only in member mode, from the listData entry whose id equals groupId; stays null if no
     * entry matches.
     */
    List<WorkReceiveBean.ProUserBean> listDataChild; // 如果是员工列表

    @Override
    protected int getLayout() {
        return R.layout.activity_select_worklog_receive;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The caller must supply a "type" extra; "department" selects group mode and any other
        // value selects member mode.
        if (getIntent().getStringExtra("type").equals("department")) { //部门
            // May become null if the extra is absent, which getReceiveDataResult tolerates.
            requestExtraData = getIntent().getParcelableArrayListExtra("requestExtraData");
            mPresenter.getWorkReceiveInfo();
            isDepartment = true;
        } else {
            rl_tip.setVisibility(View.GONE);
            listData = getIntent().getParcelableArrayListExtra("AllData");
            groupId = getIntent().getStringExtra("groupId");

            // If several entries share the id, the last one wins.
            for (ReceivePeopleBean bean : listData) {
                if (groupId.equals(bean.getId())) {
                    listDataChild = bean.getChild();
                }
            }
            isDepartment = false;
            childAdapter = new WorkReceivePeopleAdapter(listDataChild, SelectWorkLogReceiveActivity.this);
            recyclerView.setAdapter(childAdapter);

            btnConfirm.setText("确定（" + selectCount() + "/10)");
            int count = 0;
            for (WorkReceiveBean.ProUserBean bean : listDataChild) {
                if (bean.isChecked()) {
                    count++;
                }
            }
            // An empty group gives 0 == 0, so select-all starts checked.
            if (count == listDataChild.size()) {
                cbAll.setChecked(true);
            }

        }

    }

    @Override
    public void getReceiveDataResult(WorkReceiveBean data) {
        // Entry 0 first gets the caller's own department; its member list is replaced below by
        // every sub-department user.
        listData.add(new ReceivePeopleBean(data.getId(), data.getDepartmentName(), data.getProUser(), false)); //自己

        // Each bean built below goes into both this list and its department's list as the same
        // object, so checking it in one group shows in the other.
        List<WorkReceiveBean.ProUserBean> companyAllChild = new ArrayList<>(); //大公司
        for (int i = 0; i < data.getChild().size(); i++) {
            WorkReceiveBean.childBean cb = data.getChild().get(i);
            List<WorkReceiveBean.ProUserBean> childList = new ArrayList<>();
            for (WorkReceiveBean.childBean.ChildBean bean : cb.getChild()) {
                WorkReceiveBean.ProUserBean child1 = new WorkReceiveBean.ProUserBean(bean.getUID(), bean.getUserName(), bean.getPhotoUrl(), false);
                childList.add(child1);
                companyAllChild.add(child1);
            }
            listData.add(new ReceivePeopleBean(cb.getId(), cb.getDepartmentName(), childList, false));
        }

        // Relies on listData being empty before this call, so the entry added above sits at index
        // 0.
        ReceivePeopleBean company = listData.get(0);
        company.setChild(companyAllChild);


        if (requestExtraData != null && requestExtraData.size() > 0) {
            // only the first matching user is marked, then move on to the next requested user
            outer:
            for (WorkReceiveBean.ProUserBean resExtraData : requestExtraData) {
                for (ReceivePeopleBean group : listData) {
                    for (int i = 0; i < group.getChild().size(); i++) {
                        // Because entry 0 and the department share the bean, one match marks the
                        // user in both. For example, a requested user in department A is found
                        // first in entry 0, and A sees the check too.
                        if (group.getChild().get(i).getUID().equals(resExtraData.getUID())) {
                            group.getChild().get(i).setChecked(true);
                            continue outer;
                        }
                    }
                }
            }

            // A group is marked checked only when it has members and all are checked. Select-all
            // is set whenever any group qualifies, then corrected by judgeSelectAllCb.
            for (ReceivePeopleBean group : listData) {
                int selectCountTemp = 0;
                for (WorkReceiveBean.ProUserBean user : group.getChild()) {
                    if (user.isChecked()) {
                        selectCountTemp++;
                    }
                }
                if (selectCountTemp != 0 && selectCountTemp == group.getChild().size()) {
                    group.setChecked(true);
                    cbAll.setChecked(true);
                }
            }
        }
        btnConfirm.setText("确定（" + selectCount() + "/10)");
        judgeSelectAllCb();

        adapter = new WorkReceiveAdapter(listData, this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void requestError(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Holds the count from the most recent selectCount() call; onActivityResult reads this field
     * directly.
     */
    int selectCount = 0;
    /**
     * While true, unchecking a group does not clear its members. It is raised briefly around
     * adapter refreshes, so a group box turning off during rebinding leaves member choices intact.
     */
    boolean isFromSelectUserBack = false;

    @OnClick({R.id.iv_back, R.id.cb_select_all, R.id.btn_confirm, R.id.ll_search})
    void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                Intent searchIntent = new Intent(SelectWorkLogReceiveActivity.this, SearchWorkReceiveActivity.class);
                searchIntent.putParcelableArrayListExtra("searchData", listData);
                // The reply with code 250 is handled in onActivityResult.
                startActivityForResult(searchIntent, 6000);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.cb_select_all:
                // In group mode only the group flags change here, not the members' flags.
                if (isDepartment) {
                    if (listData.size() > 0 && adapter != null) {
                        for (ReceivePeopleBean data : listData) {
                            data.setChecked(cbAll.isChecked());
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (listDataChild.size() > 0 && childAdapter != null) {
                        for (WorkReceiveBean.ProUserBean bean : listDataChild) {
                            bean.setChecked(cbAll.isChecked());
                        }
                        childAdapter.notifyDataSetChanged();
                    }

                    // Copies each member's state by UID into every group, because groups in
                    // listData may hold separate objects after passing through an intent.
                    for (int i = 0; i < listData.size(); i++) {
                        for (WorkReceiveBean.ProUserBean user : listData.get(i).getChild()) {
                            for (WorkReceiveBean.ProUserBean bean : listDataChild) {
                                if (user.getUID().equals(bean.getUID())) {
                                    user.setChecked(bean.isChecked());
                                    break;
                                }
                            }
                        }
                    }
                }

                btnConfirm.setText("确定（" + selectCount() + "/10)");
                break;
            case R.id.btn_confirm:
                if (selectCount() > 10) {
                    ToastUtils.showShort("最多只能选择10人！");
                    return;
                }
                if (isDepartment) {
                    ArrayList<WorkReceiveBean.ProUserBean> resultList = new ArrayList<>();
                    for (int i = 0; i < listData.size(); i++) {
                        // Entry 0 duplicates the department users, so including it would add each
                        // chosen user twice.
                        if (i == 0) {
                            continue;
                        }
                        for (WorkReceiveBean.ProUserBean childData : listData.get(i).getChild()) {
                            if (childData.isChecked()) {
                                resultList.add(childData);
                            }
                        }
                    }

                    Intent result = new Intent();
                    result.putParcelableArrayListExtra("resultData", resultList);
                    setResult(240, result);
                    finish();
                } else {

                    // Recomputes each group flag: it ends checked only if every member is checked,
                    // and a group with no members keeps its old flag.
                    for (int i = 0; i < listData.size(); i++) {
                        ReceivePeopleBean group = listData.get(i);
                        for (WorkReceiveBean.ProUserBean child : group.getChild()) {
                            if (!child.isChecked()) {
                                group.setChecked(false);
                                break;
                            } else {
                                group.setChecked(true);
                            }
                        }
                    }


                    Intent result = new Intent();
                    result.putParcelableArrayListExtra("AllData", listData);
                    // The caller reads this list under request code 2000.
                    setResult(230, result);
                    finish();
                }
                break;
        }
    }

    String groupId;

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.rl_select_all) {
            Intent intent = new Intent(SelectWorkLogReceiveActivity.this, SelectWorkLogReceiveActivity.class);

            intent.putParcelableArrayListExtra("AllData", listData);
            // Position i indexes listData directly, so the adapter's rows must match listData's
            // order.
            intent.putExtra("groupId", listData.get(i).getId());
            intent.putExtra("type", "child");
            startActivityForResult(intent, 2000);

        }
    }


    @Override
    public void onCheckedChangeListener(int position, boolean isChecked) {
        // Called by both adapters with a row position and the box's new state, and position
        // indexes the list of the current mode.
        if (isDepartment) {
            ReceivePeopleBean receivePeopleBean = listData.get(position);
            receivePeopleBean.setChecked(isChecked);

            if (isChecked) {
                for (WorkReceiveBean.ProUserBean child : receivePeopleBean.getChild()) {
                    child.setChecked(true);
                }
            } else {
                // Skipped while a refresh is running, so a group box turned off by rebinding
                // doesn't wipe its members.
                if (!isFromSelectUserBack) {
                    for (WorkReceiveBean.ProUserBean child : receivePeopleBean.getChild()) {
                        child.setChecked(false);
                    }
                }
            }

            // Copies the group's member states by UID into every group, entry 0 and the group
            // itself included.
            for (int i = 0; i < listData.size(); i++) {
                ReceivePeopleBean group = listData.get(i);
                for (WorkReceiveBean.ProUserBean child : group.getChild()) {
                    for (WorkReceiveBean.ProUserBean currentChild : receivePeopleBean.getChild()) {
                        if (child.getUID().equals(currentChild.getUID())) {
                            child.setChecked(currentChild.isChecked());
                            break;
                        }
                    }
                }
            }

            // Each group is checked only if all its members are, and empty groups keep their flag.
            for (int i = 0; i < listData.size(); i++) {
                ReceivePeopleBean group = listData.get(i);
                for (WorkReceiveBean.ProUserBean child : group.getChild()) {
                    if (!child.isChecked()) {
                        group.setChecked(false);
                        break;
                    } else {
                        group.setChecked(true);
                    }
                }
            }


            judgeSelectAllCb();
            btnConfirm.setText("确定（" + selectCount() + "/10)");
            // The refresh runs after 200 ms with the guard raised, and the guard drops at 500 ms.
            // Any listener calls fired by rebinding in that window therefore leave members
            // untouched.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFromSelectUserBack = true;
                    adapter.notifyDataSetChanged();
                }
            }, 200);


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFromSelectUserBack = false;
                }
            }, 500);
        } else {
            //个人
            WorkReceiveBean.ProUserBean proUserBean = listDataChild.get(position);
            proUserBean.setChecked(isChecked);
            int countAllSelect = 0;
            for (WorkReceiveBean.ProUserBean proUser : listDataChild) {
                if (proUser.isChecked()) {
                    countAllSelect++;
                }
            }

            // One unchecked member turns off both this group's flag and select-all.
            if (listDataChild.size() != countAllSelect) {
                for (ReceivePeopleBean bean : listData) {
                    if (groupId.equals(bean.getId())) {
                        bean.setChecked(false);
                        break;
                    }
                }
                cbAll.setChecked(false);
            } else {//全选
                cbAll.setChecked(true);
                for (ReceivePeopleBean bean : listData) {
                    if (groupId.equals(bean.getId())) {
                        bean.setChecked(true);
                        cbAll.setChecked(true);
                    }
                }
            }

            // Applies the change by UID to every copy of this user in all groups, so the
            // department screen sees it on return.
            for (ReceivePeopleBean group : listData) {
                for (WorkReceiveBean.ProUserBean child : group.getChild()) {
                    if (proUserBean.getUID().equals(child.getUID())) {
                        child.setChecked(isChecked);
                    }
                }
            }

            btnConfirm.setText("确定（" + selectCount() + "/10)");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reply from a member-mode instance started for one group.
        if (requestCode == 2000 && resultCode == 230) {
            listData = data.getParcelableArrayListExtra("AllData");

            // The guard is raised before setNewData so rebinding group boxes cannot clear member
            // choices.
            isFromSelectUserBack = true;
            adapter.setNewData(listData);
            adapter.notifyDataSetChanged();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFromSelectUserBack = false;
                }
            }, 500);
            judgeSelectAllCb();
            btnConfirm.setText("确定（" + selectCount + "/10)");

        } else if (requestCode == 6000 && resultCode == 250) {
            listData = data.getParcelableArrayListExtra("SearchResultData");
            if (isDepartment) {
                // The adapter can still be null if the search returns before the presenter's
                // result arrives.
                if (adapter == null) {
                    adapter = new WorkReceiveAdapter(listData, SelectWorkLogReceiveActivity.this);
                    recyclerView.setAdapter(adapter);
                }
                adapter.setNewData(listData);
                adapter.notifyDataSetChanged();
                judgeSelectAllCb();
                btnConfirm.setText("确定（" + selectCount + "/10)");
            } else {
                // In member mode, the search result is passed straight back to the department
                // screen.
                Intent result = new Intent();
                result.putParcelableArrayListExtra("AllData", listData);
                setResult(230, result);
                finish();
            }
        }
    }

    /**
     * Counts checked users in entries after 0 and returns 0 when listData has at most one entry.
     * For example, with company, A (2 of 3 checked) and B (1 checked), it returns 3.
     */
    private int selectCount() {
        selectCount = 0;
        for (int i = 0; i < listData.size(); i++) {
            if (i == 0) {
                continue;
            }
            for (WorkReceiveBean.ProUserBean childData : listData.get(i).getChild()) {
                if (childData.isChecked()) {
                    selectCount++;
                }
            }
        }
        return selectCount;
    }


    /**
     * Select-all is checked when the count equals entry 0's size; listData must be non-empty. For
     * example, if the company lists 5 users and all 5 are checked across departments, it ends
     * checked.
     */
    private void judgeSelectAllCb() {

        if (selectCount() != listData.get(0).getChild().size()) {
            cbAll.setChecked(false);
        } else {
            cbAll.setChecked(true);
        }
    }
}
