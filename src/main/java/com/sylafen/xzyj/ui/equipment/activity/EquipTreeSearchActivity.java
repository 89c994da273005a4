/*
 * Lets the user search the equipment tree by branch or device name and returns the chosen hit to
 * the screen that started it. A search starts from the search text or the Enter key, shows a
 * loading indicator and hands the trimmed text to the presenter. The presenter answers through
 * displaySearchEquips or showError; each of them dismisses the indicator and switches between the
 * content and empty layouts. Tapping a result puts its id, name, type and device type into the
 * launching intent, sets RESULT_OK and closes the activity.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.content.Context;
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

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.equipment.EquipTreeSearchContract;
import com.sylafen.xzyj.mvp.model.bean.equipment.EquipTreeSearchBean;
import com.sylafen.xzyj.mvp.presenter.equipment.EquipTreeSearchPresenter;
import com.sylafen.xzyj.ui.equipment.adapter.EquipTreeSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class EquipTreeSearchActivity extends BaseActivity<EquipTreeSearchPresenter> implements EquipTreeSearchContract.View{

    @BindView(R.id.rv_equip_tree_search_tree)
    RecyclerView rv_equip_tree;
    @BindView(R.id.et_equip_tree_search)
    EditText et_search;
    @BindView(R.id.ll_equip_tree_search_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_equip_tree_search_empty)
    LinearLayout ll_empty;

    /**
     * Replaced by a new adapter on each non-empty result.
     */
    private EquipTreeSearchAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_equip_tree_search;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        /** 设置键盘监听 */
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter counts, so one press, which delivers both a down and an
                // up event, searches once.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
                    /** 隐藏软键盘 */
                    InputMethodManager imm = (InputMethodManager)mContext
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    /** 根据分支或设备名查询设备信息*/
                    searchBranchOrDevice();
                }
                // Returning false leaves the key event to the EditText's normal handling.
                return false;
            }
        });

        // Focus goes to the search box as soon as the screen opens.
        et_search.requestFocus();

    }

    @OnClick(R.id.iv_back)
    public void goBack(){
        finish();
    }

    @OnClick(R.id.tv_equip_tree_search)
    public void searchBranchOrDevice(){
        // The loading indicator is paired with dismissLoading in both presenter callbacks.
        showLoading("");
        // Blank input is not blocked here; it is sent as an empty string.
        String searchWords = et_search.getText().toString().trim();
        et_search.clearFocus();
        mPresenter.searchBranchOrDeviceByName(searchWords);
    }


    @Override
    public void showError(String msg) {
        // A failed search shows the same empty layout as a search with no hits, plus a toast with
        // the message.
        dismissLoading();
        ll_content.setVisibility(View.GONE);
        ll_empty.setVisibility(View.VISIBLE);
        ToastUtils.showShort(msg);
    }

    @Override
    public void displaySearchEquips(List<EquipTreeSearchBean> searchBeans) {
        dismissLoading();
        // Both null and an empty list count as no results.
        if(searchBeans == null || searchBeans.size()<1){
            ll_content.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }else{
            ll_content.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
            // A new layout manager and adapter are set on each result, so rows from an earlier
            // search are not kept.
            rv_equip_tree.setLayoutManager(new LinearLayoutManager(EquipTreeSearchActivity.this));
            mAdapter = new EquipTreeSearchAdapter(mContext);
            mAdapter.addDatas((ArrayList<EquipTreeSearchBean>) searchBeans);
            rv_equip_tree.setAdapter(mAdapter);
            /** 条目点击事件 */
            mAdapter.setOnItemClickListener((position, v) -> {
                // position indexes the searchBeans captured by this call, which is the same list
                // given to the adapter.
                EquipTreeSearchBean searchBean = searchBeans.get(position);
                // The launching intent is reused as the result, so its original extras go back
                // along with these four.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("id", searchBean.getId());
                bundle.putString("name", searchBean.getName());
                bundle.putInt("type", searchBean.getType());
                bundle.putString("deviceType",searchBean.getDeviceType());
                intent.putExtras(bundle);
                // The caller receives RESULT_OK and the four extras when this activity finishes.
                setResult(RESULT_OK, intent);

                finish();
            });

        }
    }
}
