/*
 * Feeds a pager from a LinkedHashMap of titles to fragments. The constructor copies keys and
 * values into two parallel lists, so index i yields both a page and its title, and the map's
 * insertion order fixes the page order. Later changes to the map do not reach the adapter.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Pages in the map's order, each titled by its key.
 */
public class MyFragmentPageAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final List<Fragment> fragments;

    public MyFragmentPageAdapter(FragmentManager fm, LinkedHashMap<String, Fragment> titleFragmentMap) {
        super(fm);
        // A LinkedHashMap's keySet and values iterate in the same insertion order, which keeps the
        // two lists aligned.
        titles = new ArrayList<>(titleFragmentMap.keySet());
        fragments = new ArrayList<>(titleFragmentMap.values());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
