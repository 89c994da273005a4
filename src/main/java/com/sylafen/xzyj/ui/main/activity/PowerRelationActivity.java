/*
 * Shows the power-supply relation of one device: a parent supply label and a column of child
 * devices, with connecting-line data for DeviceView. The power id comes from the "OWNER_POWERID"
 * intent extra and goes to the presenter, which delivers the result to showPowerRelation. For each
 * child node it adds a card and a name label to llSonPowers. Once a card is laid out, its listener
 * records a line from the vertical middle of cardPower's right edge to the left edge of the child
 * column at that card's vertical middle. lineBeans is shared between those layout callbacks and
 * deviceView.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.smartview.smart.DensityUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.EquipInfoContract;
import com.sylafen.xzyj.mvp.model.bean.PowerLineBean;
import com.sylafen.xzyj.mvp.model.bean.PowerSupplyRelationBean;
import com.sylafen.xzyj.mvp.presenter.EquipInfoConPresenter;
import com.sylafen.xzyj.widget.DeviceView;

import java.util.ArrayList;
import java.util.List;

public class PowerRelationActivity extends BaseActivity<EquipInfoConPresenter> implements EquipInfoContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_unity_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_parent_power)
    TextView tvParentPower;
    @BindView(R.id.ll_son_powers)
    LinearLayout llSonPowers;
    @BindView(R.id.card_power)
    CardView cardPower;
    @BindView(R.id.dv_view)
    DeviceView deviceView;
    /**
     * Lines appended by the per-card layout callbacks. This same list object is the one handed to
     * deviceView.
     */
    private ArrayList<PowerLineBean> lineBeans = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_power_relation;
    }

    @OnClick(R.id.iv_back)
    public void setIvBack() {
        finish();
    }

    @Override
    protected void initEventAndData() {
        tvTitleName.setText("供        电");
        String powerid;
        // getStringExtra returns null when the extra is absent, and that null is passed to the
        // presenter unchanged.
        powerid = getIntent().getStringExtra("OWNER_POWERID");
        mPresenter.getLinkedPowerSupInfo(powerid);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void updataDeviceNum(String msg) {
    }

    @Override
    public void showPowerRelation(PowerSupplyRelationBean.DataBean msg) {
        // Clears earlier cards so a repeated result does not stack a second column.
        llSonPowers.removeAllViews();
        List<PowerSupplyRelationBean.DataBean.NextNodesBean> nextNodes = msg.getNextNodes();
        // Each node adds two children, a card and then its label, so n nodes give 2n views in
        // llSonPowers.
        for (int i = 0; i < nextNodes.size(); i++) {
            final CardView cardView = new CardView(this);
            cardView.setMinimumHeight(DensityUtils.dp2px(this, 30));
            cardView.setRadius(15f);
            cardView.setCardBackgroundColor(getResources().getColor(R.color.color_E3F2FF));

            ImageView childImage = new ImageView(this);
            childImage.setScaleType(ImageView.ScaleType.CENTER);
            childImage.setImageResource(R.mipmap.icon_ve);
            cardView.addView(childImage);

            final TextView childText = new TextView(this);
            childText.setTextColor(getResources().getColor(R.color.color_5D6379));
            childText.setText(nextNodes.get(i).getDeviceName());
            childText.setTextSize(14);
            childText.setLines(2);
            llSonPowers.addView(cardView);
            llSonPowers.addView(childText);
            // cardPower's edges are read now, while the children are being built. For example, top
            // 100 and bottom 160 give powerY 130.
            final int powerX = cardPower.getRight();
            final int powerY = cardPower.getTop() + (cardPower.getBottom() - cardPower.getTop()) / 2;
            final ViewTreeObserver viewTreeObserver = cardView.getViewTreeObserver();
            // Child card positions are only known after layout, so the line is recorded then
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on the first layout pass it sees, so each card
                    // records one line.
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this);
                        int sonX = llSonPowers.getLeft();
                        // Card bounds are relative to llSonPowers, so its top is added to shift
                        // them into its parent's coordinates. For example, card 40 to 100 in a
                        // list at top 200 gives 240 to 300 and sonY 270.
                        int top = cardView.getTop() + llSonPowers.getTop();
                        int bottom = cardView.getBottom() + llSonPowers.getTop();
                        int sonY = top + (bottom - top) / 2;
                        LogUtils.d(sonX + "-top-" + sonY);
                        lineBeans.add(new PowerLineBean(powerX, powerY, sonX, sonY, 1));
                    }
                }
            });
        }

        // Passes the list before any layout callback has run. The callbacks later add their lines
        // to this same list.
        deviceView.setPowerRelation(lineBeans);
        // With no child nodes it shows the fixed fallback text. Otherwise it shows the parent's
        // power address, or that same fallback text when the address is null or empty.
        if (nextNodes.size() == 0) {
            tvParentPower.setText("暂无供电点");
        } else {
            if (!TextUtils.isEmpty(msg.getParentNode().getPowerAdd())) {
                tvParentPower.setText(msg.getParentNode().getPowerAdd());
            } else {
                tvParentPower.setText("暂无供电点");
            }
        }
    }
}
