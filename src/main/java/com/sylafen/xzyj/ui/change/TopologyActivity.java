/*
 * Shows a two-page topology screen. initEventAndData reads the TOPO_CODE extra into the static
 * topoCode. It then wires an IndicatorViewPager over the ViewPagerTopo with MyAdapter, which
 * builds one TopologyFrgment per page with the page position in its arguments, and opens page 1
 * without animation. The back icon finishes the activity, and the change text posts a CommonEvent
 * with code 8000 on RxBus. tabChange turns swiping between pages on or off.
 */
package com.sylafen.xzyj.ui.change;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.contract.main.ToPoContract;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.mvp.presenter.ToPoPresenter;
import com.sylafen.xzyj.ui.main.fragment.TopologyFrgment;
import com.sylafen.xzyj.widget.ViewPagerTopo;
import com.sylafen.xzyj.widget.indicater.view.indicator.Indicator;
import com.sylafen.xzyj.widget.indicater.view.indicator.IndicatorViewPager;

public class TopologyActivity extends BaseActivity<ToPoPresenter> implements ToPoContract.View,View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.spring_viewPager)
    ViewPagerTopo springViewPager;
    @BindView(R.id.fix_view)
    Indicator indicator;
    @BindView(R.id.rl_add_process_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_topo_content)
    RelativeLayout rlContent;
    private LayoutInflater inflate;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Public and static, so other classes can read it without an instance. It holds the code from
     * the most recent initEventAndData.
     */
    public static String topoCode;
    @Override
    protected int getLayout() {
        return R.layout.activity_topolog;
    }

    @Override
    protected void initEventAndData() {
        topoCode = getIntent().getStringExtra("TOPO_CODE");
        // With only two pages, a limit of 2 keeps both page fragments alive while the user swipes.
        springViewPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(indicator, springViewPager);
        inflate = LayoutInflater.from(getApplicationContext());
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Index 1 is the second of the two pages; false skips the scroll animation.
        indicatorViewPager.setCurrentItem(1,false);
        initListener();
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvChange.setOnClickListener(this);
    }



    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change:
                // Nothing is returned here; any RxBus subscriber listening for code 8000 reacts to
                // the event.
                RxBus.getDefault().post(new CommonEvent(8000));
                break;
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void tabChange(boolean isScroll) {
      // Passes isScroll straight to setCanScroll, so both branches amount to
      // setCanScroll(isScroll).
      if(isScroll){
          //改为支持滚动
          springViewPager.setCanScroll(true);
      }else{
          //不支持滚动
          springViewPager.setCanScroll(false);
      }
    }

    /**
     * Supplies two tabs that share the tab_top layout and two TopologyFrgment pages that differ
     * only by their intent_position argument.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public MyAdapter(FragmentManager fragmentManager ) {
            super(fragmentManager);
        }
        @Override
        public int getCount() {
            return 2;
        }
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A non-null convertView is returned unchanged, so tab_top is inflated only when there
            // is no view to reuse.
            if (convertView == null) {
                convertView = TopologyActivity.this.getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Clears the shared Constants.parDeviceCode each time a page fragment is built, so the
            // new page does not start with a value left from earlier.
            Constants.parDeviceCode = "";
            TopologyFrgment frgment = new TopologyFrgment();
            Bundle bundle = new Bundle();
            // The page reads its index, 0 or 1, from intent_position.
            bundle.putInt("intent_position",position);
            frgment.setArguments(bundle);
            return frgment;
        }

        @Override
        public Fragment getExitFragment(int position) {
            return super.getExitFragment(position);
        }
    }



}
