/*
 * Serves a fixed list of prebuilt fragments as pager pages: the page at a position is the list's
 * fragment at that index, and the page count is the list's size.
 */
package com.lanvaren.bestrecruitment.ui.main.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanvaren.bestrecruitment.base.BaseFragment;
import com.lanvaren.bestrecruitment.utils.lazyviewpager.LazyFragmentPagerAdapter;

import java.util.List;

/**
 * Description : 首页tab的Adapter
 */
public class HomeLazyFragmentAdapter extends LazyFragmentPagerAdapter {

    /**
     * Held by reference, so later changes to the caller's list change what getCount reports.
     */
    private List<BaseFragment> fragmentList;

    public HomeLazyFragmentAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    protected Fragment getItem(ViewGroup container, int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
