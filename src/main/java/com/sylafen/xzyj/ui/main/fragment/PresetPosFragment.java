/*
 * Lists the preset positions of RealVideoPlayFragment.resid and sends the chosen one to the
 * presenter. initEventAndData shows or hides the panel according to isControl and requests the
 * presets. The presenter answers through showPersetInfo, which builds a new adapter and a new
 * click listener on each call. showInfo shows presenter messages as a short toast.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.RootFragment;
import com.sylafen.xzyj.mvp.contract.main.PresetContract;
import com.sylafen.xzyj.mvp.model.bean.PreListBean;
import com.sylafen.xzyj.mvp.presenter.PresetPresenter;
import com.sylafen.xzyj.ui.main.adapter.PresetPosAdapter;

import java.util.List;

/**
 * @description： 预置位
 */
public class PresetPosFragment extends RootFragment<PresetPresenter> implements PresetContract.View {

    @BindView(R.id.view_list)
    ListView listView;
    @BindView(R.id.ll_preset)
    LinearLayout ll_preset;
    private int has_ptz;
    private PresetPosAdapter presetPosAdapter;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected void initEventAndData() {

        super.initEventAndData();
        // Only "1" shows the panel; INVISIBLE hides it but keeps its space in the layout.
        if (RealVideoPlayFragment.isControl.equals("1")) {
            ll_preset.setVisibility(View.VISIBLE);
        } else {
            ll_preset.setVisibility(View.INVISIBLE);
        }
        mPresenter.getPresetInfo(RealVideoPlayFragment.resid);
    }

    @Override
    public void showPersetInfo(PreListBean list) {
        // The listener holds this same list, so a clicked position maps to the row the adapter
        // shows at that position.
        final List<PreListBean.RowsBean> listRows = list.getRows();

        presetPosAdapter = new PresetPosAdapter(getContext(), listRows);
        listView.setAdapter(presetPosAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's id is sent to the presenter as the preset number.
                String num = listRows.get(position).getId();
                LogUtils.i("切换预置位");
                mPresenter.setPreset(RealVideoPlayFragment.resid, num);
            }
        });

    }

    @Override
    public void showInfo(String smg) {
        ToastUtils.showShort(smg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_preset_video;
    }


    /**
     * Both state methods only defer to RootFragment.
     */
    @Override
    public void stateError() {
        super.stateError();
    }

    @Override
    public void stateMain() {
        super.stateMain();
    }


}
