/*
 * Shows four work lists (异常, 报修, 工单, 巡检) as WorkExceptionFragment pages in a ViewPager linked to a
 * TabLayout, with three filter buttons and a search box above them. initEventAndData builds the
 * pages and wires the tabs, then calls getBundle so that any launch argument picks the starting
 * tab and filter last. Tab changes and button clicks write the chosen tab and filter into the
 * static WorkExceptionFragment.selectedTabValue and selectedTabSecondValue fields, which all four
 * pages share. They then notify the IClickSecondTabSelected listener that is set from outside. A
 * broadcast receiver, registered while the fragment is shown, forwards refresh requests to that
 * same listener.
 */
package com.sylafen.xzyj.ui.main.fragment;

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
import com.sylafen.xzyj.base.BaseFragment;
import com.sylafen.xzyj.mvp.contract.main.WorkContract1;
import com.sylafen.xzyj.mvp.presenter.main.WorkPresenter1;
import com.sylafen.xzyj.ui.main.adapter.WorkEventPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 工单页面Fragment
 */
public class WorkFragment1 extends BaseFragment<WorkPresenter1> implements WorkContract1.View {

    private static final String TAG = "WorkFragment1";
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btn_mine)
    Button btn_mine;

    @BindView(R.id.btn_un_handled)
    Button btn_un_handled;

    @BindView(R.id.btn_all)
    Button btn_all;

    @BindView(R.id.et_work_search)
    EditText etWorkSearch;

    @BindView(R.id.iv_work_search)
    ImageView ivWorkSearch;

    /**
     * Pages in tab order; index i must match titles, tabIcons and tabIconsLight at i and the
     * positions in the tab listener's switch.
     */
    private List<Fragment> fragments = new ArrayList<>();  //fragment集合
    private List<String> titles = new ArrayList<>();  //tab标题集合
    private WorkEventPagerAdapter adapter;
    /**
     * Plain tab icons by position; onTabUnselected puts these back when a tab loses selection.
     */
    private int[] tabIcons = {R.drawable.icon_work_exception,
            R.drawable.icon_work_event,
            R.drawable.icon_work_list,
            R.drawable.icon_work_routing_inspect,
    };

    //选中时的Icon
    private int[] tabIconsLight = {R.drawable.icon_work_exception_light,
            R.drawable.icon_work_event_light,
            R.drawable.icon_work_order_light,
            R.drawable.icon_work_routing_light,
    };


    /**
     * Fetched in initEventAndData after the pages are built, so it is null before that;
     * editTextReset and the search click both check for null.
     */
    private InputMethodManager inputManager; //软键盘管理类
    /**
     * Doubles as the registration flag: it is non-null after initBroadCast registers it and null
     * after onHiddenChanged unregisters it.
     */
    private RefreshDataReceiver refreshDataReceiver;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sylafen_work1;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initEventAndData() {
        // An exception at any step is printed and the remaining setup steps are skipped, so the
        // screen can end up partly wired.
        try {
            // Registers the refresh receiver first; onHiddenChanged later turns it off and on as
            // the fragment is hidden and shown.
            initBroadCast();
            etWorkSearch.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    etWorkSearch.setCursorVisible(true);// 再次点击显示光标指针
                    // Returning false lets the EditText still handle the touch itself (focus,
                    // cursor placement) after the cursor is shown again; editTextReset hides the
                    // cursor on each tab change.
                    return false;
                }
            });

            // Pages and titles must be filled before the adapter is created from these lists.
            initFragments();

            inputManager = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
            // Keeps one page on each side of the current one alive, so with four tabs at most
            // three pages are held at once.
            viewPager.setOffscreenPageLimit(1);  //预加载
            adapter = new WorkEventPagerAdapter(getChildFragmentManager(), getActivity(), fragments, titles, tabIcons);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            // Replaces each tab's default view with the adapter's custom view; the listener below
            // looks up tv_tab_value and iv_tab_icon inside that view.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                Objects.requireNonNull(tabLayout.getTabAt(i)).setCustomView(adapter.getTabView(i));
            }


            tabLayout.setTabMode(TabLayout.MODE_FIXED);

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        TextView tv = Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(tab.getPosition())).getCustomView()).findViewById(R.id.tv_tab_value);
                        ImageView ivValue = Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(tab.getPosition())).getCustomView()).findViewById(R.id.iv_tab_icon);
                        // Every tab switch resets the filter to 我的: btn_mine is highlighted and
                        // the shared second value becomes "1".
                        changeBtnBg(btn_mine, btn_un_handled, btn_all);
                        WorkExceptionFragment.selectedTabSecondValue = "1";
                        // The shared tab value is position + 1 as a string. For example, position
                        // 2 sets "3", shows tabIconsLight[2], clears the search box and relabels
                        // the middle button 处理中.
                        switch (tab.getPosition()) {
                            case 0:
                                WorkExceptionFragment.selectedTabValue = "1";
                                ivValue.setImageResource(tabIconsLight[0]);
                                editTextReset();
                                btn_un_handled.setText("未处理");
                                break;
                            case 1:
                                WorkExceptionFragment.selectedTabValue = "2";
                                ivValue.setImageResource(tabIconsLight[1]);
                                editTextReset();
                                btn_un_handled.setText("未结案");
                                break;
                            case 2:
                                WorkExceptionFragment.selectedTabValue = "3";
                                ivValue.setImageResource(tabIconsLight[2]);
                                editTextReset();
                                btn_un_handled.setText("处理中");
                                break;
                            case 3:
                                WorkExceptionFragment.selectedTabValue = "4";
                                ivValue.setImageResource(tabIconsLight[3]);
                                editTextReset();
                                btn_un_handled.setText("执行中");
                                break;
                        }
                        // The selected title turns blue; onTabUnselected sets it back to gray.
                        tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlue));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tv = Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(tab.getPosition())).getCustomView()).findViewById(R.id.tv_tab_value);
                    ImageView ivValue = Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(tab.getPosition())).getCustomView()).findViewById(R.id.iv_tab_icon);
                    // Restores the plain icon of the tab that lost selection; a position outside
                    // 0–3 keeps its icon but still gets gray text.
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
                        case 3:
                            ivValue.setImageResource(tabIcons[3]);
                            break;
                    }

                    tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // 根据传入参数选中对应的Tab
            getBundle();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listens on the host activity for Constants.WORK_H5_BACK_REFRESH_DATA; the field keeps the
     * instance so that the same object can later be unregistered.
     */
    void initBroadCast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.WORK_H5_BACK_REFRESH_DATA);
        refreshDataReceiver = new RefreshDataReceiver();
        getActivity().registerReceiver(refreshDataReceiver, intentFilter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check avoids registering a second receiver and avoids unregistering twice,
        // which Android rejects with an IllegalArgumentException.
        if (hidden && refreshDataReceiver != null) {
            getActivity().unregisterReceiver(refreshDataReceiver);
            refreshDataReceiver = null;
        } else if (!hidden && refreshDataReceiver == null) {
            initBroadCast();
        }
    }

    /**
     * Forwards the refresh broadcast to the listener; when no listener is set, the broadcast is
     * dropped.
     */
    public class RefreshDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Constants.WORK_H5_BACK_REFRESH_DATA)) {
                if (iClickSecondTabSelected != null) {
                    iClickSecondTabSelected.h5_back_refreshData();
                }
            }
        }
    }

    /**
     * Runs after the tab listener is attached. For 6001 and 6002, setCurrentItem can trigger
     * onTabSelected, which resets the filter to 我的; the highlight and selectedTabSecondValue are
     * written after the tab change so the argument's choice is what remains. getInt returns 0 for
     * a missing key, which matches no branch. With no arguments at all, tab 0 is chosen and
     * selectedTabValue is set to "1".
     */
    void getBundle() {
        try {
            if (getArguments() != null) {
                int argument = getArguments().getInt(Constants.XTYC_TAG);
                // 6000: stays on tab 0 with the middle button highlighted and second value "2".
                if (argument == 6000) {

                    changeBtnBg(btn_un_handled, btn_mine, btn_all);
                    viewPager.setCurrentItem(0);
                    WorkExceptionFragment.selectedTabValue = "1";
                    // 我的待办，就传未处理
                    WorkExceptionFragment.selectedTabSecondValue = "2";
                } else if (argument == 6001) {
                    // 6001: tab 2 with the middle button labelled 处理中 and highlighted, second
                    // value "2".
                    btn_un_handled.setText("处理中");
                    viewPager.setCurrentItem(2, false);
                    changeBtnBg(btn_un_handled, btn_mine, btn_all);
                    WorkExceptionFragment.selectedTabValue = "3";
                    WorkExceptionFragment.selectedTabSecondValue = "2";
                } else if (argument == 6002) {
                    // 6002: tab 3 with 我的 highlighted and second value "1"; the label 执行中 is the
                    // same one onTabSelected gives position 3.
                    btn_un_handled.setText("执行中");
                    viewPager.setCurrentItem(3, false);
                    changeBtnBg(btn_mine, btn_un_handled, btn_all);
                    WorkExceptionFragment.selectedTabValue = "4";
                    WorkExceptionFragment.selectedTabSecondValue = "1";
                }
            } else {
                WorkExceptionFragment.selectedTabValue = "1";
                viewPager.setCurrentItem(0, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called on each tab change: clears the search text, hides the cursor until the box is touched
     * again, and closes the keyboard when the manager is available.
     */
    private void editTextReset() {
        etWorkSearch.setText("");
        etWorkSearch.setCursorVisible(false);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(etWorkSearch.getWindowToken(), 0);
        }
    }

    /**
     * @return 搜索内容
     */
    public String getSearchWord() {
        // Starts as "" and is replaced only by non-empty box text, so an empty box or a failed
        // read returns "" and never null.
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
     * 初始化Fragment
     */
    private void initFragments() {
        // Builds four WorkExceptionFragment pages that differ only in their WORK_FRAGMENT_KEY
        // argument; the add order below fixes the tab order.
        try {
            //异常管理页面
            WorkExceptionFragment exceptionFragment = new WorkExceptionFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString(Constants.WORK_FRAGMENT_KEY, Constants.WORK_FRAGMENT_EXCEPTION);
            exceptionFragment.setArguments(bundle1);
            //报修管理页面
            WorkExceptionFragment eventFragment = new WorkExceptionFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString(Constants.WORK_FRAGMENT_KEY, Constants.WORK_FRAGMENT_EVENT);
            eventFragment.setArguments(bundle2);
            //工单管理页面
            WorkExceptionFragment orderFragment = new WorkExceptionFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putString(Constants.WORK_FRAGMENT_KEY, Constants.WORK_FRAGMENT_ORDER);
            orderFragment.setArguments(bundle3);
            //巡检管理页面
            WorkExceptionFragment routingInspectionFragment = new WorkExceptionFragment();
            Bundle bundle4 = new Bundle();
            bundle4.putString(Constants.WORK_FRAGMENT_KEY, Constants.WORK_FRAGMENT_ROUTING_INSPECTION);
            routingInspectionFragment.setArguments(bundle4);

            fragments.add(exceptionFragment);
            fragments.add(eventFragment);
            fragments.add(orderFragment);
            fragments.add(routingInspectionFragment);


            // Titles are added in the same order as the pages, giving 异常, 报修, 工单 and 巡检 for
            // positions 0–3.
            titles.add("异常");
            titles.add("报修");
            titles.add("工单");
            titles.add("巡检");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view binding routes clicks from all four of these views here.
     */
    @OnClick({R.id.btn_mine, R.id.btn_un_handled, R.id.btn_all, R.id.iv_work_search})
    void onClickEvent(View view) {

        try {
            String searchWord = "";
            // searchWord is read on every click, but only the search case uses it.
            if (!TextUtils.isEmpty(etWorkSearch.getText().toString())) {
                searchWord = etWorkSearch.getText().toString();
            }
            switch (view.getId()) {
                // The filter buttons map to second values "1" (我的), "2" (middle button) and "3"
                // (all). Each one highlights itself, dims the other two, stores its value and then
                // notifies the listener.
                case R.id.btn_mine:
                    changeBtnBg(btn_mine, btn_un_handled, btn_all);
                    WorkExceptionFragment.selectedTabSecondValue = "1";
                    iClickSecondTabSelected.clickMine();
                    break;

                case R.id.btn_un_handled:
                    changeBtnBg(btn_un_handled, btn_mine, btn_all);
                    WorkExceptionFragment.selectedTabSecondValue = "2";
                    iClickSecondTabSelected.clickUnhandle();
                    break;

                case R.id.btn_all:
                    changeBtnBg(btn_all, btn_mine, btn_un_handled);
                    WorkExceptionFragment.selectedTabSecondValue = "3";
                    iClickSecondTabSelected.clickAll();
                    break;

                case R.id.iv_work_search:
                    // An empty box ends the click without closing the keyboard or notifying;
                    // otherwise the keyboard closes and clickSearch runs. The text itself is not
                    // passed; getSearchWord returns it.
                    if (TextUtils.isEmpty(searchWord)) {
                        return;
                    }
                    if (inputManager != null) {
                        inputManager.hideSoftInputFromWindow(etWorkSearch.getWindowToken(), 0);
                    }
                    iClickSecondTabSelected.clickSearch();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Gives checkedBtn white text on blue and every button in btns grey text on white; callers
     * pass the other two buttons so that exactly one looks active.
     */
    void changeBtnBg(Button checkedBtn, Button... btns) {
        checkedBtn.setTextColor(Color.WHITE);
        checkedBtn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_btn_blue_solid));

        for (Button btn : btns) {
            btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.f909090));
            btn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_btn_white_solid_grey_corner));
        }
    }

    /**
     * Set through setIClickSecondTabSelected and null until then.
     */
    IClickSecondTabSelected iClickSecondTabSelected;

    /**
     * 二级Tab（我的 / 未处理 / 全部）点击及搜索回调
     */
    public interface IClickSecondTabSelected {
        void clickMine();

        void clickUnhandle();

        void clickAll();

        void clickSearch();

        /**
         * Called when a WORK_H5_BACK_REFRESH_DATA broadcast arrives while the receiver is
         * registered.
         */
        void h5_back_refreshData();
    }

    public void setIClickSecondTabSelected(IClickSecondTabSelected iClickSecondTabSelected) {
        this.iClickSecondTabSelected = iClickSecondTabSelected;
    }
}
