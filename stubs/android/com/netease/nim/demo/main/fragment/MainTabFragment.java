/*
 * Stand-in for the NetEase NIM demo's MainTabFragment, the base of the main screen's tabs: its
 * view is an empty container until the tab first becomes current; then the tab's layout is put
 * into it and onInit() runs, once.
 */
package com.netease.nim.demo.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.nim.demo.main.model.MainTab;

public abstract class MainTabFragment extends Fragment {

    private MainTab tabData;
    private boolean loaded;

    protected abstract void onInit();

    public void attachTabData(MainTab tabData) {
        this.tabData = tabData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Called by the host when the tab is selected (and by the tabs themselves).
     */
    public void onCurrent() {
        ViewGroup root = (ViewGroup) getView();
        if (loaded || root == null) {
            return;
        }
        loaded = true;
        LayoutInflater.from(root.getContext()).inflate(tabData.layoutId, root, true);
        onInit();
    }
}
