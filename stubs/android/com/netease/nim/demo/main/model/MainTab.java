/*
 * Stand-in for the NetEase NIM demo's MainTab: the main screen's tabs in order, each with its
 * title, its fragment and the layout the fragment puts into its view.
 */
package com.netease.nim.demo.main.model;

import com.hechuan.mandala.healthserviceresident.R;
import com.netease.nim.demo.main.fragment.MainTabFragment;
import com.ralbedor.healthserviceresident.fragment.MergedMeFragment;
import com.ralbedor.healthserviceresident.fragment.MergedModuleFragment;

public enum MainTab {
    HOME(R.string.main_tab_home, MergedModuleFragment.class, R.layout.main_tab_home),
    ME(R.string.main_tab_me, MergedMeFragment.class, R.layout.main_tab_me);

    public final int resId;
    public final Class<? extends MainTabFragment> clazz;
    public final int layoutId;

    MainTab(int resId, Class<? extends MainTabFragment> clazz, int layoutId) {
        this.resId = resId;
        this.clazz = clazz;
        this.layoutId = layoutId;
    }
}
