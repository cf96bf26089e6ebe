package com.ralbedor.healthserviceresident.utils;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class TabLayoutUtil {

    /**
     * Narrows the tab indicator by giving each tab view left and right margins (in dp). The tab
     * strip is a private field of TabLayout; when it can't be reached the tabs stay as they are.
     */
    public static void setUpIndicatorWidth(Context context, TabLayout tabLayout, int marginLeftDp, int marginRightDp) {
        LinearLayout tabStrip;
        try {
            Field field = TabLayout.class.getDeclaredField("slidingTabIndicator");
            field.setAccessible(true);
            tabStrip = (LinearLayout) field.get(tabLayout);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return;
        }
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            params.leftMargin = DensityUtil.dip2px(context, marginLeftDp);
            params.rightMargin = DensityUtil.dip2px(context, marginRightDp);
            tab.setLayoutParams(params);
        }
        tabStrip.invalidate();
    }
}
