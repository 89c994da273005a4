/*
 * Hosts three work-order lists, each an AbnormalWorkOrderFragment, in a ViewPager under a fixed
 * TabLayout, with three filter buttons and a search box above them. Besides fragment arguments, it
 * shares the selected tab, the filter, the device id and the device name through static fields of
 * AbnormalWorkOrderFragment. After writing those fields it calls the listener registered via
 * setIClickSecondTabSelected. Setup in initEventAndData registers the broadcast receiver, reads
 * the device extras before building the fragments, wires the tabs, and ends with getBundle
 * resetting the shared state to the first tab. A refresh broadcast is relayed to the same
 * listener.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.WorkContract1;
import com.sylafen.xzyj.mvp.presenter.main.WorkPresenter1;
import com.sylafen.xzyj.ui.equipment.fragment.AbnormalWorkOrderFragment;
import com.sylafen.xzyj.ui.main.adapter.WorkEventPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AbnormalWorkOrderActivity extends BaseActivity<WorkPresenter1> implements WorkContract1.View {

    @BindView(R.id.et_work_search)
    EditText etWorkSearch;
    @BindView(R.id.iv_work_search)
    ImageView ivWorkSearch;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.btn_all)
    Button btn_all;
    @BindView(R.id.btn_mine)
    Button btn_mine;
    @BindView(R.id.btn_un_handled)
    Button btn_un_handled;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Default tab icons, indexed by tab position 0 to 2. The adapter draws the tabs with these,
     * and onTabUnselected restores them.
     */
    private int[] tabIcons = {R.drawable.icon_work_exception, R.drawable.icon_work_event, R.drawable.icon_work_list};
    /**
     * Highlighted icons with the same indexing, swapped in by onTabSelected.
     */
    private int[] tabIconsLight = {R.drawable.icon_work_exception_light, R.drawable.icon_work_event_light, R.drawable.icon_work_order_light};
    private WorkEventPagerAdapter adapter;
    private InputMethodManager inputManager;
    private RefreshDataReceiver refreshDataReceiver;

    /**
     * Callbacks through which the filter buttons, the search icon and the refresh broadcast reach
     * a list. The three filter callbacks fire only after selectedTabSecondValue has been written.
     */
    public interface IClickSecondTabSelected {
        void clickAll();

        void clickMine();

        void clickUnhandle();

        void clickSearch();

        void h5_back_refreshData();
    }

    /**
     * Holds at most one listener. Only the receiver checks it for null; the button handlers expect
     * it to be set already.
     */
    IClickSecondTabSelected iClickSecondTabSelected;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_abnormal_work_order;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initEventAndData() {
        // Any exception here is printed and the remaining setup is skipped, so a failure early on
        // leaves the tabs and listeners unconfigured.
        try {
            initBroadCast();
            etWorkSearch.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false lets the EditText handle the touch as usual (focus,
                    // keyboard). This only makes the cursor visible.
                    etWorkSearch.setCursorVisible(true);
                    return false;
                }
            });

            // The extras must be read before initFragments runs, because it copies deviceId into
            // the first fragment's arguments.
            deviceId = getIntent().getStringExtra(Constants.DEVICEID);
            deviceName = getIntent().getStringExtra(Constants.DEVICE_NAME);
            etWorkSearch.setText(deviceName);

            initFragments();
            // Used to hide the keyboard when a search is submitted. onClickEvent checks it for
            // null before use.
            inputManager = (InputMethodManager) Objects.requireNonNull(this).getSystemService(INPUT_METHOD_SERVICE);

            // With a limit of 1, the pages beside the current one stay alive. From the middle tab,
            // all three fragments are kept.
            viewPager.setOffscreenPageLimit(1);
            adapter = new WorkEventPagerAdapter(getSupportFragmentManager(), this, fragments, titles, tabIcons);

            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            //设置icon
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                // Tabs exist only after setupWithViewPager, so custom views can be applied only
                // now. The listeners below look up tv_tab_value and iv_tab_icon inside these
                // views.
                Objects.requireNonNull(tabLayout.getTabAt(i)).setCustomView(adapter.getTabView(i));
            }
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        TextView tv = Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(tab.getPosition())).getCustomView()).findViewById(R.id.tv_tab_value);
                        ImageView ivValue = Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(tab.getPosition())).getCustomView()).findViewById(R.id.iv_tab_icon);
                        // Switching tabs resets the filter to "mine": the button is highlighted
                        // and selectedTabSecondValue becomes "1", just as a btn_mine click does.
                        changeBtnBg(btn_mine, btn_un_handled, btn_all);
                        AbnormalWorkOrderFragment.selectedTabSecondValue = "1";
                        // Tab position maps to selectedTabValue as 0 to "1", 1 to "2", 2 to "3".
                        // Each case also relabels the third filter button for that list.
                        switch (tab.getPosition()) {
                            case 0:
                                AbnormalWorkOrderFragment.selectedTabValue = "1";
                                ivValue.setImageResource(tabIconsLight[0]);
                                btn_un_handled.setText("未处理");
                                break;
                            case 1:
                                AbnormalWorkOrderFragment.selectedTabValue = "2";
                                ivValue.setImageResource(tabIconsLight[1]);
                                btn_un_handled.setText("未结案");
                                break;
                            case 2:
                                AbnormalWorkOrderFragment.selectedTabValue = "3";
                                ivValue.setImageResource(tabIconsLight[2]);
                                btn_un_handled.setText("处理中");
                                break;
                            default:
                                break;
                        }
                        tv.setTextColor(ContextCompat.getColor(AbnormalWorkOrderActivity.this, R.color.colorBlue));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tv = Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(tab.getPosition())).getCustomView()).findViewById(R.id.tv_tab_value);
                    ImageView ivValue = Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(tab.getPosition())).getCustomView()).findViewById(R.id.iv_tab_icon);
                    // Restores the default icon, and below the grey text, for the tab being left.
                    switch (tab.getPosition()) {
                        case 0:
                            ivValue.setImageResource(tabIcons[0]);
                            break;
                        case 1:
                            ivValue.setImageResource(tabIcons[1]);
                            break;
                        case 2:
                            ivValue.setImageResource(tabIcons[2]);
                            break;
                        default:
                            break;
                    }
                    tv.setTextColor(ContextCompat.getColor(AbnormalWorkOrderActivity.this, R.color.gray));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

            // Tab 0 was selected by setupWithViewPager before the listener was added, so the first
            // tab's static values are written here instead.
            getBundle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered during setup and unregistered in onDestroy. The filter admits only the refresh
     * action.
     */
    void initBroadCast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.WORK_H5_BACK_REFRESH_DATA);
        refreshDataReceiver = new RefreshDataReceiver();
        registerReceiver(refreshDataReceiver, intentFilter);
    }


    public class RefreshDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Relays the refresh action to the listener, if one is set.
            if (intent.getAction().equals(Constants.WORK_H5_BACK_REFRESH_DATA)) {
                if (iClickSecondTabSelected != null)
                    iClickSecondTabSelected.h5_back_refreshData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the receiver is registered once, so it may only be unregistered once
        if (refreshDataReceiver != null) {
            unregisterReceiver(refreshDataReceiver);
            refreshDataReceiver = null;
        }
    }

    /**
     * Filled from the launching intent. Either is null when its extra is missing, and
     * setText(null) then leaves the search box empty.
     */
    private String deviceId, deviceName;


    void getBundle() {
        try {
            // These are static fields of AbnormalWorkOrderFragment, so every instance sees the
            // same tab value and device.
            AbnormalWorkOrderFragment.selectedTabValue = "1";
            AbnormalWorkOrderFragment.deviceId = deviceId;
            AbnormalWorkOrderFragment.deviceName = deviceName;
            // Passing false moves to the first page without a scroll animation.
            viewPager.setCurrentItem(0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the box's text, or "" when it is empty. An exception also yields "" instead of
     * propagating.
     */
    public String getSearchWord() {
        String searchWord = "";
        try {
            if (!TextUtils.isEmpty(etWorkSearch.getText().toString())) {
                searchWord = etWorkSearch.getText().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return searchWord;
    }

    /**
     * Builds the three lists in tab order: position 0 gets WORK_FRAGMENT_EXCEPTION, 1 gets
     * WORK_FRAGMENT_EVENT, 2 gets WORK_FRAGMENT_ORDER.
     */
    private void initFragments() {
        try {
            //异常 传Fragment，
            AbnormalWorkOrderFragment abnormalWorkOrderFragment = new AbnormalWorkOrderFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString(Constants.WORK_FRAGMENT_KEY, Constants.WORK_FRAGMENT_EXCEPTION);
            bundle1.putString(Constants.DEVICEID, deviceId);
            abnormalWorkOrderFragment.setArguments(bundle1);

            //事件 传Fragment，
            AbnormalWorkOrderFragment eventWorkOrderFragment = new AbnormalWorkOrderFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString(Constants.WORK_FRAGMENT_KEY, Constants.WORK_FRAGMENT_EVENT);
            bundle1.putString(Constants.DEVICEID, deviceId);
            eventWorkOrderFragment.setArguments(bundle2);

            //工单 传Fragment，
            AbnormalWorkOrderFragment workWorkOrderFragment = new AbnormalWorkOrderFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putString(Constants.WORK_FRAGMENT_KEY, Constants.WORK_FRAGMENT_ORDER);
            bundle1.putString(Constants.DEVICEID, deviceId);
            workWorkOrderFragment.setArguments(bundle3);

            // The order of these adds fixes the tab positions. It must stay aligned with the
            // titles, the index-based icon arrays and the position switches in the tab listener.
            fragments.add(abnormalWorkOrderFragment);
            fragments.add(eventWorkOrderFragment);
            fragments.add(workWorkOrderFragment);

            titles.add("异常");
            titles.add("报修");
            titles.add("工单");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.iv_back, R.id.iv_work_search, R.id.btn_all, R.id.btn_mine, R.id.btn_un_handled})
    void onClickEvent(View view) {
        try {
            // Read once so the search branch can bail out on an empty box; the filter buttons
            // ignore it.
            String searchWord = "";
            if (!TextUtils.isEmpty(etWorkSearch.getText().toString())) {
                searchWord = etWorkSearch.getText().toString();
            }
            switch (view.getId()) {
                // Each filter button highlights itself and writes selectedTabSecondValue before
                // notifying the listener: all is "3", mine is "1", unhandled is "2".
                case R.id.btn_all:
                    changeBtnBg(btn_all, btn_mine, btn_un_handled);
                    AbnormalWorkOrderFragment.selectedTabSecondValue = "3";

                    iClickSecondTabSelected.clickAll();
                    break;
                case R.id.btn_mine:
                    changeBtnBg(btn_mine, btn_un_handled, btn_all);
                    AbnormalWorkOrderFragment.selectedTabSecondValue = "1";

                    iClickSecondTabSelected.clickMine();
                    break;
                case R.id.btn_un_handled:
                    changeBtnBg(btn_un_handled, btn_mine, btn_all);
                    AbnormalWorkOrderFragment.selectedTabSecondValue = "2";

                    iClickSecondTabSelected.clickUnhandle();
                    break;
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.iv_work_search:
                    // An empty search does nothing, not even hiding the keyboard. The return
                    // leaves the whole method.
                    if (TextUtils.isEmpty(searchWord))
                        return;

                    if (inputManager != null) {
                        inputManager.hideSoftInputFromWindow(AbnormalWorkOrderActivity.this.etWorkSearch.getWindowToken(), 0);
                    }

                    // The search term is not passed along; getSearchWord exposes it to whoever
                    // handles the call.
                    iClickSecondTabSelected.clickSearch();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The first button gets white text on the solid blue background. Every other button gets grey
     * text on the white bordered background, so passing all three keeps exactly one highlighted.
     */
    void changeBtnBg(Button curBtn, Button... unCurBtns) {
        curBtn.setTextColor(Color.WHITE);
        curBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_btn_blue_solid));

        for (Button unCurBtn : unCurBtns) {
            unCurBtn.setTextColor(ContextCompat.getColor(this, R.color.f909090));
            unCurBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_btn_white_solid_grey_corner));
        }
    }

    /**
     * Replaces any earlier listener. The buttons and the receiver all call whichever one was set
     * last.
     */
    public void setIClickSecondTabSelected(IClickSecondTabSelected iClickSecondTabSelected) {
        this.iClickSecondTabSelected = iClickSecondTabSelected;
    }
}
