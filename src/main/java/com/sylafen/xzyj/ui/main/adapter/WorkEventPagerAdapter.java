/*
 * Supplies fragments and titles to a ViewPager and builds custom tab views for a tab layout.
 * getCount reads titleList while getItem indexes fragmentList, so both lists must match in length
 * and order. getTabView inflates one tab for a position and styles it as selected (position 0) or
 * unselected (positions 1 to 3).
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylafen.xzyj.R;

import java.util.List;

public class WorkEventPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragmentList;
    private List<String> titleList;
    /**
     * Icon resource ids indexed by tab position; getTabView reads only indices 1 to 3, so the
     * array needs at least four entries when there are four tabs.
     */
    private int[] tabIcons;

    public WorkEventPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList, List<String> titleList, int[] tabIcons) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;
        this.titleList = titleList;
        this.tabIcons = tabIcons;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    public View getTabView(int position) {
        // The tab layout is inflated with no parent, so whoever calls getTabView must attach the
        // returned view.
        View v = LayoutInflater.from(context).inflate(R.layout.tablayout_tab, null);
        TextView tvValue = v.findViewById(R.id.tv_tab_value);
        ImageView ivValue = v.findViewById(R.id.iv_tab_icon);
        tvValue.setText(titleList.get(position));
        // Position 0 gets blue text and keeps the layout's own icon. Positions 1 to 3 get grey
        // text and the icon tabIcons[position]. Any higher position keeps the layout defaults.
        if (position == 0) {
            tvValue.setTextColor(ContextCompat.getColor(context, R.color.colorBlue));
        } else if (position == 1) {
            tvValue.setTextColor(ContextCompat.getColor(context, R.color.f909090));
            ivValue.setImageResource(tabIcons[1]);
        } else if (position == 2) {
            tvValue.setTextColor(ContextCompat.getColor(context, R.color.f909090));
            ivValue.setImageResource(tabIcons[2]);
        } else if (position == 3) {
            tvValue.setTextColor(ContextCompat.getColor(context, R.color.f909090));
            ivValue.setImageResource(tabIcons[3]);
        }
        return v;
    }
}
