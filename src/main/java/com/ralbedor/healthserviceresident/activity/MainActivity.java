/*
 * Builds the main tabs: one fragment for each MainTab value, in enum order. Each fragment gets its
 * tab data and goes both into fragments and into a LinkedHashMap keyed by tab title, which keeps
 * that order for the pager adapter. Pager positions therefore match indexes in fragments, so
 * onPageSelected can tell the chosen tab's fragment that it is current.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.adapter.MyFragmentPageAdapter;
import com.netease.nim.demo.main.fragment.MainTabFragment;
import com.netease.nim.demo.main.model.MainTab;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 主界面：MainTab 中的各个标签页（首页、我的）。Activity results reach the tab that asked for them
 * through FragmentActivity.
 */
public class MainActivity extends BaseCompatActivity {

    /**
     * Indexed by pager position; it is filled in the same loop and order as the adapter's map.
     */
    private final List<MainTabFragment> fragments = new ArrayList<>();

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LinkedHashMap<String, Fragment> tabs = new LinkedHashMap<>();
        for (MainTab tab : MainTab.values()) {
            try {
                // Needs an accessible no-argument constructor; any failure is rethrown and ends
                // onCreate with an IllegalStateException.
                MainTabFragment fragment = tab.clazz.newInstance();
                fragment.attachTabData(tab);
                fragments.add(fragment);
                // Titles must be distinct: a repeated title would replace the earlier map entry
                // while fragments kept both, and the positions would no longer line up.
                tabs.put(getString(tab.resId), fragment);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.main_tab_pager);
        // A limit equal to the tab count keeps every tab's page alive while another is shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new MyFragmentPageAdapter(getSupportFragmentManager(), tabs));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragments.get(position).onCurrent();
            }
        });
        ((TabLayout) findViewById(R.id.main_tabs)).setupWithViewPager(viewPager);
    }
}
