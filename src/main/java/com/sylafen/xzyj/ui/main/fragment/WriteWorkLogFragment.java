/*
 * Form for writing a daily work log, with two required text fields, an optional remarks field and
 * a five-column grid of chosen receivers. The add button sends the current receivers to
 * SelectWorkLogReceiveActivity, and onActivityResult replaces them with the returned list and a
 * new adapter. Delete taps remove entries from that same list. Confirm checks the fields and the
 * receivers, then passes the texts and one SelectUserBean per receiver UID to the presenter. On
 * success comfirmWorkResult empties the form and, 200 ms later, posts a CommonEvent with code 101
 * on RxBus.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseFragment;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.contract.main.WriteWorkLogContract;
import com.sylafen.xzyj.mvp.model.bean.SelectUserBean;
import com.sylafen.xzyj.mvp.model.bean.WorkReceiveBean;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.mvp.presenter.main.WriteWorkLogPresenter;
import com.sylafen.xzyj.ui.main.activity.SelectWorkLogReceiveActivity;
import com.sylafen.xzyj.ui.main.adapter.WorkLogReceiveAdapter;
import com.sylafen.xzyj.util.CheckEmojiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WriteWorkLogFragment extends BaseFragment<WriteWorkLogPresenter> implements WriteWorkLogContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_today_work)
    EditText etTodayWork;
    @BindView(R.id.et_tomorrow_work)
    EditText etTomorrowWork;
    @BindView(R.id.et_remarks)
    EditText etRemarks;

    private String TAG = "WriteWorkLogFragment";

    WorkLogReceiveAdapter adapter;

    /**
     * Selected receivers, shared by the launch extra, the adapter and submission; each selection
     * result replaces the whole list.
     */
    ArrayList<WorkReceiveBean.ProUserBean> resultList = new ArrayList<>();


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wirte_worklog;
    }

    @Override
    protected void initEventAndData() {
        // Five receivers per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        initListener();
    }

    /**
     * Attaches the same emoji listener from CheckEmojiUtil to all three text fields.
     */
    void initListener() {

        //内容
        CheckEmojiUtil.addEmojiListener(etTodayWork);
        CheckEmojiUtil.addEmojiListener(etTomorrowWork);
        CheckEmojiUtil.addEmojiListener(etRemarks);

    }


    @OnClick({R.id.btn_confirm, R.id.iv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add: {
                Intent intent = new Intent(getActivity(), SelectWorkLogReceiveActivity.class);
                // The current selection is passed only when it is non-empty; otherwise the
                // selector gets no list.
                if (resultList.size() > 0) {
                    intent.putParcelableArrayListExtra("requestExtraData", resultList);
                }
                intent.putExtra("type", "department");
                // onActivityResult accepts only request code 1000 together with result code 240.
                startActivityForResult(intent, 1000);

                break;
            }

            case R.id.btn_confirm: {
                String todayWork = etTodayWork.getText().toString();
                String tomorrowWork = etTomorrowWork.getText().toString();
                String remarks = etRemarks.getText().toString();
                // Remarks may be empty; only the two work fields are required.
                if (TextUtils.isEmpty(todayWork) || TextUtils.isEmpty(tomorrowWork)) {
                    ToastUtils.showShort("请填写工作内容及工作计划");
                    return;
                }

                if (resultList == null || resultList.size() == 0) {
                    ToastUtils.showShort("请选择日报接收人");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                ArrayList<SelectUserBean> selectUserBeans = new ArrayList<>();
                // Builds one SelectUserBean per receiver in list order, e.g. three receivers give
                // three beans.
                for (int i = 0; i < resultList.size(); i++) {
                    map.put("UID", resultList.get(i).getUID());
                    selectUserBeans.add(new SelectUserBean(resultList.get(i).getUID()));
                }
                mPresenter.comfirmWorkLog(todayWork, tomorrowWork, remarks, selectUserBeans);
                break;
            }
            default:

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other pair of codes leaves the current receivers and adapter unchanged.
        if (requestCode == 1000 && resultCode == 240) {
            resultList = data.getParcelableArrayListExtra("resultData");
            adapter = new WorkLogReceiveAdapter(resultList);
            adapter.setOnItemChildClickListener(this);

            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(adapter);
        }
    }


    @Override
    public void comfirmWorkResult(String msg) {
        etRemarks.setText("");
        etTodayWork.setText("");
        etTomorrowWork.setText("");
        // Empties the receivers for the next log; the adapter is dropped, and a new one is built
        // on the next selection.
        resultList.clear();
        adapter = null;
        recyclerView.setVisibility(View.GONE);

        ToastUtils.showShort("提交成功！");
        // The event with code 101 is posted after 200 ms on the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.getDefault().post(new CommonEvent(101));
            }
        }, 200);

    }

    @Override
    public void requestError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.iv_delete) {
            // Takes the tapped receiver from resultList, the list the adapter was built over,
            // removes it and redraws the grid.
            WorkReceiveBean.ProUserBean proUserBean = resultList.get(position);
            resultList.remove(proUserBean);
            adapter.notifyDataSetChanged();
        }
    }
}
