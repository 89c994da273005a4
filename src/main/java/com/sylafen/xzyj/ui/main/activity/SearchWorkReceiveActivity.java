/*
 * Lets the user filter a grouped list of work-log recipients by name, tick people, and hand the
 * whole grouped list back. The groups arrive as the parcelable list extra "searchData", and each
 * keystroke reruns search. Search rebuilds the flat searchList, which the adapter shares. Ticking
 * a result goes through onCheckedChangeListener, which writes the tick into every group holding
 * the same UID, recomputes each group's all-checked flag and refreshes the count on the confirm
 * button. Confirm returns listData, changed in place, with result code 250; back returns nothing.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.SearchReceiveContract;
import com.sylafen.xzyj.mvp.model.bean.ReceivePeopleBean;
import com.sylafen.xzyj.mvp.model.bean.WorkReceiveBean;
import com.sylafen.xzyj.mvp.presenter.main.SearchReceivePresenter;
import com.sylafen.xzyj.ui.main.adapter.WorkReceivePeopleAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 按姓名搜索工作日志接收人，勾选后把整个分组列表以 250 交回
 */
public class SearchWorkReceiveActivity extends BaseActivity<SearchReceivePresenter>
        implements SearchReceiveContract.View, WorkReceivePeopleAdapter.onItemListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Groups received from the caller. Ticking changes these objects in place, and the same list
     * is returned on confirm. It is never null after initEventAndData.
     */
    private ArrayList<ReceivePeopleBean> listData;
    /**
     * Flat, de-duplicated search hits. The adapter is built on this list, and search clears and
     * refills it before passing it to setNewData.
     */
    private final ArrayList<WorkReceiveBean.ProUserBean> searchList = new ArrayList<>();
    private WorkReceivePeopleAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_work_receive;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // A missing extra becomes an empty list, so search and selectCount can iterate without
        // null checks.
        listData = getIntent().getParcelableArrayListExtra("searchData");
        if (listData == null) {
            listData = new ArrayList<>();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WorkReceivePeopleAdapter(searchList, this);
        recyclerView.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so whitespace-only input counts as empty and clears the
                // results.
                search(s.toString().trim());
            }
        });
        // Shows the starting count; for example, two ticked users in groups after the first give
        // "确定（2/10)". The 10 is only displayed, and nothing here caps the selection.
        btnConfirm.setText("确定（" + selectCount() + "/10)");
    }

    /** 各分组中姓名含关键字的人，同一人只列一次 */
    private void search(String key) {
        // Clearing first means an empty key leaves an empty list in the adapter rather than stale
        // hits.
        searchList.clear();
        if (!TextUtils.isEmpty(key)) {
            Set<String> uids = new HashSet<>();
            for (ReceivePeopleBean group : listData) {
                for (WorkReceiveBean.ProUserBean user : group.getChild()) {
                    // uids.add returns false for a UID already seen, so a person listed in three
                    // groups appears once, as the first group's object. Users with a null name
                    // never match.
                    if (user.getUserName() != null && user.getUserName().contains(key) && uids.add(user.getUID())) {
                        searchList.add(user);
                    }
                }
            }
        }
        adapter.setNewData(searchList);
    }

    @Override
    public void onCheckedChangeListener(int position, boolean isChecked) {
        // Ignores out-of-range positions and callbacks that don't change the state, such as a
        // rebind of an already ticked row, so the group loop is not rerun for nothing.
        if (position < 0 || position >= searchList.size() || searchList.get(position).isChecked() == isChecked) {
            return;
        }
        String uid = searchList.get(position).getUID();
        // 同一人在各分组中一并勾选，再刷新分组的全选状态
        for (ReceivePeopleBean group : listData) {
            // An empty group starts false and is never marked all-checked. Otherwise the flag ends
            // true only if every child is ticked after this update; for example, in a group with A
            // ticked and B not, ticking B sets it true.
            boolean all = !group.getChild().isEmpty();
            for (WorkReceiveBean.ProUserBean user : group.getChild()) {
                if (uid.equals(user.getUID())) {
                    user.setChecked(isChecked);
                }
                all = all && user.isChecked();
            }
            group.setChecked(all);
        }
        // The hit is the same object as the first group's copy of this person, so this keeps the
        // shown row in step with the groups.
        searchList.get(position).setChecked(isChecked);
        btnConfirm.setText("确定（" + selectCount() + "/10)");
    }

    /** 已选人数（第一组为全公司，不重复计） */
    private int selectCount() {
        int count = 0;
        // Starting at 1 leaves out the first group. A person ticked in two later groups is counted
        // once for each, because ticks are synced by UID. An empty or single-group list gives 0.
        for (int i = 1; i < listData.size(); i++) {
            for (WorkReceiveBean.ProUserBean user : listData.get(i).getChild()) {
                if (user.isChecked()) {
                    count++;
                }
            }
        }
        return count;
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                Intent result = new Intent();
                // Returns the whole grouped list, not just the hits, so the caller can replace its
                // own copy; the caller must check for code 250.
                result.putParcelableArrayListExtra("SearchResultData", listData);
                setResult(250, result);
                finish();
                break;
        }
    }
}
